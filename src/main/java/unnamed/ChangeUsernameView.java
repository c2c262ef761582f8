/*
 * Inflates the change-username form, connects its submit text to a ChangeUsernameClickListener
 * with the password and name fields, and sets the page title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.ChangeUsernameActivity;
import unnamed.R;

public final class ChangeUsernameView extends RelativeLayout {

	/**
	 * The task uses this field to post messages and to finish the activity.
	 */
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903052, this);
		EditText passwordInput = (EditText) findViewById(R.id.change_username_password);
		EditText usernameInput = (EditText) findViewById(R.id.change_username_username);
		TextView submitInput = (TextView) findViewById(R.id.change_username_submit);
		submitInput.setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordInput, usernameInput));
		
		String title = getResources().getString(2131165329);
		activity.setPageTitle(title, null);
	}
	
}
