/*
 * Stand-in for the Baidu map SDK's BMapManager (the SDK can't be had here): starts with a key and
 * tells the listener whether the key is accepted (0) or refused (300, an empty key).
 */
package com.baidu.mapapi;

import android.content.Context;

public final class BMapManager
{
    public BMapManager(Context context)
    {
    }

    public boolean init(String key, MKGeneralListener listener)
    {
        listener.onGetPermissionState(key == null || key.equals("") ? 300 : 0);
        return true;
    }
}
