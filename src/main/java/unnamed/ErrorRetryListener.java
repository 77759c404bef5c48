/*
 * Retry button of the load error dialog: shows the gallery's progress dialog again and reruns its
 * load task on a new thread, which dismisses the dialog when done.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.CListGalleryView;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorRunnable dialog;

  ErrorRetryListener(LoadErrorRunnable dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    CListGalleryView.getProgressDialog(this.dialog.task.gallery).show();
    new Thread(CListGalleryView.getLoadTask(this.dialog.task.gallery)).start();
  }
}
