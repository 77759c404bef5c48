/*
 * Runnable that, when run, makes a new GalleryItemSelectListener, holding the gallery and the page
 * data given here, the item-selected listener of the gallery's inner widget.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGalleryView;

/**
 * Gives a gallery the page it shows now, for flipping to its end to load the next one.
 */
public final class GallerySelectSetter implements Runnable
{
    private final CListGalleryView gallery;
    private final ListPageData data;

    public GallerySelectSetter(CListGalleryView gallery, ListPageData data)
    {
        this.gallery = gallery;
        this.data = data;
    }

    public void run()
    {
        // Each run replaces any earlier listener, so selection always sees the data passed to this
        // instance.
        CListGalleryView.getGallery(gallery).setOnItemSelectedListener(new GalleryItemSelectListener(gallery, data));
    }
}
