/*
 * Reload callback that simply calls CListGalleryView.reload, the same reload
 * GalleryTextClickListener triggers after switching the action.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGalleryView;

public final class GalleryRefreshCallback implements ReloadCallback
{
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onReload()
    {
        CListGalleryView.reload(this.gallery);
    }
}
