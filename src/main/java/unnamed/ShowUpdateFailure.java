/*
 * Toasts the exception's message on the update check's options activity.
 */
package unnamed;

/**
 * Shows why the update check failed.
 */
final class ShowUpdateFailure extends ToastRunnable
{
    ShowUpdateFailure(UpdateCheckTask task, Exception value)
    {
        super(task.updateChecker.adapter.activity, value.getMessage());
    }
}
