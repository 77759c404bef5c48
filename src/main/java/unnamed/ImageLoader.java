/*
 * Asynchronous image loader. loadImage answers from an in-memory LRU cache when it can; otherwise
 * it queues a download on a shared pool of three threads and posts the result to the main thread.
 * The view's tag holds the last url asked for that view, so a late answer for a reused view is
 * dropped. Each instance has its own cache, while all instances share the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the server into image views in the background, keeping the recent ones.
 */
public final class ImageLoader
{
    /**
     * Static, so all loaders together run at most three downloads at once; further tasks wait in
     * the queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    /**
     * Sized by entry count, since sizeOf is not overridden: the 65th distinct bitmap evicts the
     * least recently used one.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
    /**
     * Bound to the main looper, so the view is only touched on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the default picture, then the one at url once it has arrived, unless the view has been
     * given another url meanwhile. The extension and flag are kept in the callers' form.
     */
    public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage, int width, int height, String extension, int flag)
    {
        // An empty url still shows the default, if there is one, but leaves the tag unchanged, so
        // an earlier pending load for this view can still land.
        if (url == null || url.equals(""))
        {
            if (defaultImage != null)
                view.setImageBitmap(defaultImage);
            return;
        }
        // The tag is set before the cache check and the download, so any earlier request for this
        // view stops matching.
        view.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null)
        {
            view.setImageBitmap(cached);
            return;
        }
        if (defaultImage != null)
            view.setImageBitmap(defaultImage);
        POOL.execute(new Runnable()
        {
            public void run()
            {
                try
                {
                    final Bitmap bitmap = HttpClient.downloadBitmap(context, url);
                    // A null decode leaves the default picture in place, and nothing is cached.
                    if (bitmap == null)
                        return;
                    cache.put(url, bitmap);
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            // Example: a recycled row asks for A and then B, and A arrives second;
                            // the tag is B, so A is cached but not shown.
                            if (url.equals(view.getTag()))
                                view.setImageBitmap(bitmap);
                        }
                    });
                }
                catch (RuntimeException e)
                {
                    // Download errors are logged, and whatever picture the view shows stays.
                    ApiClient.logError("ImageLoader", url, e);
                }
            }
        });
    }

    /** The same without a default picture. */
    public void loadImage(Context context, String url, ImageView view, int width, int height, String extension, int flag)
    {
        loadImage(context, url, view, null, width, height, extension, flag);
    }
}
