package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the WeChat SDK's API handle (the SDK can't be had here); made by WXAPIFactory. */
public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
