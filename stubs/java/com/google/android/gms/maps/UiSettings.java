/* Stand-in for the Google Maps SDK's UiSettings (the SDK can't be had here): the map's controls. */
package com.google.android.gms.maps;

public final class UiSettings
{
    /**
     * The compass starts off here; the SDK enables it by default.
     */
    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled)
    {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled()
    {
        return compassEnabled;
    }
}
