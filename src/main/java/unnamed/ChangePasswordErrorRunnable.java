/*
 * Passes the exception's message and the activity reached through the task's click listener and
 * view to ToastRunnable.
 */
package unnamed;

/**
 * Shows why the change of password failed.
 */
final class ChangePasswordErrorRunnable extends ToastRunnable
{
    ChangePasswordErrorRunnable(ChangePasswordRunnable task, Exception value)
    {
        super(task.clickListener.view.activity, value.getMessage());
    }
}
