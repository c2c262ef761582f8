package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's share message request (the SDK can't be had here). */
public final class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }
}
