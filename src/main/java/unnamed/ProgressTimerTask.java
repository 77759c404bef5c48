/*
 * Runs on the executor's thread each second and only posts a ProgressUpdateTask to the activity's
 * handler, so the views are changed on the handler's thread.
 */
package unnamed;

import cn.zhui.client3613581.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final MediaPlayerPreparedListener listener;

    ProgressTimerTask(MediaPlayerPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateTask(this));
    }
}
