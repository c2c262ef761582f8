/*
 * Loads the person's list on a worker thread started by the constructor, then posts itself back to
 * the UI thread. There it either toasts the error or sets the list adapter.
 */
package cn.ralrotra.client2022977.view;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.ralrotra.client2022977.BaseActivity;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.DetailStore;
import unnamed.PersonDetailAdapter;

/**
 * Person page (display type 9): the person's posts (/content/List of the action's source),
 * loaded off the UI thread and listed with PersonDetailAdapter.
 */
public class PersonDetailPageView extends LinearLayout implements Runnable {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListView listView;
	private DetailStore store;
	private String error;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		listView = new ListView(activity);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		new Thread(this).start();
	}

	@Override
	public void run() {
		// The same run serves both threads: the worker loads and posts this object, and the UI
		// thread then shows the outcome.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			store = AppLog.loadList(activity, actionItem, 1, false);
			// String.valueOf turns a null message into the text "null", so a failed load always
			// gives a non-null error.
			error = store.result.success ? null : String.valueOf(store.result.message);
			post(this);
		} else if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
		} else {
			listView.setAdapter(new PersonDetailAdapter(this, activity, store.items));
		}
	}
}
