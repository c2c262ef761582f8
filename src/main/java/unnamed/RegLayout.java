/*
 * Builds the registration form: inflates it, finds the username, password, phone and email fields,
 * passes them to a RegSubmitListener on the submit button, and titles the page. The listener reads
 * the fields only when submit is tapped, so it sends their values at that moment.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.RegActivity;

public final class RegLayout extends RelativeLayout {

	final RegActivity activity;

	public RegLayout(RegActivity regActivity, Context context) {
		super(context);
		
		this.activity = regActivity;

		inflate(context, R.layout.reg_form, this);
		EditText ett_username = (EditText) findViewById(R.id.ett_username);
		EditText ett_password = (EditText) findViewById(R.id.ett_password);
		EditText ett_phone = (EditText) findViewById(R.id.ett_phone);
		EditText ett_email = (EditText) findViewById(R.id.ett_email);
		TextView btn_submit = (TextView) findViewById(R.id.btn_submit);
		
		btn_submit.setOnClickListener(new RegSubmitListener(this, regActivity, ett_username, ett_password, ett_phone, ett_email));
		regActivity.setPageTitle(getResources().getString(R.string.reg_new_user), null);
	}
}
