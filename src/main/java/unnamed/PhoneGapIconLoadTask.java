/*
 * Loads the ad image off the UI thread, either from a cached PNG in the app's private files or by
 * download. Then, on the UI thread, it shows the image, wires the click when the ad type is 0 and
 * marks the ad loaded. The show latch is counted down whether or not a bitmap came back, so
 * whatever waits on it is always released.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3613581.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PhoneGapIconLoadTask extends AsyncTask<String, Integer, Bitmap> {
	final PhoneGap phoneGap;
	private ImageView imageView;
	private Context context;
	ArrayList items;

	@Override
	protected final Bitmap doInBackground(String[] params) {
		// params[0] is the image address; an empty array throws inside loadBitmap, which is caught
		// there and yields null.
		return loadBitmap(params);
	}

	@Override
	protected final void onPostExecute(Bitmap result) {
		if (result != null) {
			imageView.setImageBitmap(result);
			// Only ad type 0 gets a click listener; other types show the image without one.
			if (phoneGap.adConfig.adType == 0) {
				imageView.setOnClickListener(new AdIconClickListener(this));
			}
			PhoneGap.setAdLoaded(phoneGap, true);
		}
		// Outside the null check so a failed load still releases the latch.
		PhoneGap.getShowLatch().countDown();
	}

	public PhoneGapIconLoadTask(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList items) {
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	// Loads the ad image from the local cache, or downloads it scaled to 60% of the screen width and caches it
	private Bitmap loadBitmap(String[] params) {
		Bitmap bitmap = null;
		try {
			String url = params[0];
			// The cache name depends only on the address's hash, so the same address hits the same
			// file across runs.
			String path = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";

			if (phoneGap.getFileStreamPath(path).exists()) {
				bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(path).getAbsolutePath());
			}
			else {
				// A null download fails on getHeight, which the catch below turns into a null
				// result.
				Bitmap tmp_bitmap = HttpClient.downloadBitmap(context, url);
				int origH = tmp_bitmap.getHeight();
				int origW = tmp_bitmap.getWidth();
				int newW = phoneGap.getWindowManager().getDefaultDisplay().getWidth();
				newW = newW * 60 / 100;
				// Height keeps the aspect ratio with integer math: on a 720 px wide display newW
				// is 432, and a 300 x 100 image becomes 432 x 144.
				int newH = origH * newW / origW;
				bitmap = Bitmap.createScaledBitmap(tmp_bitmap, newW, newH, true);
				// a source that already has the new size comes back as the same bitmap
				if (bitmap != tmp_bitmap) {
					tmp_bitmap.recycle();
				}

				// If writing the cache fails, the exception is caught below, but bitmap is already
				// set, so the scaled image is still returned and shown.
				FileOutputStream fos = phoneGap.openFileOutput(path, Context.MODE_PRIVATE);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				} finally {
					fos.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
