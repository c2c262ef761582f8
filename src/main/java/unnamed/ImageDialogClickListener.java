/*
 * Handles a click on the main image of a ListHolder status row by opening ImageViewDialogActivity
 * with the status imageUrl under SourceID. It is attached only when there is no retweet and that
 * URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewDialogActivity;

final class ImageDialogClickListener implements View.OnClickListener {
    ImageDialogClickListener(ListHolder listHolder, FeedItem item) {
        this.listHolder = listHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.listHolder.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.weibo.status.imageUrl);
        this.listHolder.activity.startActivity(intent);
    }

    private ListHolder listHolder;
    private FeedItem item;
}
