package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2022977.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogTask implements Runnable {
	final ActionProgressThread owner;
	final ActionResult result;
	
	ResultDialogTask(ActionProgressThread owner, ActionResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
	    // When actions exist, only the first is forwarded to AlertDialogActivity, along with
	    // returnCode, status and its UI control.
	    if (result.data.actions != null
	            && result.data.actions.size() > 0) {
	        Intent intent = new Intent(owner.activity,
	                AlertDialogActivity.class);
	        intent.putExtra("ReturnCode",
	                result.data.returnCode);
	        intent.putExtra("Status",
	                result.data.status);
	        intent.putExtra(
	                "UIControl",
	                ((ActionItem) result.data.actions
	                        .get(0)).uiControl);
	        // The cast requires the ActionItem to be Serializable, otherwise it throws
	        // ClassCastException.
	        intent.putExtra("ActionItem",
	                (Serializable) result.data.actions
	                        .get(0));
	        // Request code 60234 identifies this result in onActivityResult.
	        owner.activity.startActivityForResult(
	                intent, 60234);
	    } else {
	        new AlertDialog.Builder(
	                owner.activity)
	                .setIcon(2130837615)
	                .setTitle(2131165219)
	                .setMessage(result.data.returnCode)
	                .setNegativeButton(
	                        2131165220,
	                        new ReturnToMainClickListener(
	                                this))
	                .show();
	    }
	}
}
