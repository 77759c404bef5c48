package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3613581.ChangeUsernameActivity;

final class UsernameClickListener
    implements View.OnClickListener
{

    /**
     * Only edittext (read as the password) and edittext1 (the new name) are kept; the activity
     * argument is dropped.
     */
    UsernameClickListener(ChangeUsernameView changeusernameview, ChangeUsernameActivity changeusernameactivity, EditText edittext, EditText edittext1)
    {
        owner = changeusernameview;
        passwordField = edittext;
        userNameField = edittext1;
    }

    /**
     * Each click starts a new thread for the rename request.
     */
    public final void onClick(View view)
    {
        new Thread(new UsernameChangeTask(this)).start();
    }

    final ChangeUsernameView owner;
    final EditText passwordField;
    final EditText userNameField;
}
