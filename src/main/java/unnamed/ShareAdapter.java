/*
 * Adapts a list of ShareItem entries into share_item rows with an icon and a label, reusing
 * recycled rows through a ShareViewHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
	
	private List items;
    private Context context;
    private LayoutInflater inflater;
	private ShareActivity activity;


    /**
     * The list is held by reference, so the adapter shows whatever the passed list contains when
     * it draws.
     */
    public ShareAdapter(ShareActivity activity, Context context, List authorList){
    	super();
    	
    	this.activity = activity;
    	
    	this.context = context;
    	this.items = authorList;
    	this.inflater = LayoutInflater.from(this.context);
    }
    
    public final int getCount() {
    	return this.items.size();
    }

    public final Object getItem(int position) {
    	return this.items.get(position);
    }

    public final long getItemId(int position) {
    	return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
    	
    	View view;
        ShareViewHolder viewHolder;
        // A new row is inflated and its icon and label views are looked up once; storing the
        // holder as the tag lets later reuse skip findViewById.
        if (convertView == null){
            viewHolder = new ShareViewHolder(this.activity);
            view = this.inflater.inflate(R.layout.share_item, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.label = (TextView) view.findViewById(R.id.label);
            view.setTag(viewHolder);
        }else{
            view = convertView;
            // A recycled view must come from this adapter, since its tag is cast to
            // ShareViewHolder.
            viewHolder = (ShareViewHolder) view.getTag();
        }
        
        // Both fields are set on every call because a recycled row still shows its previous item;
        // the Integer icon id is unboxed here.
        viewHolder.icon.setImageResource(((ShareItem)this.items.get(position)).iconRes.intValue());
        viewHolder.label.setText(((ShareItem)this.items.get(position)).label);
        return view;
    }
}
