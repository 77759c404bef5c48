/*
 * Static holder for the server address and for the login string added to every request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client3613581.R;

/**
 * Where the shop server is, and the parts that every request URL shares.
 */
public final class UrlConfig
{
    /** The page extension of every request: the server answers JSON. */
    public static String extension = "json";
    /** The session of the logged-in user, empty when nobody is logged in. */
    public static String loginString = "";

    private UrlConfig()
    {
    }

    /**
     * The server's base URL: the given host when there is one, else the server_url setting.
     */
    public static String getServerUrl(Context context, String host)
    {
        // A null or empty host falls back to the server_url string resource.
        if (host != null && !host.equals(""))
            return host;
        return context.getString(R.string.server_url);
    }

    /** The common query tail: the user's session, begun with '&'. */
    public static String getCommonParams(Context context)
    {
        // The context is not used. Uri.encode escapes the session, so an empty session gives
        // "&LoginString=".
        return "&LoginString=" + Uri.encode(loginString);
    }
}
