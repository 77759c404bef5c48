/* Stand-in for the Google Maps SDK's CameraUpdateFactory (the SDK can't be had here). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory
{
    private CameraUpdateFactory()
    {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom)
    {
        return new CameraUpdate(target, zoom);
    }
}
