/*
 * Runs on the gallery's handler after GalleryLoadTask fails with an exception. It shows an alert
 * with the exception message, a retry button wired to ErrorRetryListener and a cancel button wired
 * to ErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3613581.view.CListGalleryView;

final class LoadErrorRunnable
  implements Runnable
{
  private Exception error;
  final GalleryLoadTask task;

  LoadErrorRunnable(GalleryLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    // Any failure while building or showing the dialog is swallowed.
    try
    {
      new AlertDialog.Builder(CListGalleryView.getActivity(this.task.gallery)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorCancelListener(this)).show();
      return;
    }
    catch (Exception ignored)
    {
    }
  }
}
