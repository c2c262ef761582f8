/*
 * Builds a vertical native page from a JSON description. The constructor applies the theme and
 * padding, then adds one view per module in array order. addModule parses each module's items and
 * styles and either builds a whole-module view (types 1–7 and 13) or hands each item to
 * addItemModule; types it does not know add nothing. The adapters and listeners reach the
 * activity, image loader, widths and theme through the static accessors.
 */
package cn.ralrotra.client2022977.component;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.R;
import unnamed.AppLog;
import unnamed.EditTextLayout;
import unnamed.FrameTextLayout;
import unnamed.FrameTextOnlyLayout;
import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryLayout;
import unnamed.GalleryPagerLayout;
import unnamed.GalleryScrollTask;
import unnamed.GallerySelectionListener;
import unnamed.ImageFrameLayout;
import unnamed.ImageFrameOnlyLayout;
import unnamed.ImageLoader;
import unnamed.ItemListAdapter;
import unnamed.ListItem;
import unnamed.ListPageLayout;
import unnamed.ModuleFifthTapListener;
import unnamed.ModuleFirstTapListener;
import unnamed.ModuleFourthTapListener;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleGridLayout;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListLayout;
import unnamed.ModuleSecondTapListener;
import unnamed.ModuleStyle;
import unnamed.ModuleThirdTapListener;
import unnamed.PageTheme;
import unnamed.ScaledViewLayout;
import unnamed.SearchClickListener;
import unnamed.StyledTextLayout;
import unnamed.TextStyle;
import unnamed.ViewUtil;

/**
 * Native module page: one view per module of the page description (/content/Detail "modules",
 * each {type, style (TextStyle), itemStyle (ModuleStyle), items (ListItem), layout}), one under
 * the other. Types: 1 auto-scrolling gallery, 2 paged gallery with dots, 3 grid, 4 list, 5 list
 * page, 6 search box, 7 buttons, 8 text, 9 text only, 10 styled texts, 11 image, 12 image only,
 * 13 named layout. Taps on buttons, texts and images run the item's actions (plain text only shows).
 */
public class ModulePageLayout extends LinearLayout {
	private BaseActivity activity;
	private PageTheme pageTheme;
	private int pageWidth;
	/**
	 * Screen width minus the padding on both sides; images are sized against it.
	 */
	private int contentWidth;

	public ModulePageLayout(BaseActivity activity, JSONObject page) throws JSONException {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		pageTheme = new PageTheme(page.optJSONObject("theme"));
		setBackgroundColor(pageTheme.backgroundColor);
		// Full display width, not the measured width of a parent.
		pageWidth = activity.getResources().getDisplayMetrics().widthPixels;
		int padding = ViewUtil.dipToPx(activity, 5);
		setPadding(padding, padding, padding, padding);
		// For example, 1080 px at density 3 gives padding 15 and contentWidth 1050.
		contentWidth = pageWidth - 2 * padding;
		JSONArray modules = page.optJSONArray("modules");
		// A missing "modules" gives an empty page; an entry that is not an object throws
		// JSONException and the constructor fails.
		for (int i = 0; modules != null && i < modules.length(); i++) {
			addModule(modules.getJSONObject(i));
		}
	}

