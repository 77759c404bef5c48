/*
 * Keeps the ContentShowViewLoadContentTask and, when run, calls showPage on that task's
 * contentShowView; nothing else is done.
 */
package unnamed;

/**
 * Shows the page that ContentShowViewLoadContentTask fetched.
 */
public final class ContentShowViewLoadSuccessRunnable implements Runnable
{
    private final ContentShowViewLoadContentTask task;

    public ContentShowViewLoadSuccessRunnable(ContentShowViewLoadContentTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        task.contentShowView.showPage();
    }
}
