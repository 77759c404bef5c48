package unnamed;

import cn.zhui.client3613581.MediaPlayerActivity;

/**
 * Runs on the executor's thread, so it never touches views itself.
 */
final class ProgressTimerTask implements Runnable {
    final MediaPlayerPreparedListener listener;

    ProgressTimerTask(MediaPlayerPreparedListener activity) {
        this.listener = activity;
    }

    @Override
    public final void run() {
        // Each tick posts a fresh update to the activity's handler.
        MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateTask(this));
    }
}
