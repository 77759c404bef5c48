/*
 * Closes the media player activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public FinishClickListener(MediaPlayerActivity mediaPlayerActivity) {
		activity = mediaPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
