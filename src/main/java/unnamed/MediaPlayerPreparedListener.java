/*
 * When the media player is prepared, swaps the loading view for the time view, sets the title and
 * starts playback. It then schedules a ProgressTimerTask on the activity's executor every second,
 * after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3613581.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Package-visible so ProgressTimerTask can reach the activity.
     */
    final MediaPlayerActivity activity;

    public MediaPlayerPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer media) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        media.start();
        MediaPlayerActivity.getExecutor(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
