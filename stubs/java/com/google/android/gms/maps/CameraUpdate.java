/* Stand-in for the Google Maps SDK's CameraUpdate (the SDK can't be had here): where to move the camera. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate
{
    /**
     * These fields are public here; the SDK's CameraUpdate is opaque.
     */
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom)
    {
        this.target = target;
        this.zoom = zoom;
    }
}
