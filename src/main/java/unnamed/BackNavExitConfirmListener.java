package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022977.MyApplication;

final class BackNavExitConfirmListener implements DialogInterface.OnClickListener {
	private BackNavButtonClickListener owner;

	BackNavExitConfirmListener(BackNavButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(-1);
		(MyApplication.instance).exit();
		System.exit(0);
	}
}
