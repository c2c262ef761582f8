package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager (the SDK is not available here). It checks only that a
 * key is given, and reports the permission state to the listener: 0 for a key, an error (1) for an
 * empty key.
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        if (key == null || key.length() == 0) {
            listener.onGetPermissionState(1);
            return false;
        }
        listener.onGetPermissionState(0);
        return true;
    }
}
