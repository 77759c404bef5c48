/*
 * Binds the album's camera cell: the given view gets an AlbumCameraClickListener that holds this
 * object, and through it the album view passed to the constructor.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopAlbumView;

/** The camera cell of the album. */
public final class AlbumCameraCell
{
    final WeShopAlbumView albumView;

    public AlbumCameraCell(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    /** Makes the cell open the camera. */
    public void bind(android.view.View cell)
    {
        cell.setOnClickListener(new AlbumCameraClickListener(this));
    }
}