	private void addModule(JSONObject module) throws JSONException {
		ArrayList items = new ArrayList();
		JSONArray list = module.optJSONArray("items");
		// Same as for modules: a missing "items" gives an empty list.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ListItem(list.getJSONObject(i)));
		}
		TextStyle config = new TextStyle(module.optJSONObject("style"));
		ModuleStyle style = new ModuleStyle(module.optJSONObject("itemStyle"));
		// A missing type reads as 0, which reaches the default branch and then adds nothing.
		int type = module.optInt("type");
		switch (type) {
		case 1: {
			GalleryLayout holder = new GalleryLayout(this, activity);
			holder.gallery.setAdapter(new ModuleGridAdapter(this, activity, items, 2, config));
			holder.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(holder);
			// Starts a new background thread for each gallery module; nothing here stops it.
			new Thread(new GalleryAutoScrollTask(this, holder, items, config)).start();
			break;
		}
		case 2: {
			GalleryPagerLayout holder = new GalleryPagerLayout(this, activity);
			holder.gallery.setAdapter(new ModuleGridAdapter(this, activity, items, 2, config));
			holder.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			holder.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, holder));
			// One dot per item.
			holder.pointPageView.setPageCount(items.size());
			addView(holder);
			new Thread(new GalleryScrollTask(this, holder, items)).start();
			break;
		}
		case 3: {
			ModuleGridLayout holder = new ModuleGridLayout(this, activity);
			// A column count of 0 or less falls back to one column.
			holder.grid.setNumColumns(config.columns > 0 ? config.columns : 1);
			holder.grid.setAdapter(new ModuleGridAdapter(this, activity, items, 0, config));
			holder.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(holder);
			break;
		}
		case 4: {
			ModuleListLayout holder = new ModuleListLayout(this, activity);
			holder.list.setAdapter(new ItemListAdapter(this, activity, items, style));
			addView(holder);
			break;
		}
		case 5: {
			ListPageLayout holder = new ListPageLayout(this, activity);
			holder.listView.setAdapter(new ItemListAdapter(this, activity, items, style));
			addView(holder);
			break;
		}
		case 6: {
			EditTextLayout holder = new EditTextLayout(this, activity);
			holder.label.setText(module.optString("title"));
			Button search = new Button(activity);
			search.setText(R.string.module_search);
			search.setOnClickListener(new SearchClickListener(this, holder, config));
			holder.addView(search);
			addView(holder);
			break;
		}
		case 7: {
			LinearLayout row = new LinearLayout(activity);
			for (int i = 0; i < items.size(); i++) {
				ListItem item = (ListItem) items.get(i);
				ImgTxtButton button = new ImgTxtButton(activity, null);
				// An empty imageUrl makes a text-only button with the image hidden.
				button.setContent(Html.fromHtml(item.title), !item.imageUrl.equals(""));
				// Each button asks for an image of its share of the width; items.size() is at
				// least 1 inside the loop. Example: 1050 / 4 gives 262.
				loadImage(item, button.image, contentWidth / items.size());
				button.setOnClickListener(new ModuleFirstTapListener(this, item));
				// Width 0 with weight 1 splits the row equally among the buttons.
				row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(row);
			break;
		}
		case 13:
			addView(new ScaledViewLayout(this, activity, module.optString("layout")));
			break;
		default:
			for (int i = 0; i < items.size(); i++) {
				// Types 8 to 12 give one view per item; an empty items list adds nothing.
				addItemModule(type, (ListItem) items.get(i), style);
			}
			break;
		}
	}

	private void addItemModule(int type, ListItem item, ModuleStyle style) {
		View view = null;
		switch (type) {
		case 8: {
			FrameTextLayout holder = new FrameTextLayout(this, activity);
			holder.textView.setText(Html.fromHtml(item.title));
			holder.textView.setTextColor(pageTheme.textColor);
			holder.setOnClickListener(new ModuleThirdTapListener(this, item));
			view = holder;
			break;
		}
		case 9: {
			FrameTextOnlyLayout holder = new FrameTextOnlyLayout(this, activity);
			holder.textView.setText(Html.fromHtml(item.title));
			holder.textView.setTextColor(pageTheme.textColor);
			view = holder;
			break;
		}
		case 10: {
			StyledTextLayout holder = new StyledTextLayout(this, activity, style, false);
			holder.textView.setText(Html.fromHtml(item.title));
			holder.setOnClickListener(new ModuleFourthTapListener(this, item));
			view = holder;
			break;
		}
		case 11: {
			ImageFrameLayout holder = new ImageFrameLayout(this, activity);
			loadImage(item, holder.frameImage, contentWidth);
			holder.setOnClickListener(new ModuleSecondTapListener(this, item));
			view = holder;
			break;
		}
		case 12: {
			ImageFrameOnlyLayout holder = new ImageFrameOnlyLayout(this, activity);
			loadImage(item, holder.frameImage, contentWidth);
			holder.setOnClickListener(new ModuleFifthTapListener(this, item));
			view = holder;
			break;
		}
		default:
			// Unknown types return before addView, so view is never null when added.
			return;
		}
		addView(view);
	}

	private void loadImage(ListItem item, android.widget.ImageView target, int width) {
		// An empty URL skips loading, and the ImageView keeps whatever it already showed.
		if (!item.imageUrl.equals("")) {
			// Requests the image at the given width and passes 0 as the second size.
			activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, item.imageUrl, width, 0),
					target, activity.defaultImage, 0, 0, null, 0);
		}
	}

	/** Background of a row by item style: style 0 takes the page background. Returns the text colour. */
	public static int applyItemStyle(ModulePageLayout layout, View view, int itemStyle) {
		// Other styles leave the background as it is; the theme's text colour is returned in every
		// case.
		if (itemStyle == 0) {
			view.setBackgroundColor(layout.pageTheme.backgroundColor);
		}
		return layout.pageTheme.textColor;
	}

	/**
	 * These static getters give the adapters and listeners access to the private fields and to the
	 * activity's image tools.
	 */
	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.contentWidth;
	}

	public static int getPageWidth(ModulePageLayout layout) {
		return layout.pageWidth;
	}

	public static PageTheme getPageTheme(ModulePageLayout layout) {
		return layout.pageTheme;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Object getDefaultImage(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static Object getImageLoadConfig(ModulePageLayout layout) {
		return layout.activity.imageOptions;
	}
}
