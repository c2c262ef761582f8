/*
 * Shows the text of the intent extra "NewContent" in a dialog that cannot be cancelled. Its
 * positive button brings up the main screen, and either button closes this activity.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * 点击新内容通知后显示内容，可打开应用。
 */
public class AlarmAlert extends Activity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name)
				.setMessage(getIntent().getStringExtra("NewContent"))
				.setPositiveButton(R.string.alarm_open, this)
				.setNegativeButton(R.string.cancel, this).setCancelable(false).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(this, main.class);
			// CLEAR_TOP together with SINGLE_TOP reuses a main screen already in the task and
			// removes the activities above it, instead of stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		finish();
	}
}
