/*
 * Stand-in for Google Play services' LocationClient (the services can't be had here): connects at
 * once and answers the device's last known position from the system's location manager, null
 * while there is none, as the services do.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationClient
{
    private final Context context;
    private boolean connected;

    public LocationClient(Context context)
    {
        this.context = context;
    }

    public void connect()
    {
        connected = true;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public Location getLastLocation()
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // This reads only the GPS provider's last fix, unlike the real client, which answers the
        // best recent fused position.
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
