package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager (the SDK is not available here). It checks only that a
 * key is given: an empty key is reported to the listener as a permission error (0).
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        if (key == null || key.length() == 0) {
            listener.onGetPermissionState(0);
            return false;
        }
        return true;
    }
}
