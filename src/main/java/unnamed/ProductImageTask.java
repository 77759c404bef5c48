/*
 * Shows a placeholder at once, then downloads the first picture address at 80 dp square in the
 * background and swaps it in when it arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3613581.BaseActivity;

import java.util.List;

/**
 * Loads the item's first picture into the SKU panel's picture.
 */
public final class ProductImageTask extends AsyncTask<Object, Object, Bitmap>
{
    private final BaseActivity activity;
    private final ImageView target;
    private final List<String> images;

    public ProductImageTask(BaseActivity activity, ImageView target, Bitmap placeholder, List<String> images)
    {
        this.activity = activity;
        this.target = target;
        this.images = images;
        // Set in the constructor, so on the thread that creates the task, before execute.
        if (placeholder != null)
            target.setImageBitmap(placeholder);
    }

    @Override
    protected Bitmap doInBackground(Object... objects)
    {
        // With no pictures the task returns null, and the placeholder, or whatever was shown,
        // stays.
        if (images.isEmpty())
            return null;
        // The same pixel size, turned from 80 dp by DensityUtil.dipToPx, is asked for on both
        // sides.
        int size = DensityUtil.dipToPx(activity, 80);
        return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, images.get(0), size, size));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        // A failed download keeps the placeholder rather than clearing the picture.
        if (bitmap != null)
            target.setImageBitmap(bitmap);
    }
}
