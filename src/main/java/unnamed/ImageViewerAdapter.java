/*
 * Supplies the rows of the image viewer's menu list from a list of ActionItem objects. Row views
 * are reused through an ImageViewHolder kept in the view's tag. Each row's displayType picks its
 * icon, label and click listener: 100 returns to the main screen via MainLaunchListener, and 105
 * starts sharing via ImageShareClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.ImageViewerActivity;
import cn.ralrotra.client2022977.R;

import java.util.ArrayList;

public final class ImageViewerAdapter extends BaseAdapter {
    
    /**
     * The listeners this adapter creates read activity and context from it.
     */
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    
    public ImageViewerAdapter(ImageViewerActivity imageViewerActivity, Context context, ArrayList items) {
        this.activity = imageViewerActivity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The id is the position, so a row's id changes if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        View v = convertView;
        // A recycled view is reused only if its tag is an ImageViewHolder. Otherwise the row
        // layout is inflated fresh and a new holder is tagged onto it.
        if(v != null && v.getTag() != null && v.getTag() instanceof ImageViewHolder) {
            holder = (ImageViewHolder)v.getTag();
        } else {
            holder = new ImageViewHolder(this);
            v = inflater.inflate(R.layout.list_item_image, null);
            holder.imageView = (ImageView)v.findViewById(R.id.action_item_icon);
            holder.textView = (TextView)v.findViewById(R.id.action_item_title);
            v.setTag(holder);
        }
        // items must hold only ActionItem objects, or this cast throws.
        ActionItem item = (ActionItem)items.get(position);
        // Only displayType 100 and 105 set the row's content. For any other value, the row keeps
        // what the inflated or recycled view already shows.
        switch(item.displayType) {
	        case 100:
	            holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_menu_home));
	            holder.textView.setText(activity.getResources().getString(R.string.mainpage));
                v.setOnClickListener(new MainLaunchListener(this));
	            break;
	        case 105:
	            holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_menu_share));
	            holder.textView.setText(activity.getResources().getString(R.string.sharetofriends));
                v.setOnClickListener(new ImageShareClickListener(this));
	            break;
        }
        return v;
    }
    
}
