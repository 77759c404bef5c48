/*
 * Tap handler for a topic image. It restarts the gallery at page 1 with the topic's actionParam
 * and sets clearOnLoad so GalleryUpdateTask empties the lists. It then shows a new loading dialog
 * and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CListGalleryView;

final class GalleryImageClickListener
  implements View.OnClickListener
{
  private GalleryImageAdapter adapter;
  private ListTopicEntry image;

  GalleryImageClickListener(GalleryImageAdapter adapter, ListTopicEntry image)
  {
    this.adapter = adapter;
    this.image = image;
  }

  public final void onClick(View view)
  {
    CListGalleryView.setPage(this.adapter.gallery, 1);
    CListGalleryView.getAction(this.adapter.gallery).actionParam = this.image.actionParam;
    CListGalleryView.setClearOnLoad(this.adapter.gallery, true);
    // GalleryLoadTask dismisses whichever dialog is stored on the gallery once the load ends.
    CListGalleryView.setProgressDialog(this.adapter.gallery, LoadingDialog.create(view.getContext()));
    CListGalleryView.getProgressDialog(this.adapter.gallery).show();
    new Thread(CListGalleryView.getLoadTask(this.adapter.gallery)).start();
  }
}
