/*
 * Click handler that opens AlbumActivity on the adapter's activity, with the isExtends flag set
 * and a picture list of one element.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.AlbumActivity;

/**
 * Opens a gallery picture in the album.
 */
final class ImageItemClickListener implements View.OnClickListener
{
    private final CommodityGalleryAdapter adapter;
    private final ImageItem item;

    ImageItemClickListener(CommodityGalleryAdapter adapter, ImageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // A new one-element array is built on each click from the item's current url.
        intent.putExtra("piclist", new String[] { item.imageUrl });
        adapter.activity.startActivity(intent);
    }
}
