/*
 * Receives callbacks from the WeChat SDK by passing each incoming intent to the shared
 * MyApplication.wxApi, which calls back onReq or onResp on this activity. A response shows a toast
 * chosen by its error code, and every path finishes the activity at once.
 */
package cn.ralrotra.client2022977.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2022977.MyApplication;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppLog;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent sends the result to onReq or onResp, which each call finish.
		MyApplication.wxApi.handleIntent(getIntent(), this);
		
		AppLog.log("onCreate");
	}
	
	@Override
	public void onReq(BaseReq req) {
		AppLog.log("onReq");
		finish();
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// Starts with the default message for codes not listed; -4, -2 and 0 each pick their own
		// string resource.
		int tips = 2131165191;
		switch ( resp.errCode ) {
		case -4:
			tips = 2131165190;
			break;
		case -2:
			tips = 2131165189;
			break;
		case 0:
			tips = 2131165188;
			break;
		}
		Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
		AppLog.log("onResp");
		finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppLog.log("onNewIntent");
		// setIntent makes later getIntent calls return the new intent rather than the one the
		// activity was started with.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		finish();
	}
}
