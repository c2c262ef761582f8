/*
 * Caches a share row's icon and label views so ShareAdapter can reuse recycled rows without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.ShareActivity;

public final class ShareViewHolder {
	ImageView icon;
	TextView label;

	ShareViewHolder(ShareActivity activity){

	}
}
