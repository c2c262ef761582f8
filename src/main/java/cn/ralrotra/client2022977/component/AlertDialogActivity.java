package cn.ralrotra.client2022977.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2022977.R;

import unnamed.ActionItem;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;

/**
 * Shows an action's result (its return text) with a button for the result's follow-up action.
 * For a result with status 1 (done) the button closes, handing the action's uiControl back to the
 * calling screen (7 and 8 go to the main screen instead); otherwise it runs the follow-up action.
 */
public class AlertDialogActivity extends Activity {
    private ActionItem action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(R.string.tips).setMessage(getIntent().getStringExtra("ReturnCode"))
                .setPositiveButton(this.action.title, new DialogClickListener(this)).setOnKeyListener(new DialogKeyListener(this))
                .setCancelable(false).show();
    }

    public static ActionItem getAction(AlertDialogActivity activity) {
        return activity.action;
    }

    public static int getActionType(AlertDialogActivity activity) {
        return activity.getIntent().getIntExtra("UIControl", 0);
    }

    public static boolean isFinishOnClick(AlertDialogActivity activity) {
        return activity.getIntent().getIntExtra("Status", 0) == 1;
    }
}
