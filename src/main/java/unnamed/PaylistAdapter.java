/*
 * Adapts the activity's payList of OrderInfo entries into rows that show a payment logo and the
 * entry's orderId. Each row sends clicks to a PaylistClickListener that holds its position. The
 * list field refers to the activity's own list, so changes to payList appear on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022977.PaylistActivity;
import cn.ralrotra.client2022977.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter{
	
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	
	  public PaylistAdapter(PaylistActivity myPaylistActivity, Context c){
		  activity = myPaylistActivity;
		  items = myPaylistActivity.payList;
	      context = c;
	    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	  }

	public final int getCount(){
	    return items.size();
	  }

	public final Object getItem(int i){
	    return items.get(i);
	  }

	public final long getItemId(int i){
	    // The id is simply the row position.
	    return i;
	  }

	public final View getView(final int position,View convertview,ViewGroup parent){
	    // Each call inflates a fresh row; convertview is not used.
	    View layoutInflater=inflater.inflate(R.layout.paylist_item,null);
	    ImageView imageView=((ImageView)layoutInflater.findViewById(R.id.logo));
	    TextView textView=(TextView)layoutInflater.findViewById(R.id.type);
	    // The logo is looked up by name as drawable paylogo_ followed by the amount, so amount 1
	    // uses paylogo_1; getIdentifier returns 0 when no drawable has that name.
	    imageView.setImageResource(
	    		activity.getResources().getIdentifier("paylogo_"+((OrderInfo)items.get(position)).amount, "drawable", activity.getPackageName())
	    		);
	    textView.setText(((OrderInfo)items.get(position)).orderId);
	    layoutInflater.setOnClickListener(new PaylistClickListener(this, position));
	    
	    return layoutInflater;
	}

}
