/*
 * Account menu screen that shows a ManageAccountView, built with this activity, as the form inside
 * the inherited titled layout.
 */
package cn.zhui.client3613581;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account menu: change name or password, log in again, user info.
 */
public class ManageAccountActivity extends TitledActivity
{
    public ListView listView;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        showForm(new ManageAccountView(this, this));
    }
}
