/*
 * Installs the downloaded plug-in. The creator must set dialog and apkPath before run, since the
 * constructor sets only the context.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import cn.ralrotra.client2022977.PaylistActivity;
import cn.ralrotra.client2022977.R;

// 安装 ApkDownloader 下载好的支付插件（在界面线程运行）
final class PayInstaller implements Runnable {
	Context context;
	ProgressDialog dialog;
	String apkPath;

	PayInstaller(PaylistActivity activity) {
		this.context = activity;
	}

	public final void run() {
		// The progress dialog closes first on both outcomes; a null apkPath then ends with the
		// payexception toast instead of the installer.
		dialog.dismiss();
		if (apkPath == null) {
			Toast.makeText(context, context.getString(R.string.payexception), 0).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
