/*
 * AsyncTask that turns the url into an image address and downloads it on a worker thread. On the
 * UI thread it then sets the picture as the view's background drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a picture from the server and makes it the background of a view.
 */
public final class ImageLoadTask extends AsyncTask<Object, Object, Bitmap>
{
    private final Context context;
    private final View view;
    private final String url;

    public ImageLoadTask(Context context, View view, String url)
    {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... objects)
    {
        return HttpClient.downloadBitmap(context, ApiClient.getImageUrl(context, url, 0, 0));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        // A null bitmap, from bytes that do not decode, leaves the background unchanged; the
        // context's resources give the drawable its density.
        if (bitmap != null)
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }
}
