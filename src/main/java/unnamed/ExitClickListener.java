/*
 * Dialog click handler that shuts down the whole application from the main activity, whichever
 * button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.main;

public final class ExitClickListener implements
        android.content.DialogInterface.OnClickListener {

    private main mainActivity;

    public ExitClickListener(main mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Sets RESULT_OK; every tracked activity is finished before System.exit ends the
     * process.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.setResult(Activity.RESULT_OK);
        MyApplication.activityStack.finishAll();
        // System.exit ends the process, so no code after this call runs.
        System.exit(0);
    }
}
