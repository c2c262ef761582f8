/*
 * Handles the submit button on the change-username form: it keeps the owning view and both fields,
 * and each click starts a ChangeUsernameTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022977.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
	
	final ChangeUsernameView owner;
	final EditText passwordInput;
	final EditText newNameInput;
	
	/**
	 * The activity argument is not stored; the task reaches it through owner.activity.
	 */
	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText passwordInput, EditText newNameInput) {
		super();
		this.owner = owner;
		this.passwordInput = passwordInput;
		this.newNameInput = newNameInput;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ChangeUsernameTask(this)).start();
		
	}
	
}
