package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's general listener (the SDK itself is not available here):
 * BMapManager reports the network state and the key's permission state through it.
 */
public interface MKGeneralListener {
    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}
