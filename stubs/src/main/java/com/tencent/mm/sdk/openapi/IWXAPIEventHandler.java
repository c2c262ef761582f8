package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's callback interface (the SDK can't be had here). */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
