/*
 * Adapts a list of FeedItems to grid cells, each a vertical LinearLayout with a MyGridImageView
 * above an HTML-rendered title. getCount, getItem and getView read the list held by reference,
 * which setItems replaces. Cells are clickable only when a CListGridImgTxtView was passed in.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.component.MyGridImageView;
import cn.ralrotra.client2022977.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Grid cells of the grid pages: the item's image above its title. In the image-text grid
 * (gridView set) a tap on a cell runs the item's default action.
 */
public final class ImgTxtGridAdapter extends BaseAdapter {
    CListGridImgTxtView gridView;
    private BaseActivity activity;
    private ArrayList items;

    public ImgTxtGridAdapter(BaseActivity activity, CListGridImgTxtView gridView, ArrayList items) {
        this.activity = activity;
        this.gridView = gridView;
        this.items = items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is built on each call without reusing convertView, and every entry is cast to
        // FeedItem.
        FeedItem item = (FeedItem) this.items.get(position);
        LinearLayout cell = new LinearLayout(this.activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        MyGridImageView image = new MyGridImageView(this.activity, null);
        cell.addView(image);
        // The icon URL goes through AppLog.buildImageUrl with 90 and 90, and activity.defaultImage
        // is passed to the image loader.
        this.activity.imageLoader.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.iconUrl, 90, 90), image, this.activity.defaultImage, 0, 0, null, 0);
        TextView title = new TextView(this.activity);
        title.setText(Html.fromHtml(item.title));
        cell.addView(title);
        // The click runs the first action marked isDefault, else the first action. Example: [A,
        // B(default), C] picks B; [A, B] with neither default picks A; an item with no actions
        // gets no listener.
        if (this.gridView != null && item.actions.size() > 0) {
            ActionItem action = (ActionItem) item.actions.get(0);
            for (Object candidate : item.actions) {
                if (((ActionItem) candidate).isDefault) {
                    action = (ActionItem) candidate;
                    break;
                }
            }
            cell.setOnClickListener(new CListGridImgTxtClickListener(this, action));
        }
        return cell;
    }
}
