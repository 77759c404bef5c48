/*
 * Stand-in for the Baidu map SDK's MapView (the SDK and its map tiles can't be had here): a plain
 * view in the map's place that keeps whether it is drawing.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
    private boolean paused;

    public MapView(Context context)
    {
        super(context);
    }

    public void onPause()
    {
        paused = true;
    }

    public void onResume()
    {
        paused = false;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public void onRestoreInstanceState(Bundle state)
    {
    }
}
