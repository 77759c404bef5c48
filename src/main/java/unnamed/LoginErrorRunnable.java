/*
 * Passes the exception's message, and the activity reached through task.parent.parent, to
 * ToastRunnable.
 */
package unnamed;

/**
 * Shows why the login request failed.
 */
final class LoginErrorRunnable extends ToastRunnable
{
    LoginErrorRunnable(LoginRunnable task, Exception value)
    {
        super(task.parent.parent.activity, value.getMessage());
    }
}
