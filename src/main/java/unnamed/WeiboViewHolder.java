package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a weibo row of ListHolder, kept as the row's tag.
 */
final class WeiboViewHolder {
    ImageView avatar;
    ImageView image;
    TextView name;
    TextView text;
    TextView source;
    TextView repostCount;
    TextView commentCount;
    RelativeLayout retweetLayout;
    TextView retweetAuthor;
    TextView retweetText;
    ImageView retweetImage;

    WeiboViewHolder(ListHolder holder, byte unused) {
    }
}
