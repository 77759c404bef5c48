/*
 * Starts the camera to add a photo to the album view, or plays the limit animation when the album
 * is full. On click it checks the photo list size and requires mounted external storage. It then
 * stores a fixed capture path on the album view, makes sure that file exists, and launches an
 * image-capture intent that writes to it under request code 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3613581.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumCameraClickListener implements View.OnClickListener {

	private AlbumCameraCell holder;

	AlbumCameraClickListener(AlbumCameraCell holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The list holds one entry more than the photos shown, because the adapter reports size
		// minus one. A size of 10 therefore means 9 photos, shown as "9/9", and the limit
		// animation plays instead of the camera.
		if (WeShopAlbumView.getPhotos(holder.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				// Mounted, we proceed
				WeShopAlbumView.setCameraPath(holder.albumView, Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separatorChar
						+ "Android/data/"
						+ WeShopAlbumView.getActivity(holder.albumView).getPackageName()
						+ "/files/camera.jpg");
			} else {
				// No external storage available
				AlertDialog.Builder alert = new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.albumView));
				alert.setMessage(WeShopAlbumView.getActivity(holder.albumView).getString(2131165372) + state);
				alert.setCancelable(true);
				final AlertDialog alertDialog = alert.create();
				alertDialog.show();

				return;
			}

			File image = new File(WeShopAlbumView.getCameraPath(holder.albumView));
			try {
				if (!image.exists()) {
					image.getParentFile().mkdirs();
					image.createNewFile();
				}
			} catch (IOException e) {
				// A failed create is only logged, and the capture intent still starts with this
				// URI.
				ApiClient.logError("AppDebug", "Could not create file.", e);
			}
			ApiClient.logDebug("AppDebug", WeShopAlbumView.getCameraPath(holder.albumView));
			Uri outputUri = Uri.fromFile(image);

			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
			WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(captureIntent, 50001);
		} else {
			WeShopAlbumView.getLimitView(holder.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(holder.albumView));
		}

	}

}
