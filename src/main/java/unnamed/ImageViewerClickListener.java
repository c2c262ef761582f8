/*
 * Handles a click on the grid image of a plain ListHolder row by opening ImageViewerActivity. It
 * passes the item's imageSource, the same value loaded into that image, under the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
    ImageViewerClickListener(ListHolder listHolder, FeedItem item) {
        this.listHolder = listHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.listHolder.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.item.imageSource);
        this.listHolder.activity.startActivity(intent);
    }

    private ListHolder listHolder;
    private FeedItem item;
}
