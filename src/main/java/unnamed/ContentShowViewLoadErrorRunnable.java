/*
 * Built with the content task and the exception it hit. When run, it passes ApiClient.showMessage
 * two resource strings, the second followed by a newline and the exception's message, and a
 * resource id.
 */
package unnamed;

/**
 * Tells that the content could not be fetched, with the error's message.
 */
public final class ContentShowViewLoadErrorRunnable implements Runnable
{
    private final ContentShowViewLoadContentTask task;
    private final Exception error;

    public ContentShowViewLoadErrorRunnable(ContentShowViewLoadContentTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    public final void run()
    {
        ApiClient.showMessage(task.contentShowView.context, task.contentShowView.context.getString(2131165224), task.contentShowView.context.getString(2131165199) + "\n" + error.getMessage(), 2130837672);
    }
}
