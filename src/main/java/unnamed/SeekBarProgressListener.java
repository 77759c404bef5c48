/*
 * Seeks the media player when the user drags the seek bar; progress changes made by code are
 * ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3613581.MediaPlayerActivity;

public final class SeekBarProgressListener implements
		SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public SeekBarProgressListener(MediaPlayerActivity mediaPlayerActivity) {
		activity = mediaPlayerActivity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Maps progress to a time by its share of the maximum: progress 50 of a maximum of 100
			// on a 200000 ms track seeks to 100000 ms. The 1.0 factor avoids integer division.
			MediaPlayerActivity.getPlayer(activity)
					.seekTo(
							(int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity
									.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

}
