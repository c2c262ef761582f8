package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's request base class (the SDK can't be had here). */
public abstract class BaseReq {
    public String transaction;
}
