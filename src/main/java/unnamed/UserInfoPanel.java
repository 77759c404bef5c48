package unnamed;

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
        setPadding(20, 20, 20, 20);
        String name = UrlConfig.loginString.equals("") ? "" : activity.getSharedPreferences("login", 0).getString("username", "");
        TextView nameView = new TextView(activity);
        nameView.setText(name.equals("") ? activity.getString(R.string.alert_not_login) : activity.getString(R.string.account_logged_in_as) + name);
        addView(nameView);
        Button logout = new Button(activity);
        logout.setText(R.string.account_logout);
        logout.setOnClickListener(new LogoutDialogListener(this, activity, name));
        addView(logout);
    }
}
