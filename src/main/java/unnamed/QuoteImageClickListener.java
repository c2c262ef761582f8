/*
 * On a tap, opens ImageViewDialogActivity for a quoted item's image, passing the quote's image URL
 * under the "SourceID" extra; the adapter supplies the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.ImageViewDialogActivity;

	final class QuoteImageClickListener implements View.OnClickListener{
		private PersonDetailAdapter adapter;
		private QuotedItem quote;
		QuoteImageClickListener(PersonDetailAdapter adapter, QuotedItem quote) {
			this.adapter = adapter;
			this.quote = quote;
		}

		@Override
		public void onClick(View view) {
			// 弹出全局图片显示对话框
			Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
			intent.putExtra("SourceID", quote.imageUrl);
			adapter.activity.startActivity(intent);}
	}
