/*
 * Background loader for the HTML-mode ad icon. doInBackground reads the first URL's bitmap from a
 * private file cache, or downloads, scales and caches it. onPostExecute shows the bitmap on the UI
 * thread, wires the click listener and marks the icon loaded. The shared ad latch is counted down
 * whether or not a bitmap arrived, so waiters are released even after a failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3613581.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * Action items. IconClickListener runs the first one.
     */
    ArrayList items;

    @Override
    protected final Object doInBackground(Object[] urls) {
        return loadIcon((String[]) urls);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // Only adType 0 makes the icon clickable.
            if (activity.adConfig.adType == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setIconLoaded(activity, true);
        }
        HtmlModeActivity.getAdLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    // 先读本地缓存，没有则下载并按屏幕宽度的60%缩放后缓存
    private Bitmap loadIcon(String... urls) {
        Bitmap bitmap = null;

        try {
            String url = urls[0];
            // The file name depends only on the URL's hash, so a cached icon for the same URL is
            // reused across runs and is not downloaded again.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
            if (activity.getFileStreamPath(fileName).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap source = HttpClient.downloadBitmap(context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                int targetWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The width becomes 60% of the display width and the height keeps the aspect
                // ratio. A 400x200 source on a 1080-pixel display gives width 648 and height
                // 200*648/400 = 324.
                bitmap = Bitmap.createScaledBitmap(source, targetWidth, height * targetWidth / width, true);
                // A source that already has the target size comes back as the same bitmap.
                if (bitmap != source) {
                    source.recycle();
                }
                FileOutputStream stream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                } finally {
                    stream.close();
                }
            }
        } catch (Exception e) {
            // A failed download leaves the result null. A failure while writing the cache still
            // returns the scaled bitmap.
            e.printStackTrace();
        }
        return bitmap;
    }
}
