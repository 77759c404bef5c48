/*
 * A vertical panel built in code: a text that says who is logged in, and a logout button whose
 * listener receives the panel, the activity and the saved name.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.UserInfoActivity;

/**
 * The user info screen's content: the saved user name and the logout button.
 */
public final class UserInfoPanel extends LinearLayout
{
    final UserInfoActivity activity;

    public UserInfoPanel(UserInfoActivity activity)
    {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // setPadding takes pixels, so 20 is not scaled for screen density.
        setPadding(20, 20, 20, 20);
        String name = savedName(activity);
        TextView nameView = new TextView(activity);
        nameView.setText(loginText(activity, name));
        addView(nameView);
        Button logout = new Button(activity);
        logout.setText(R.string.account_logout);
        logout.setOnClickListener(new LogoutDialogListener(this, activity, name));
        addView(logout);
    }

    /** The saved name of the logged-in user, empty when nobody is logged in. */
    static String savedName(Context context)
    {
        // The saved name counts only while UrlConfig.loginString is non-empty; a username left in
        // preferences without a session shows as not logged in.
        return UrlConfig.loginString.equals("") ? "" : context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
    }

    /** Says who is logged in, or that nobody is. */
    static String loginText(Context context, String name)
    {
        // A non-empty name is appended directly after the account_logged_in_as text, with no
        // separator added here.
        return name.equals("") ? context.getString(R.string.alert_not_login) : context.getString(R.string.account_logged_in_as) + name;
    }
}
