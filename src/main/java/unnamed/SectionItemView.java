/*
 * Inflates a section row and exposes its container view and title text as public fields for
 * callers to fill in; the activity argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import unnamed.R;

public final class SectionItemView extends LinearLayout {

	public View container;
	public TextView titleText;
	
	public SectionItemView(BaseActivity activity, Context context) {
		super(context);
		inflate(context, 2130903130, this);
		container = findViewById(R.id.sectionitemview_container);
		titleText = (TextView) findViewById(R.id.sectionitemview_title);
	}
	
}
