/*
 * Starts the camera app to take a photo into a fixed camera.jpg file under the app's external
 * files folder, or shows a dialog when external storage is not mounted. The result comes back to
 * the view's activity under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
    
    private ActionView view;
    
    public CameraCaptureClickListener(ActionView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View btn) {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String imageFile = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separatorChar
                    + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
            File cameraFile = new File(imageFile);
            try {
                // The parent folders and an empty file are created up front. A failure here is
                // only logged, and the camera is still started with the same path.
                if (!cameraFile.exists()) {
                    cameraFile.getParentFile().mkdirs();
                    cameraFile.createNewFile();
                }
            } catch (IOException e) {
                ApiClient.logError("AppDebug",
                        "Could not create file.", e);
            }
            ApiClient.logDebug("AppDebug", imageFile);
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // Each capture targets this same file path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            ActionView.getActivity(this.view).startActivityForResult(intent,
                    1);
        } else {
            // The message is the camera_not_available string with the raw storage state appended
            // directly after it.
            new AlertDialog.Builder(ActionView.getActivity(this.view))
                    .setMessage(ActionView.getActivity(this.view).getString(
                            R.string.camera_not_available)
                            + status).setCancelable(true).create().show();
        }
    }

}
