/*
 * Updates the time text and the seek bar from the player's position and duration. It skips the
 * update while playback is paused or stopped.
 */
package unnamed;

import cn.zhui.client3613581.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
    private ProgressTimerTask timerTask;

    ProgressUpdateTask(ProgressTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(timerTask.listener.activity).isPlaying()) {
            // current is a float, so current / duration gives a fraction and not an integer
            // result. At 30000 of 120000 ms with a max of 1000, the bar is set to 250.
            final float current = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getCurrentPosition();
            final int duration = MediaPlayerActivity.getPlayer(timerTask.listener.activity).getDuration();
            MediaPlayerActivity.getTimeView(timerTask.listener.activity).setText(MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getSeekBar(timerTask.listener.activity).setProgress((int) (current / duration * MediaPlayerActivity.getSeekBar(timerTask.listener.activity).getMax()));
        }
    }
}
