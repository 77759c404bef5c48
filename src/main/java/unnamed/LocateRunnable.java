/*
 * Toggles the map's my-location layer, whose on/off state is kept in the map view and flipped
 * here. Turning it off hides the location dot and the compass and swaps the button background.
 * Turning it on reverses these, then either opens the system location settings when no provider is
 * enabled or animates the camera to the last known fix.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3613581.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateRunnable implements Runnable {
	private LocateButtonListener owner;

	LocateRunnable(LocateButtonListener locatebuttonlistener) {
		owner = locatebuttonlistener;
	}

	public final void run() {
		if (CListGMapView.isMyLocationOn(owner.view)) {
			CListGMapView.getMap(owner.view).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(owner.view).setBackgroundResource(
					2130837788);
			CListGMapView.getMap(owner.view).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setMyLocationOn(owner.view, false);
		} else {
			CListGMapView.getMap(owner.view).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(owner.view).setBackgroundResource(
					2130837789);
			CListGMapView.getMap(owner.view).getUiSettings()
					.setCompassEnabled(true);
			CListGMapView.setMyLocationOn(owner.view, true);
			// With no provider enabled, the settings screen opens in place of a zoom, while the
			// layer and compass stay enabled.
			if (!CListGMapView.isLocationProviderEnabled(owner.view)) {
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				owner.view.startActivity(intent);
			} else if (CListGMapView.getLocationClient(owner.view) != null
					&& CListGMapView.getLocationClient(owner.view)
							.isConnected()
					&& CListGMapView.getLocationClient(owner.view)
							.getLastLocation() != null) {
				// Zooms to the last known fix at level 14 only when a connected location client
				// exists and has a fix.
				CListGMapView.getMap(owner.view)
						.animateCamera(
								CameraUpdateFactory
										.newLatLngZoom(
												new LatLng(
														CListGMapView.getLocationClient(
																owner.view)
																.getLastLocation()
																.getLatitude(),
														CListGMapView.getLocationClient(
																owner.view)
																.getLastLocation()
																.getLongitude()),
												14F));
			}
		}
	}
}
