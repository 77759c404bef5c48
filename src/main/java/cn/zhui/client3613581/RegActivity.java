/*
 * Shows the registration form under the title line that TitledActivity sets up.
 */
package cn.zhui.client3613581;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Registration of a new user.
 */
public class RegActivity extends TitledActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // super.onCreate must run first, because it makes the frame that showForm adds to.
        showForm(new RegFormView(this, this));
    }
}
