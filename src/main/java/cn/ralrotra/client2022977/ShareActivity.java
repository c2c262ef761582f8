/*
 * Lists three share targets for the ActionItem passed in the intent, with ShareItemClickListener
 * handling taps. The shared item, progress dialog, last ShareResult and a sharing flag live here
 * and are read and written through static accessors. showMessage ends a step by dismissing the
 * dialog and showing an alert.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.NoOpDialogListener;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;

/**
 * 分享：列出分享目标，点选后经服务器分享（extra "ActionItem" 为要分享的内容）
 */
public class ShareActivity extends Activity {

	/**
	 * The title, image and description getters dereference it, so the extra must be present.
	 */
	private ActionItem actionItem;
	private ArrayList shareItems = new ArrayList();
	private ProgressDialog progressDialog;
	private ShareResult shareResult;
	/**
	 * Changed only through setSharing; nothing in this class resets it.
	 */
	private boolean sharing;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Ids 1 to 3 follow the order of adding, which is also the row order.
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_weixin), getString(R.string.share_weixin), 1));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_timeline), getString(R.string.share_timeline), 2));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_weibo), getString(R.string.share_weibo), 3));
		ListView listView = new ListView(this);
		listView.setAdapter(new ShareAdapter(this, this, shareItems));
		// Taps go to ShareItemClickListener, which gets only the activity.
		listView.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(listView);
	}

	public static ActionItem getActionItem(ShareActivity a) {
		return a.actionItem;
	}

	public static String getShareTitle(ShareActivity a) {
		return a.actionItem.title;
	}

	public static String getImageUrl(ShareActivity a) {
		return a.actionItem.imageUrl;
	}

	public static String getDescription(ShareActivity a) {
		return a.actionItem.shareDesc;
	}

	public static ArrayList getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(ShareActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(ShareActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	public static ShareResult getShareResult(ShareActivity a) {
		return a.shareResult;
	}

	public static void setShareResult(ShareActivity a, ShareResult result) {
		a.shareResult = result;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean sharing) {
		a.sharing = sharing;
	}

	// 关掉进度框并显示消息，用户可再次点选
	public static void showMessage(ShareActivity a, Context context, String message) {
		// Dismisses but keeps the field set, so a later call dismisses the same dialog again.
		if (a.progressDialog != null) {
			a.progressDialog.dismiss();
		}
		// Built on the given context, which may differ from a.
		new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.Btn_OK, new NoOpDialogListener(a)).show();
	}
}
