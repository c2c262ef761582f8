package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's response base class (the SDK can't be had here): errCode 0 ok, -2 cancelled, -4 denied. */
public abstract class BaseResp {
    public int errCode;
}
