package unnamed;

/**
 * Shows why the update check failed.
 */
final class ShowUpdateException extends ToastRunnable
{
    ShowUpdateException(UpdateCheckTask task, Exception value)
    {
        super(task.updateChecker.adapter.activity, value.getMessage());
    }
}
