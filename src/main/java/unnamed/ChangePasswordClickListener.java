/*
 * Handles the submit button on the change-password form: it holds the owning view and both input
 * fields, and each click starts a ChangePasswordTask on a new thread, which reads the fields back
 * through this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022977.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	
	final ChangePasswordView owner;
	final EditText oldPasswordInput;
	final EditText newPasswordInput;
	
	/**
	 * The activity argument is not stored; the task reaches the activity through owner.activity.
	 */
	ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordInput, EditText newPasswordInput) {
		super();
		this.owner = owner;
		this.oldPasswordInput = oldPasswordInput;
		this.newPasswordInput = newPasswordInput;
	}

	@Override
	public final void onClick(View v) {
		// Every click starts its own thread, so repeated clicks send repeated requests.
		new Thread(new ChangePasswordTask(this)).start();
		
	}
	
}
