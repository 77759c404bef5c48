package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the shop server: every request is a GET that answers JSON.
 */
public final class HttpClient
{
    private HttpClient()
    {
    }

    /**
     * Fetches the URL and parses the answer into its response tree. The cache mode and the two
     * flags are kept in the callers' form; every request goes to the server.
     */
    public static Element request(Context context, String url, int cacheMode, boolean flag, boolean flag2)
    {
        try
        {
            return Element.parse(new String(read(url), "UTF-8"));
        }
        catch (IOException e)
        {
            throw new IllegalStateException("request failed: " + url, e);
        }
    }

    /** Downloads an image; null when the answer is no image. */
    public static Bitmap downloadBitmap(Context context, String url)
    {
        try
        {
            byte[] data = read(url);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("download failed: " + url, e);
        }
    }

    static byte[] read(String url) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try
        {
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            if (connection.getResponseCode() >= 400)
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            return out.toByteArray();
        }
        finally
        {
            connection.disconnect();
        }
    }
}
