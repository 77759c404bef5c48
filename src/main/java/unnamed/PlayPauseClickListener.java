package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3613581.MediaPlayerActivity;
import cn.zhui.client3613581.R;

/**
 * Play/pause toggle for the media player screen. The icon and label are switched to the action the
 * next click will perform before the player is paused or started. A playing player therefore ends
 * up showing "play", and a paused one shows "pause".
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.player_play);
            ((TextView) activity.findViewById(R.id.player_play_word)).setText(R.string.content_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.player_pause);
            ((TextView) activity.findViewById(R.id.player_play_word)).setText(R.string.content_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
