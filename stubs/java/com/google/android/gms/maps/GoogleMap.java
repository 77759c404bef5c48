/*
 * Stand-in for the Google Maps SDK's GoogleMap (the SDK and its map tiles can't be had here): keeps
 * the state that the app sets (my-location layer, controls, camera) and draws nothing.
 */
package com.google.android.gms.maps;

public final class GoogleMap
{
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private CameraUpdate camera;

    public void setMyLocationEnabled(boolean enabled)
    {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled()
    {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings()
    {
        return uiSettings;
    }

    public void animateCamera(CameraUpdate update)
    {
        // This only records the update; the SDK moves the camera over time.
        camera = update;
    }

    /** The last camera move asked for, null before any. */
    public CameraUpdate getCamera()
    {
        return camera;
    }
}
