/*
 * AsyncTask that downloads the viewer's picture in the background. On the UI thread it either
 * shows a toast on failure or opens a preview dialog with the picture. Every failure becomes a
 * null bitmap, so onPostExecute has a single error path.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zhui.client3613581.ImageViewerActivity;
import cn.zhui.client3613581.R;

/**
 * Fetches the viewer's picture and shows it as a preview.
 */
final class ImageFetchTask extends AsyncTask<Object, Object, Bitmap>
{
    private final ImageViewerActivity activity;
    private final String source;

    ImageFetchTask(ImageViewerActivity activity, String source)
    {
        this.activity = activity;
        this.source = source;
    }

    protected final Bitmap doInBackground(Object... objects)
    {
        try
        {
            return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, source, 0, 0));
        }
        catch (RuntimeException e)
        {
            // HttpClient reports I/O failures as runtime exceptions; they are logged here and
            // turned into null.
            ApiClient.logError("ImageFetchTask", source, e);
            return null;
        }
    }

    protected final void onPostExecute(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            Toast.makeText(activity, R.string.tip_webaccess, Toast.LENGTH_LONG).show();
            return;
        }
        // The view is built in code and used as the dialog's content; the positive button has no
        // listener, so it only closes the dialog.
        ImageView view = new ImageView(activity);
        view.setImageBitmap(bitmap);
        new AlertDialog.Builder(activity).setTitle(R.string.preview).setView(view).setPositiveButton(2131165221, null).show();
    }
}
