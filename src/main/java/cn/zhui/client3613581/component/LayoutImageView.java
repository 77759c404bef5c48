/*
 * A horizontal row that, on each setImageResource call, drops its old pictures and adds one 72 dp
 * square per address, each loaded through the activity's image loader.
 */
package cn.zhui.client3613581.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;

/**
 * A row of pictures, such as those that come with a comment or a post.
 */
public class LayoutImageView extends LinearLayout
{
    public LayoutImageView(Context context)
    {
        super(context);
    }

    public LayoutImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Shows one square picture for each address. */
    public void setImageResource(Activity activity, List images)
    {
        // Clears first, so a repeated call replaces the row and an empty list leaves it empty.
        removeAllViews();
        int size = DensityUtil.dipToPx(activity, 72);
        for (Object url : images)
        {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DensityUtil.dipToPx(activity, 4);
            // The activity must be a BaseActivity and each list element a String, or the casts in
            // the load call throw. Each picture is requested at the square's pixel size.
            addView(image, params);
            ((BaseActivity) activity).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) url, size, size), image, ((BaseActivity) activity).defaultImage, size, size, null, 0);
        }
    }
}
