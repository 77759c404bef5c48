/*
 * Media player screen: onCreate wires the surface, the buttons and the seek bar, then starts an
 * asynchronous prepare of the "url" extra. The listener objects reach the player, the main-thread
 * Handler, the single-thread scheduler and the views through the static accessors. onDestroy stops
 * the scheduler before releasing the player.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.FinishClickListener;
import unnamed.MediaPlayerPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekBarProgressListener;

/**
 * Plays the media at the "url" extra: play and pause, the time played, and a bar to seek with.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback
{
    /**
     * Created with the activity on the main thread, so work posted to it may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * One background thread for timed tasks. It is shut down in onDestroy.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final MediaPlayer player = new MediaPlayer();

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.content_player);
        ((SurfaceView) findViewById(R.id.player_surface)).getHolder().addCallback(this);
        findViewById(R.id.player_play).setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.player_close).setOnClickListener(new FinishClickListener(this));
        ((SeekBar) findViewById(R.id.player_seek)).setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        // Registered before prepareAsync, so the prepared event can't arrive before a listener is
        // set.
        player.setOnPreparedListener(new MediaPlayerPreparedListener(this));
        try
        {
            player.setDataSource(getIntent().getStringExtra("url"));
            // Returns at once. The rest of the setup continues in the prepared listener.
            player.prepareAsync();
        }
        catch (java.io.IOException e)
        {
            // An IOException from setDataSource ends the setup with a message showing the
            // exception text.
            unnamed.ApiClient.showMessage(this, getString(2131165224), e.getMessage(), 2130837672);
        }
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
        // Attaches the video output to the surface once the surface exists.
        player.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

    @Override
    protected void onDestroy()
    {
        // Pending scheduled tasks are stopped before the player is released.
        executor.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** Milliseconds as "m:ss". */
    public static String formatTime(int millis)
    {
        // Integer division drops the milliseconds. Minutes are not wrapped into hours: 125500
        // gives 125 s, "2:05", and 3600000 gives "60:00".
        int seconds = millis / 1000;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity a) { return a.player; }
    public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }
    public static ScheduledExecutorService getExecutor(MediaPlayerActivity a) { return a.executor; }
    /**
     * These view getters run findViewById on each call, so the views exist only after
     * setContentView in onCreate.
     */
    public static View getLoadingView(MediaPlayerActivity a) { return a.findViewById(R.id.player_loading); }
    public static TextView getTimeView(MediaPlayerActivity a) { return (TextView) a.findViewById(R.id.player_time); }
    public static TextView getTitleView(MediaPlayerActivity a) { return (TextView) a.findViewById(R.id.player_title); }
    public static ImageView getPlayButton(MediaPlayerActivity a) { return (ImageView) a.findViewById(R.id.player_play); }
    public static SeekBar getSeekBar(MediaPlayerActivity a) { return (SeekBar) a.findViewById(R.id.player_seek); }
}
