package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3613581.ChangeUsernameActivity;

final class UsernameClickListener
    implements View.OnClickListener
{

    /**
     * Only the two fields (the password and the new name) are kept; the activity argument is
     * dropped.
     */
    UsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText password, EditText newUsername)
    {
        owner = view;
        passwordField = password;
        userNameField = newUsername;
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
