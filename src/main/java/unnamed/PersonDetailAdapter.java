/*
 * List adapter that turns WeiboItem entries from a raw list into rows, caching a ViewHolder in
 * each row's tag. A row shows avatar, name, time and body only when each is non-empty. Below these
 * it shows the item's own image, or if there is none its quoted item block, or neither. Images
 * load through the activity's image loader at pixel sizes computed from dp. Tapping an image opens
 * ImageViewDialogActivity through the click listeners made here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {

	/**
	 * Raw list; getView casts each element to WeiboItem, so any other type throws
	 * ClassCastException. Null entries are handled in getView.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the image click listeners can start activities with it.
	 */
	BaseActivity activity;

	public PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity,ArrayList items) {
		this.items = items;
		this.activity=activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * The position must lie within 0 to size minus one, or the list's get throws.
	 */
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so an id follows the slot, not the item, when the list
	 * changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		WeiboItem weibo = (WeiboItem) items.get(position);
		// A null entry gives back the recycled view as it was, without binding anything.
		if (weibo == null)
			return convertView;
		ViewHolder holder = null;

		// A new row is inflated when nothing is recycled or the recycled view's tag is not a
		// ViewHolder.
		if (convertView == null || convertView.getTag() == null
				|| !(convertView.getTag() instanceof ViewHolder)) {
			holder = new ViewHolder(this, (byte) 0);
			// Inflating with a null parent means the list does not apply the layout root's layout
			// parameters.
			convertView = inflater.inflate(R.layout.weibo_item, null);

			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.quoteLayout = (RelativeLayout) convertView
					.findViewById(R.id.quote_layout);
			holder.quoteName = (TextView) convertView
					.findViewById(R.id.quote_name);
			holder.quoteText = (TextView) convertView
					.findViewById(R.id.quote_text);
			holder.quoteImage = (ImageView) convertView
					.findViewById(R.id.quote_image);
			holder.body = (TextView) convertView.findViewById(R.id.body);
			holder.quoteCommentCount = (TextView) convertView
					.findViewById(R.id.quote_comment_count);
			holder.quoteRepostCount = (TextView) convertView
					.findViewById(R.id.quote_repost_count);

			// Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each text field is compared to "" with equals, so a null field throws
		// NullPointerException. Both branches set visibility because a recycled row may still hold
		// the previous item's state.
		if (!weibo.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			// The avatar is requested as a square of 32 dp converted to pixels, which is passed as
			// both width and height.
			int w = ViewUtil.dipToPx(activity, 32.0F);

			// The last four arguments are passed as zeros and null, the same as for every image in
			// this adapter.
			activity.imageLoader.loadImage(activity,
					AppLog.buildImageUrl(activity, weibo.avatarUrl, w, w), holder.avatar,
					activity.imageOptions, 0, 0, null, 0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}

		if (!weibo.name.equals("")) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(weibo.name);
		} else {
			holder.name.setVisibility(View.GONE);
		}

		if (!weibo.time.equals("")) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(weibo.time);
		} else {
			holder.time.setVisibility(View.GONE);
		}

		// The item's own image takes priority: when it is present, the quote block is hidden even
		// if the item also has a quote.
		if (!weibo.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			holder.quoteLayout.setVisibility(View.GONE);

			// Content images use a 150 dp square, larger than the avatar's 32 dp.
			int w = ViewUtil.dipToPx(activity, 150.0F);

			activity.imageLoader.loadImage(activity,
					AppLog.buildImageUrl(activity, weibo.imageUrl, w, w), holder.image,
					activity.imageOptions, 0, 0, null, 0);

			// A new listener is set on every bind, so a recycled row opens this item's image and
			// not a previous one.
			holder.image.setOnClickListener(new ImageOpenClickListener(this, weibo));
		} else if (weibo.quote == null) {
			// With neither an image nor a quote, both slots are hidden.
			holder.quoteLayout.setVisibility(View.GONE);
			holder.image.setVisibility(View.GONE);
		} else {
			// Reached only when the item has no own image but does have a quote.
			holder.quoteLayout.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);

			if (weibo.quote != null) {
				QuotedItem quote = weibo.quote;

				// The quote's fields follow the same rule as the row's: an empty string hides its
				// view.
				if (!quote.name.equals("")) {
					holder.quoteName.setVisibility(View.VISIBLE);
					holder.quoteName.setText(quote.name);
				} else {
					holder.quoteName.setVisibility(View.GONE);
				}

				if (!quote.text.equals("")) {
					holder.quoteText.setVisibility(View.VISIBLE);
					holder.quoteText.setText(quote.text);
				} else {
					holder.quoteText.setVisibility(View.GONE);
				}

				if (!quote.imageUrl.equals("")) {
					holder.quoteImage.setVisibility(View.VISIBLE);

					int w = ViewUtil.dipToPx(activity, 150.0F);

					activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, quote.imageUrl, w,
							w), holder.quoteImage,
							activity.imageOptions, 0, 0, null, 0);
					// Bound on every bind for the same reason as the main image listener.
					holder.quoteImage.setOnClickListener(new QuoteImageClickListener(this, quote));
				} else {
					holder.quoteImage.setVisibility(View.GONE);
				}

				// The count is appended straight after the label string with no separator added,
				// and the same holds for reposts below.
				holder.quoteCommentCount.setText(activity
						.getString(R.string.weibo_comment_count)
						+ quote.comments);
				holder.quoteRepostCount.setText(activity
						.getString(R.string.weibo_repost_count)
						+ quote.reposts);
			}
		}

		// The body is bound last, and like the other fields it is hidden when empty.
		if (!weibo.body.equals("")) {
			holder.body.setVisibility(View.VISIBLE);
			holder.body.setText(weibo.body);
		} else {
			holder.body.setVisibility(View.GONE);
		}

		// A new touch listener and click listener replace the old ones on each bind; the click
		// listener is tied to this item.
		convertView.setOnTouchListener(new ItemTouchListener(this));

		convertView.setBackgroundColor(convertView.getResources().getColor(
		R.color.background_color));

		// The row is made clickable explicitly so that it receives the click set just below.
		convertView.setClickable(true);
		convertView.setOnClickListener(new ItemClickListener(this, weibo));

		return convertView;
	}

}
