/*
 * Inflates the change-password form, connects its submit text to a ChangePasswordClickListener
 * with both password fields, and sets the page title on the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.ChangePasswordActivity;
import unnamed.R;

public final class ChangePasswordView extends RelativeLayout {

	/**
	 * The task reads this field to get the activity's handler and to finish the activity after a
	 * successful change.
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903057, this);
		
		EditText oldPasswordInput= (EditText) findViewById(R.id.change_password_old);
		EditText newPasswordInput= (EditText) findViewById(R.id.change_password_new);
		TextView submitInput = (TextView) findViewById(R.id.change_password_submit);
		submitInput.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordInput, newPasswordInput));
		
		String title = getResources().getString(2131165330);
		activity.setPageTitle(title, null);
	}
	
}
