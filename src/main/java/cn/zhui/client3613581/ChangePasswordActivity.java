/*
 * Puts a ChangePasswordView, given this activity twice, into TitledActivity's form area, which
 * does the rest.
 */
package cn.zhui.client3613581;

import android.os.Bundle;

import unnamed.ChangePasswordView;

/**
 * Changes the logged-in user's password.
 */
public class ChangePasswordActivity extends TitledActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        showForm(new ChangePasswordView(this, this));
    }
}
