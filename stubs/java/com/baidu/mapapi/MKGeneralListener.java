/* Stand-in for the Baidu map SDK's MKGeneralListener (the SDK can't be had here): told of network and key problems; 0 is no error. */
package com.baidu.mapapi;

public interface MKGeneralListener
{
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
