/*
 * Tap handler for a tab label: it makes the tapped ActionItem the gallery's current action and
 * then reloads the gallery through CListGalleryView.reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CListGalleryView;

final class GalleryTextClickListener
  implements View.OnClickListener
{
  private GalleryTextAdapter adapter;
  private ActionItem text;

  GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem text)
  {
    this.adapter = adapter;
    this.text = text;
  }

  public final void onClick(View view)
  {
    CListGalleryView.setAction(this.adapter.gallery, this.text);
    CListGalleryView.reload(this.adapter.gallery);
  }
}
