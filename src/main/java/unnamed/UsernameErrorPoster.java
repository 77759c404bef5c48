/*
 * Toasts the exception's message on the same activity as the name change task.
 */
package unnamed;

/**
 * Shows why the change of name failed.
 */
final class UsernameErrorPoster extends ToastRunnable
{
    UsernameErrorPoster(UsernameChangeTask task, Exception value)
    {
        super(task.parent.owner.activity, value.getMessage());
    }
}
