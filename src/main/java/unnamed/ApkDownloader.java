/*
 * Downloads the pay plugin APK from the content server's /download/alipay_plugin.apk into path,
 * then hands control to the installer on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

// 下载支付插件到本地文件，然后交给 PayInstaller 安装
final class ApkDownloader implements Runnable {
	private PayInstaller installer;
	private String path;

	ApkDownloader(PayInstaller installer, String path) {
		this.installer = installer;
		this.path = path;
	}

	public final void run() {
		try {
			String url = ApiConfig.getBaseUrl(installer.context, "") + "/download/alipay_plugin.apk";
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			// apkPath is set only after the whole body was copied, so a failed download leaves it
			// unchanged.
			installer.apkPath = path;
		} catch (Exception e) {
			AppLog.log("pay plugin download failed: " + e);
		}
		// Posted whether or not the download worked; the main looper runs the installer on the UI
		// thread.
		new Handler(Looper.getMainLooper()).post(installer);
	}
}
