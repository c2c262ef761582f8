/*
 * Starts payment for the tapped pay-list entry, choosing the route by the entry's amount. For
 * amount 1 it first checks whether a specific payment app package is installed. If it is not, it
 * shows a progress dialog and downloads an installer on a background thread; if it is, it runs
 * PayTask. Amount 2 shows a wait dialog and runs PayTask directly. Any other value does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.ralrotra.client2022977.PaylistActivity;
import cn.ralrotra.client2022977.R;

import java.util.List;

final class PaylistClickListener implements android.view.View.OnClickListener{
	
	private PaylistAdapter pa;
	private int position;

	PaylistClickListener(PaylistAdapter pa,int position){
		this.pa=pa;
		this.position = position;
	}

	public final void onClick(View view){
		
		switch (((OrderInfo)this.pa.items.get(position)).amount)
	    {
	    default:
	      break;
	    case 1:
	      PayInstaller localPayInstaller = new PayInstaller(this.pa.activity);
	      boolean installPlugin = false;
	      List localList = localPayInstaller.context.getPackageManager().getInstalledPackages(0);
	      // Scans all installed packages and compares names without regard to case; the loop stops
	      // at the first match.
	      for (int j = 0; j < localList.size(); j++)
	      {
	        if (((PackageInfo)localList.get(j)).packageName.equalsIgnoreCase("com.alipay.android.app"))
	        {
	          installPlugin = true;
	          break;
	        }
	      }
	      if (!installPlugin) {
	        // The download goes to temp.apk in the app's cache directory; ApkDownloader gets this
	        // path and the installer that holds the dialog.
	        String str = localPayInstaller.context.getCacheDir().getAbsolutePath() + "/" + "temp.apk";
	        localPayInstaller.dialog = AppLog.showProgressDialog(localPayInstaller.context, null, localPayInstaller.context.getString(R.string.update_install), false);
	        Thread localThread = new Thread(new ApkDownloader(localPayInstaller, str));
	        localThread.start();
	      }
	      if (installPlugin)
	        new PayTask(this.pa.activity, this.pa.activity.payInfo, this.pa.context, ((OrderInfo)this.pa.items.get(position)).amount).execute();
	      break;
	    case 2:
	      PaylistActivity.setProgressDialog(this.pa.activity, ProgressDialog.show(this.pa.activity, "", this.pa.activity.getString(R.string.paylist_wait)));
	      new PayTask(this.pa.activity, this.pa.activity.payInfo,this.pa.context,((OrderInfo)this.pa.items.get(position)).amount).execute();
	    }
		
	}
}
