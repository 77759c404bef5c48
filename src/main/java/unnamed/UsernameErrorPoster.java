package unnamed;

import android.widget.Toast;

/**
 * Shows why the change of name failed.
 */
final class UsernameErrorPoster implements Runnable
{
    private final UsernameChangeTask task;
    private final Exception value;

    UsernameErrorPoster(UsernameChangeTask task, Exception value)
    {
        this.task = task;
        this.value = value;
    }

    public final void run()
    {
        Toast.makeText(task.parent.owner.activity, value.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
