/*
 * Adapter that shows each ListTopicEntry from CListGalleryView.getTopics as a bare ImageView sized
 * to the gallery item. It loads each image through the activity's imageLoader and hands taps to
 * GalleryImageClickListener, which reloads the gallery with that topic's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter
{
    private BaseActivity activity;
    /**
     * Package-visible so GalleryUpdateTask can assign the updated topic list before calling
     * notifyDataSetChanged.
     */
    ArrayList images;
    final CListGalleryView gallery;

    GalleryImageAdapter(CListGalleryView gallery, BaseActivity activity)
    {
    	super();
        this.gallery = gallery;
        this.images = CListGalleryView.getTopics(gallery);
        this.activity = activity;
    }

    public final int getCount()
    {        
        return this.images.size();
    }

    public final Object getItem(int position)
    {
        return this.images.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        ImageView imageview;
        // A recycled view is reused as an ImageView as it is. Only a fresh view gets layout params
        // and CENTER scaling.
        if(view != null)
        {
            imageview = (ImageView)view;
        } 
        else 
        {
            ListTopicEntry topic = (ListTopicEntry)this.images.get(position);
            if(topic != null)
            {
                imageview = new ImageView(this.activity);
                imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery)));
                imageview.setAdjustViewBounds(false);
                imageview.setScaleType(ImageView.ScaleType.CENTER);
            } 
            else
            {
                imageview = null;                
            }
        } 
        if (imageview != null) {
        
            // The image and the click listener are rebound on every call, because a recycled view
            // may have shown a different topic.
            ListTopicEntry topic = (ListTopicEntry)this.images.get(position);

            activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, topic.imageUrl, CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery)), imageview, this.activity.defaultImage, CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery), null, 0);
            imageview.setClickable(true);
            imageview.setOnClickListener(new GalleryImageClickListener(this, topic));
        }
        return imageview;
    }
}
