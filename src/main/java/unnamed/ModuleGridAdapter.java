/*
 * Adapter for a module grid whose cell size is fixed in the constructor from the page content
 * width, the column count and an image ratio code. getView reuses cells through a
 * ModuleGridViewHolder and picks an image URL from the item or its link target. It loads that
 * image through the page's image loader at the cell size and fills titles from descriptions for
 * display modes 0 and 1.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private int displayMode;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private TextStyle config;
	/**
	 * Cell width and height in pixels, fixed at construction; later changes to the content width
	 * are not picked up.
	 */
	private int itemWidth;
	private int itemHeight;

	/**
	 * Display modes 0, 1 and 3 show titles unless hideTitle is set; mode 2 always
	 * hides them.
	 */
	public ModuleGridAdapter(ModulePageLayout layout, Context context,
			ArrayList items, int displayMode, TextStyle config) {
		super();
		this.displayMode = 0;
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		this.config = config;
		// A column count of 0 or less makes one cell span the whole content width; for example,
		// 720 px over 3 columns gives 240.
		if (config.columns > 0)
			itemWidth = ModulePageLayout.getContentWidth(layout) / config.columns;
		else
			itemWidth = ModulePageLayout.getContentWidth(layout);
		// Height comes from width by ratio code, with integer truncation. At width 240, code 0 or
		// 5 gives 148 (golden ratio), 1 gives 240, 2 gives 180, 3 gives 120, 4 gives 135, 6 gives
		// 40 and 7 gives 80. Unknown codes fall back to 3:4.
		switch (config.imageRatio) {
		case 0:
		case 5:
			itemHeight = 1000 * itemWidth / 1618;
			break;
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = 3 * itemWidth / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = 9 * itemWidth / 16;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = 3 * itemWidth / 4;
			break;
		}
		this.displayMode = displayMode;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleGridViewHolder holder;
		ListItem lt = (ListItem) items.get(position);
		// Image size and title visibility are applied only when a cell is first inflated; recycled
		// cells keep them, which holds because both depend only on values fixed for this adapter.
		if (convertView == null) {
			holder = new ModuleGridViewHolder(this);
			convertView = inflater.inflate(2130903097, null);
			holder.image = (ImageView) convertView
					.findViewById(2131296495);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			holder.title = (TextView) convertView
					.findViewById(2131296318);
			switch (displayMode) {
			default:
				break;

			case 0:
			case 1:
			case 3:
				if (!config.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = itemWidth;
				} else {
					holder.title.setVisibility(View.GONE);
				}
				break;

			case 2:
				holder.title.setVisibility(View.GONE);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ModuleGridViewHolder) convertView.getTag();
		}
		// 本项无图片且链接类型为 2 时，取链接目标的图片
		String imageUrl = "";
		// For a type-2 link with no own image, use the target detail's thumbUrl, or the target's
		// picUrl when there is no detail. Empty values leave imageUrl blank.
		if ((lt.link.type == 2) && (lt.link.target != null)
				&& (lt.imageUrl.equals(""))) {
			if (lt.link.target.detail != null) {
				if (!lt.link.target.detail.thumbUrl.equals(""))
					imageUrl = lt.link.target.detail.thumbUrl;
			} else if (!lt.link.target.picUrl.equals(""))
				imageUrl = lt.link.target.picUrl;
		} else {
			imageUrl = lt.imageUrl;
		}

		if (!imageUrl.equals("")) {
			// The URL goes through buildImageUrl with the cell's width and height.
			ModulePageLayout.getImageLoader(layout).loadImage(
					context,
					AppLog.buildImageUrl(context, imageUrl, itemWidth, itemHeight),
					holder.image, ModulePageLayout.getDefaultImage(layout), 0,
					0, null, 0);
		} else {
			// A recycled cell drops the picture of the item it showed before.
			holder.image.setImageDrawable(null);
		}
		// Only modes 0 and 1 (or a negative mode) fill the text, hiding the title when the
		// description is empty; mode 3 keeps the title visible but sets no text here.
		if ((displayMode <= 1) && !config.hideTitle) {
			if (!lt.description.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(lt.description));
			} else {
				holder.title.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
