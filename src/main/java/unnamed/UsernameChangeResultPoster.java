package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the change of name.
 */
final class UsernameChangeResultPoster implements Runnable
{
    private final UsernameChangeTask task;
    private final String value;

    UsernameChangeResultPoster(UsernameChangeTask task, String value)
    {
        this.task = task;
        this.value = value;
    }

    public final void run()
    {
        Toast.makeText(task.parent.owner.activity, value, Toast.LENGTH_SHORT).show();
    }
}
