package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's web page object (the SDK can't be had here). */
public final class WXWebpageObject {
    public String webpageUrl;
}
