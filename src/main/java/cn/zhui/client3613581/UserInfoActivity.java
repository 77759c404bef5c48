/*
 * Puts the user-info title in TitledActivity's title line and shows the user panel beneath it.
 */
package cn.zhui.client3613581;

import android.os.Bundle;

import unnamed.UserInfoPanel;

/**
 * The logged-in user's name, with the button that logs out on this device (or offers login and
 * registration when nobody is logged in).
 */
public class UserInfoActivity extends TitledActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Passing null shows the title alone, with no second text.
        setTitleText(getString(R.string.user_info), null);
        showForm(new UserInfoPanel(this));
    }
}
