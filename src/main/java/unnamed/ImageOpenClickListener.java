/*
 * On a tap, opens ImageViewDialogActivity for a list item's own image, passing the item's image
 * URL under the "SourceID" extra; the adapter supplies the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewDialogActivity;

	final class ImageOpenClickListener implements View.OnClickListener{
		private PersonDetailAdapter adapter;
		private WeiboItem item;
		ImageOpenClickListener(PersonDetailAdapter adapter, WeiboItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View view) {
			// 弹出全局图片显示对话框
			Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
			intent.putExtra("SourceID", item.imageUrl);
			this.adapter.activity.startActivity(intent);

		}
	}
