/*
 * Adapter for a list of ActionItems whose last position is drawn as a fixed options entry. Other
 * rows get the item's title and an icon whose URL is adjusted to the screen density before the
 * activity's image loader fetches it; tapping runs the item through ItemClickListener, while the
 * options entry opens the option list through OptionListClickListener. Rows are recycled through
 * an ItemViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.main;

import java.util.ArrayList;

public final class ItemListAdapter2 extends BaseAdapter {

  final main activity;
  Context context;
  private LayoutInflater inflater;
  private ArrayList items;

  public ItemListAdapter2(main owner, Context context, ArrayList items) {
    this.activity = owner;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    ItemViewHolder holder;
    // Every element, the last included, is cast to ActionItem before the branch, so the list's
    // final element must still be an ActionItem.
    ActionItem actionItem = (ActionItem)this.items.get(position);
    // A recycled view without an ItemViewHolder tag is not reused; a new row is inflated instead.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ItemViewHolder))) {
      holder = new ItemViewHolder(this);
      view = this.inflater.inflate(2130903048, null);
      holder.icon = ((ImageView)view.findViewById(2131296285));
      holder.title = ((TextView)view.findViewById(2131296286));
      view.setTag(holder);
    } else {
      holder = (ItemViewHolder)convertView.getTag();
      view = convertView;
    }
    // The check uses the list size, so with one element the only row is the options entry.
    if (position != this.items.size() - 1) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      String iconUrl = actionItem.iconUrl;
      // Exact density values pick the icon size: 0.75 gives 48x48, 1.0 and any unlisted density
      // give 64x64, 1.5 gives 96x96 and 2.0 gives 128x128; for example ".../32x32/a.png" at
      // density 1.5 becomes ".../96x96/a.png". replace changes every occurrence, and a URL without
      // 32x32 passes through unchanged.
      if (displayMetrics.density == 0.75D) {
        iconUrl = actionItem.iconUrl.replace("32x32", "48x48");
      } else if (displayMetrics.density == 1.0D) {
        iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
      } else if (displayMetrics.density == 1.5D) {
        iconUrl = actionItem.iconUrl.replace("32x32", "96x96");
      } else if (displayMetrics.density == 2.0D) {
        iconUrl = actionItem.iconUrl.replace("32x32", "128x128");
      } else {
        iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
      }
      iconUrl = AppLog.buildImageUrl(this.context, iconUrl, 0, 0);
      this.activity.imageLoader.loadImage(this.context, iconUrl, holder.icon, null, 0, 0, null, 0);
      holder.title.setText(actionItem.title);
      // A new listener is set on each bind because a recycled view would otherwise keep the
      // previous item's action.
      view.setOnClickListener(new ItemClickListener(this, actionItem));
    } else {
      holder.icon.setImageResource(2130837579);
      holder.title.setText(this.activity.getResources().getString(2131165237));
      view.setOnClickListener(new OptionListClickListener(this));
    }
    return view;
  }
}
