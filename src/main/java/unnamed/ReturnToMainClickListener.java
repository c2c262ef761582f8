/*
 * Dialog button handler for a ResultDialogTask: when the task's result succeeded, it closes or
 * redirects the owning activity according to the selection's uiControl; when the result failed it
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022977.main;

final class ReturnToMainClickListener implements
        DialogInterface.OnClickListener {
    private ResultDialogTask outer;

    ReturnToMainClickListener(ResultDialogTask task) {
        this.outer = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.outer.result.success) {
            // 1 finishes, 6 sets result 2 and finishes, 7 and 8 return to main, and any other
            // value does nothing.
            switch (this.outer.owner.selection.uiControl) {
                case 1:
                    this.outer.owner.activity.finish();
                    break;
                case 6:
                    this.outer.owner.activity.setResult(2);
                    this.outer.owner.activity.finish();
                    break;
                case 7:
                    Intent intent = new Intent(this.outer.owner.activity, main.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing main to the front and closes
                    // the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.outer.owner.activity.startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(this.outer.owner.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike case 7, SINGLE_TOP is not added here; with a standard launch mode, an
                    // existing main is then finished and created again with the RELOAD extra.
                    intent.putExtra("RELOAD", true);
                    this.outer.owner.activity.startActivity(intent);
                    break;
            }
        }
    }
}
