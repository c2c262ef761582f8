/*
 * Turns a list of ListItem into rows of item_layout, each with an optional icon, a title, an
 * optional subtitle and an optional detail, coloured by the page theme. Rows are recycled through
 * an ItemViewHolder stored as the view's tag. Every bind attaches a new ItemTouchListener, which
 * restores the row's style and band after a press, and an ItemRowClickListener for that item. The
 * icon size is worked out once in the constructor.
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

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter{
    private ArrayList items;
    private LayoutInflater inflater = null;
    /**
     * The icon's edge length in pixels, used for both the view size and the size requested in the
     * image URL.
     */
    private int iconSize;
    Context context;
    ModuleStyle style;
    final ModulePageLayout layout;

    public ItemListAdapter(ModulePageLayout moduleLayoutView, Context context, ArrayList items, ModuleStyle style) {
        layout = moduleLayoutView;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.style = style;
        // Types 1, 2 and 3 give 32, 64 and 96 dp; any other value falls back to 96 dp.
        switch (style.iconSizeType) {
            case 1:
                iconSize = ViewUtil.dipToPx(this.context, 32);
                break;
            case 2:
                iconSize = ViewUtil.dipToPx(this.context, 64);
                break;
            case 3:
                iconSize = ViewUtil.dipToPx(this.context, 96);
                break;
            default:
                iconSize = ViewUtil.dipToPx(this.context, 96);
                break;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListItem item = (ListItem) items.get(position);

        View v = convertView;

        ItemViewHolder holder = null;
        // A view without a tag is rebuilt as well as a null one, because the holder is read back
        // from the tag.
        if (v == null || v.getTag() == null) {
            v = inflater.inflate(R.layout.item_layout, null);
            // Everything from here to setTag runs only when a row is built, so a recycled row
            // keeps the colours it got then; the even and odd bands below follow each position.
            holder = new ItemViewHolder(this, (byte) 0);
            holder.titleView = (TextView) v.findViewById(R.id.title);
            holder.iconView = (ImageView) v.findViewById(R.id.icon);
            holder.detailView = (TextView) v.findViewById(R.id.detail);
            holder.subtitleView = (TextView) v.findViewById(R.id.subtitle);
            // applyItemStyle styles the row for itemStyle and returns the text colour, which is
            // then used for all three text views.
            int textColor = ModulePageLayout.applyItemStyle(layout, v, style.itemStyle);

            holder.titleView.setTextColor(textColor);
            holder.subtitleView.setTextColor(textColor);
            holder.detailView.setTextColor(textColor);

            // With dividerType 0 the divider is left as the layout defines it and
            // holder.dividerView stays null; 1 uses the primary divider colour and any other value
            // the secondary.
            if (style.dividerType != 0) {
                holder.dividerView = v.findViewById(R.id.divider);
                holder.dividerView.setVisibility(View.VISIBLE);
                if (style.dividerType == 1) {
                    holder.dividerView.setBackgroundColor(ModulePageLayout.getPageTheme(layout).primaryDividerColor);
                } else {
                    holder.dividerView.setBackgroundColor(ModulePageLayout.getPageTheme(layout).secondaryDividerColor);
                }
            }
            v.setTag(holder);
        } else {
            holder = (ItemViewHolder) v.getTag();
        }
        // Styles 8 and 9 alternate the background by the parity of the position, 8 with the band
        // colours and 9 with the stripe colours: position 4 gets the even colour and position 5
        // the odd one.
        if (style.itemStyle > 7) {
            if (style.itemStyle == 8) {
                if (position % 2 == 0) {
                    v.setBackgroundColor(ModulePageLayout.getPageTheme(layout).bandEvenColor);
                } else {
                    v.setBackgroundColor(ModulePageLayout.getPageTheme(layout).bandOddColor);
                }
            } else if (style.itemStyle == 9) {
                if (position % 2 == 0) {
                    v.setBackgroundColor(ModulePageLayout.getPageTheme(layout).stripeEvenColor);
                } else {
                    v.setBackgroundColor(ModulePageLayout.getPageTheme(layout).stripeOddColor);
                }
            }
        }

        // The trailing next icon is hidden on every row.
        v.findViewById(R.id.nextIcon).setVisibility(View.GONE);

        // item.imageUrl must be non-null; an empty string hides the icon, and any other value
        // sizes the icon to iconSize square and loads an image from a URL built for that width.
        if (!item.imageUrl.equals("")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.getLayoutParams().width = iconSize;
            holder.iconView.getLayoutParams().height = iconSize;
            ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, iconSize, 0),
                    holder.iconView, ModulePageLayout.getImageLoadConfig(layout), 0, 0, null, 0);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(Html.fromHtml(item.title));
        // Without a subtitle the title keeps at least two lines; with one, the minimum is removed.
        if (item.subtitle != null && !item.subtitle.equals("")) {
            holder.subtitleView.setText(Html.fromHtml(item.subtitle));
            holder.subtitleView.setVisibility(View.VISIBLE);
            // Resetting to 0 is needed because a recycled row may still carry the two-line minimum
            // from an earlier item.
            holder.titleView.setMinLines(0);
        } else {
            holder.titleView.setMinLines(2);
            holder.subtitleView.setVisibility(View.GONE);
        }
        // The detail is shown only when it is non-null and non-empty, with Html.fromHtml rendering
        // any markup.
        if (item.detail != null && !item.detail.equals("")) {
            holder.detailView.setText(Html.fromHtml(item.detail));
            holder.detailView.setVisibility(View.VISIBLE);
        } else {
            holder.detailView.setVisibility(View.GONE);
        }
        v.setClickable(true);
        // Setting new listeners on each bind replaces the ones from the row's earlier position, so
        // the press styling and the click follow the current item.
        v.setOnTouchListener(new ItemTouchListener(this, position));
        v.setOnClickListener(new ItemRowClickListener(this, item));
        return v;
    }
}
