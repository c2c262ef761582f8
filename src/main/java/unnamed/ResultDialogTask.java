/*
 * Shows the outcome of an action. When the result carries actions, it opens AlertDialogActivity
 * with the return code, the status and the first action. Otherwise it shows a plain alert whose
 * message is the return code and whose single button is handled by ReturnToMainClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2022977.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogTask implements Runnable {
	final ActionProgressThread owner;
	final SelectionData result;
	
	ResultDialogTask(ActionProgressThread owner, SelectionData result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
	    if (result.actions != null
	            && result.actions.size() > 0) {
	        Intent intent = new Intent(owner.activity,
	                AlertDialogActivity.class);
	        intent.putExtra("ReturnCode",
	                result.returnCode);
	        intent.putExtra("Status",
	                result.status);
	        intent.putExtra(
	                "UIControl",
	                ((ActionItem) result.actions
	                        .get(0)).uiControl);
	        // Only the first action is sent, and it is cast to Serializable, so ActionItem must
	        // implement it for this extra to be added.
	        intent.putExtra("ActionItem",
	                (Serializable) result.actions
	                        .get(0));
	        // Request code 60234 lets the owner's activity recognise this result in
	        // onActivityResult.
	        owner.activity.startActivityForResult(
	                intent, 60234);
	    } else {
	        new AlertDialog.Builder(
	                owner.activity)
	                .setIcon(2130837615)
	                .setTitle(2131165219)
	                .setMessage(result.returnCode)
	                .setNegativeButton(
	                        2131165220,
	                        new ReturnToMainClickListener(
	                                this))
	                .show();
	    }
	}
}
