package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's media message (the SDK can't be had here). */
public final class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
    }
}
