/*
 * Cancel button of the load error dialog built by LoadErrorRunnable; it finishes the activity that
 * hosts the gallery.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.CListGalleryView;

final class ErrorCancelListener implements DialogInterface.OnClickListener
{
  private LoadErrorRunnable dialog;

  ErrorCancelListener(LoadErrorRunnable dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    CListGalleryView.getActivity(this.dialog.task.gallery).finish();
  }
}
