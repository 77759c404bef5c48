package unnamed;

import android.widget.Toast;

/**
 * Shows the message of the exception caught in MListViewLoadTask, on the handler's thread.
 */
final class MListViewLoadErrorToast implements Runnable {
  private MListViewLoadTask loadTask;
  private Exception error;

  MListViewLoadErrorToast(MListViewLoadTask loadTask, Exception error) {
    this.loadTask = loadTask;
    this.error = error;
  }

  @Override
  public final void run() {
    Toast.makeText(this.loadTask.listView.context, error.getMessage(),
        Toast.LENGTH_SHORT).show();
  }

}
