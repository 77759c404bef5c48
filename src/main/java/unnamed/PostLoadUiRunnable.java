/*
 * Posted by GalleryLoadTask when the server reports a failed status. It passes that status and the
 * gallery's activity to the gallery's showStatusError.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGalleryView;

final class PostLoadUiRunnable implements Runnable
{
  private StatusResult item;
  private GalleryLoadTask task;
  private String title;

  PostLoadUiRunnable(GalleryLoadTask task, StatusResult item, String title)
  {
    this.task = task;
    this.item = item;
    this.title = title;
  }

  public final void run()
  {
    this.task.gallery.showStatusError(CListGalleryView.getActivity(this.task.gallery), this.item);
  }
}
