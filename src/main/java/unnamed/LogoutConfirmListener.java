/*
 * Carries out a confirmed logout. It clears the in-memory login string and blanks the loginstr,
 * username and password keys that UserInfoView reads. It also clears TSID and haveSend in the
 * default preferences file, then closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

	final class LogoutConfirmListener implements DialogInterface.OnClickListener {
		private LoginStatusClickListener parent;
		
		LogoutConfirmListener(LoginStatusClickListener parent) {
			this.parent = parent;
		}
		
		@Override
		public final void onClick(
		        DialogInterface dialog, int which) {
		    ApiConfig.loginString = "";
		    SharedPreferences.Editor editor = parent.userInfoView.activity
		            .getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		    editor.putString("loginstr", "");
		    editor.putString("username", "");
		    editor.putString("password", "");
		    // commit writes synchronously, so the blanked keys are stored before the activity
		    // closes.
		    editor.commit();
		    // Result 1 is set before finish so the calling activity receives it in
		    // onActivityResult.
		    parent.userInfoView.activity.setResult(1);
		    SharedPreferences preferences = parent.userInfoView.activity
		            .getBaseContext().getSharedPreferences(
		                    "cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
		    PreferenceHelper helper = new PreferenceHelper(preferences);
		    helper.putString("TSID", "");
		    helper.putBoolean("haveSend", false);
		    parent.userInfoView.activity.finish();
		}
	}
