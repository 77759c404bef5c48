/*
 * Receives general status events from the Baidu map SDK. Each network-state callback logs its
 * error code and shows a network-error toast. Each permission callback logs its code, and any
 * nonzero code also shows the toast and marks the map as not authorized in the application.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int error) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
        // The application context is used because this listener holds no activity.
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // Any code but 0 (the key was accepted) shows the toast and clears mapAuthorized.
        if (error != 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}
