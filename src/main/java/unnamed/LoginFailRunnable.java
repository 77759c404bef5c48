/*
 * Passes the refused response's status message, and the activity reached through
 * task.parent.parent, to ToastRunnable.
 */
package unnamed;

/**
 * Shows the server's message when the login is refused.
 */
final class LoginFailRunnable extends ToastRunnable
{
    LoginFailRunnable(LoginRunnable task, SessionResponse value)
    {
        super(task.parent.parent.activity, value.status.message);
    }
}
