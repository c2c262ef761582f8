/*
 * Shares a web page to WeChat from a background task. It builds a WXWebpageObject with the link,
 * title and description, downloads and shrinks a thumbnail when there is an image URL, and sends
 * the request through MyApplication.wxApi. toTimeline chooses the timeline scene over a chat
 * session. The download runs in doInBackground, so it stays off the main thread, and errors are
 * only printed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2022977.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask {
    private String imageUrl;
    private String linkUrl;
    private String shareDesc;
    private String shareTitle;
    private boolean toTimeline;

    public WeChatShareTask(String imageUrl, String linkUrl,
                           String shareDesc, String shareTitle, boolean toTimeline) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.shareDesc = shareDesc;
        this.shareTitle = shareTitle;
        this.toTimeline = toTimeline;

    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareDesc;
            Bitmap thumb = null;
            // A null or empty imageUrl, or an image that can't be fetched or decoded, sends the
            // share without a thumbnail.
            if (imageUrl != null && !imageUrl.equals("")) {
                // new URL sits outside the inner try, so a malformed imageUrl goes to the outer
                // catch and no share is sent at all.
                URL url = new URL(imageUrl);
                // try-with-resources closes the stream whether or not decoding succeeds.
                try (InputStream input = url.openStream()) {
                    Bitmap source = BitmapFactory.decodeStream(input);
                    // The thumbnail is forced to 100 x 100 with filtering, whatever the source's
                    // aspect ratio, and the full-size source is recycled straight after.
                    thumb = Bitmap.createScaledBitmap(source, 100, 100, true);
                    source.recycle();
                    msg.thumbData = DensityUtil.bitmapToBytes(thumb, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current time in milliseconds.
            req.transaction = "webpage" == null ? String.valueOf(System
                    .currentTimeMillis())
                    : "webpage" + System.currentTimeMillis();
            req.message = msg;
            // WXSceneTimeline posts to the timeline; WXSceneSession sends to a chat.
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
            MyApplication.wxApi.sendReq(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false whether or not the send succeeded.
        return false;
    }
}
