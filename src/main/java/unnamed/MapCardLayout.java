/*
 * Inflates the map card page and registers its logo, title, address, date and phone views and the
 * phone row with MapCardActivity through static setters, then asks the activity to load the card.
 * MapCardTask reads these same views back through the matching getters, so they must be set before
 * the card is filled in.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.MapCardActivity;
import cn.ralrotra.client2022977.R;

public final class MapCardLayout extends LinearLayout{

	public MapCardLayout(MapCardActivity mapcardActivity, Context context) {
		super(context);
		inflate(context, R.layout.mapcard, this);
		
		MapCardActivity.setLogoView(mapcardActivity, (ImageView) findViewById(2131296474));
	    MapCardActivity.setTitleView(mapcardActivity, (TextView) findViewById(R.id.title));
	    MapCardActivity.setAddressView(mapcardActivity, (TextView) findViewById(R.id.mapcard_address));
	    MapCardActivity.setDateView(mapcardActivity, (TextView) findViewById(R.id.mapcard_date));
	    MapCardActivity.setTelView(mapcardActivity, (TextView) findViewById(R.id.mapcard_tel));
	    MapCardActivity.setTelLayout(mapcardActivity, (RelativeLayout) findViewById(R.id.home_cell));
	  
	    // Called last, after all views are registered.
	    MapCardActivity.loadCard(mapcardActivity);
		
	}
}
