/*
 * When submit is tapped, reads and trims the four form fields and, if username and password are
 * both non-empty, runs RegTask on a new thread. Otherwise the tap has no visible effect.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022977.RegActivity;

final class RegSubmitListener implements android.view.View.OnClickListener {

	final RegLayout layout;
	private EditText phone;
	private EditText password;
	private EditText username;
	private EditText email;
	
	RegSubmitListener(RegLayout regLayout, RegActivity activity, EditText et_username, EditText et_password, EditText et_phone, EditText et_email){
		layout = regLayout;
		username = et_username;
		password = et_password;
		phone = et_phone;
		email = et_email;
	}
	
	@Override
	public final void onClick(View view) {
		
		String usernameVal = this.username.getText().toString().trim();
		String passwordVal = this.password.getText().toString().trim();
		String phoneVal = this.phone.getText().toString().trim();
		String emailVal = this.email.getText().toString().trim();
				
		// Only username and password are required; phone and email may be empty, and RegTask
		// leaves empty ones out of the request.
		if ((usernameVal != null) && (passwordVal != null) && (!usernameVal.equals("")) && (!passwordVal.equals(""))) {
			Thread thread = new Thread(new RegTask(this, usernameVal, passwordVal, phoneVal, emailVal));
			thread.start();
		}
		
	}

}
