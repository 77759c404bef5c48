/*
 * Hands the given text and the activity found through the task's listener and view to
 * ToastRunnable unchanged.
 */
package unnamed;

/**
 * Shows the server's answer to the change of password.
 */
final class ChangePasswordResultRunnable extends ToastRunnable
{
    ChangePasswordResultRunnable(ChangePasswordRunnable task, String value)
    {
        super(task.clickListener.view.activity, value);
    }
}
