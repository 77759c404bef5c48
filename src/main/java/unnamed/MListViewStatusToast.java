/*
 * Shows a short toast with the status message of the itemsInfo that the load task's MListView
 * currently holds. That field must be set before this runs.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toasts the server's status message. It is posted only when status.success is false.
 */
final class MListViewStatusToast implements Runnable {
  private MListViewLoadTask loadTask;

  MListViewStatusToast(MListViewLoadTask loadTask) {
    this.loadTask = loadTask;
  }

  @Override
  public final void run() {
    Toast.makeText(this.loadTask.listView.context,
    		loadTask.listView.itemsInfo.status.message,
        Toast.LENGTH_SHORT).show();
  }

}
