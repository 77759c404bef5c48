/*
 * On the positive button it returns the chosen file to the activity that started the browser, then
 * finishes the browser's activity, which it reaches through the listener's adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The file is confirmed: hands its path back and closes the browser.
 */
final class FileConfirmListener implements DialogInterface.OnClickListener
{
    private final FileItemClickListener listener;
    private final String path;

    FileConfirmListener(FileItemClickListener listener, String path)
    {
        this.listener = listener;
        this.path = path;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // The path goes back twice, as a file Uri in the data and as the plain "FilePath" extra,
        // so a caller can read either one.
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(new File(path)));
        intent.putExtra("FilePath", path);
        listener.adapter.activity.setResult(Activity.RESULT_OK, intent);
        listener.adapter.activity.finish();
    }
}
