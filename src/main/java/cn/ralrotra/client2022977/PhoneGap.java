package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapExitListener;

/**
 * Host of a web app page (PhoneGap style): the page of the extra "ActionItem" (its sourceId) in a
 * full-screen web view; Back at the first page asks whether to exit the app.
 */
public class PhoneGap extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(AppLog.getPageUrl(this, item.sourceId));
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name)
					.setMessage(R.string.sureclose)
					.setPositiveButton(R.string.Btn_OK, new PhoneGapExitListener(this))
					.setNegativeButton(R.string.Btn_Cancel, new PhoneGapCancelListener(this)).show();
		}
	}
}
