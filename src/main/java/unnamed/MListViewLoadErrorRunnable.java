/*
 * Ends the MListView's pull refresh, then shows a fixed string resource through StatusRunnable,
 * reaching both through the load task's listView. The message does not depend on the stored
 * exception.
 */
package unnamed;

/**
 * A page that MListViewLoadTask could not load, on the handler's thread: ends the refresh and
 * says so, as the other lists do.
 */
final class MListViewLoadErrorRunnable implements Runnable {
  private MListViewLoadTask loadTask;
  private Exception error;

  MListViewLoadErrorRunnable(MListViewLoadTask loadTask, Exception error) {
    this.loadTask = loadTask;
    this.error = error;
  }

  @Override
  public final void run() {
    loadTask.listView.list.completeRefresh();
    new StatusRunnable(null, loadTask.listView.context, loadTask.listView.context.getString(2131165199)).run();
  }

}
