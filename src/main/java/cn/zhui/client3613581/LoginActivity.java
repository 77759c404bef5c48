/*
 * Login screen that places a LoginView, built with this activity, as the form inside the inherited
 * titled layout.
 */
package cn.zhui.client3613581;

import android.os.Bundle;

import unnamed.LoginView;

/**
 * Log in with user name and password.
 */
public class LoginActivity extends TitledActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        showForm(new LoginView(this, this));
    }
}
