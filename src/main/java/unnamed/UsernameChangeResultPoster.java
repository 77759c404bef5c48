/*
 * Toasts the given server text on the activity reached through the task's parent's owner.
 */
package unnamed;

/**
 * Shows the server's answer to the change of name.
 */
final class UsernameChangeResultPoster extends ToastRunnable
{
    UsernameChangeResultPoster(UsernameChangeTask task, String value)
    {
        super(task.parent.owner.activity, value);
    }
}
