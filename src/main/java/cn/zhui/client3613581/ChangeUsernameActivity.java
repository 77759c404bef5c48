/*
 * Puts a ChangeUsernameView, given this activity twice, into TitledActivity's form area, which
 * does the rest.
 */
package cn.zhui.client3613581;

import android.os.Bundle;

import unnamed.ChangeUsernameView;

/**
 * Changes the logged-in user's name.
 */
public class ChangeUsernameActivity extends TitledActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        showForm(new ChangeUsernameView(this, this));
    }
}
