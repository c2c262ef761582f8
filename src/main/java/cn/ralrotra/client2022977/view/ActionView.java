/*
 * Builds a form from a server description, taken either from the intent or fetched on a background
 * thread, and sends the entered values with the form's first action. showForm turns each described
 * item into one field view, kept in fields at the same index as in form.items; performAction
 * relies on that index pairing to match names with values. The chosen image and file are held in
 * imageUri and uri, which onActivityResult fills from the camera and file results. A missing or
 * failed description shows a chooser of follow-up actions, retry and close instead of a form.
 */
package cn.ralrotra.client2022977.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.R;
import unnamed.ActionCallback;
import unnamed.ActionDialogClickListener;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.CameraCaptureClickListener;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxItemView;
import unnamed.ClearImageClickListener;
import unnamed.ClearUriClickListener;
import unnamed.FileListClickListener;
import unnamed.HttpUtil;
import unnamed.ImageItemView;
import unnamed.ImagePreviewClickListener;
import unnamed.InnerItem;
import unnamed.InputItemView;
import unnamed.ItemInfo;
import unnamed.LabelValuePair;
import unnamed.NullEditorActionListener;
import unnamed.SelectionData;
import unnamed.SendClickListener;
import unnamed.ShareResult;

/**
 * 表单：按服务器的描述（/content/Detail，或分享后交来的 "ApiFormShowList"）生成输入项，发送时把各项的值交给表单的动作
 */
public final class ActionView extends ScrollView {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShareResult form;
	public InnerItem selection;
	private LinearLayout body;
	private ArrayList fields = new ArrayList();
	/**
	 * Only the most recently created image field and file field are referenced. A later field of
	 * the same type replaces the earlier reference.
	 */
	private ImageItemView imageItemView;
	private View selectLayout;
	private View previewLayout;
	private TextView fileName;
	private Uri imageUri;
	private Uri uri;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	/**
	 * Fetches the description off the main thread. Any exception becomes a null result, which
	 * showForm turns into the error chooser, and the UI work is posted back through the handler.
	 */
	private Runnable actionTask = new Runnable() {
		public void run() {
			ShareResult result;
			try {
				result = new ShareResult(HttpUtil.request(activity, AppLog.detailUrl(activity, actionItem.hostKey, actionItem.sourceId), 0, false, true));
			} catch (Exception e) {
				result = null;
			}
			final ShareResult loaded = result;
			handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					showForm(loaded);
				}
			});
		}
	};

	public ActionView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		this.selection = (InnerItem) activity.getIntent().getSerializableExtra("InnerItem");
		body = new LinearLayout(activity);
		body.setOrientation(LinearLayout.VERTICAL);
		addView(body);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		activity.setPageTitle(item.title, null);
		// A description handed over in the intent is shown at once with a callback registered.
		// Otherwise the progress dialog shows until actionTask posts its result.
		ShareResult shared = (ShareResult) activity.getIntent().getSerializableExtra("ApiFormShowList");
		if (shared != null) {
			activity.setCallback(new ActionCallback(this, shared));
			showForm(shared);
		} else {
			progressDialog.show();
			new Thread(actionTask).start();
		}
	}

	// 描述读不到或不成功时，列出服务器给的后续动作、重试和关闭
	private void showForm(ShareResult result) {
		// A null result, a failed status and a description without actions all count as failure,
		// because the send button needs the first action.
		if (result == null || !result.status.success || result.actions.isEmpty()) {
			SelectionData status = result != null ? result.status : new SelectionData();
			// Chooser entries are the status actions in order, then retry unless the status is
			// loadable, then close. Two actions with loadable false give four entries.
			ArrayList labels = new ArrayList();
			for (int i = 0; i < status.actions.size(); i++)
				labels.add(((ActionItem) status.actions.get(i)).title);
			if (!status.loadable)
				labels.add(activity.getString(R.string.retry));
			labels.add(activity.getString(R.string.close));
			CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[labels.size()]);
			new AlertDialog.Builder(activity).setTitle(status.message.length() > 0 ? status.message
					: activity.getString(R.string.network_error)).setItems(items, new ActionDialogClickListener(this, status, items))
					.setCancelable(false).show();
			return;
		}
		form = result;
		// Old views and field entries are cleared first, so a second call replaces the form
		// instead of adding to it.
		body.removeAllViews();
		fields.clear();
		for (int i = 0; i < result.items.size(); i++) {
			ItemInfo item = (ItemInfo) result.items.get(i);
			View view = createField(item);
			fields.add(view);
			body.addView(view);
		}
		Button send = new Button(activity);
		// The first action drives the send button; an empty title falls back to the default send
		// text.
		ActionItem action = (ActionItem) result.actions.get(0);
		send.setText(action.title.length() > 0 ? action.title : activity.getString(R.string.form_send));
		send.setOnClickListener(new SendClickListener(this, result));
		body.addView(send);
	}

	private View createField(ItemInfo item) {
		// Type codes are 2 checkbox, 3 image, 4 file and 5 single choice. Every other value,
		// including unknown ones, becomes a text input.
		switch (item.type) {
		case 2:
			CheckBoxItemView check = new CheckBoxItemView(this, activity);
			check.checkBox.setText(item.title);
			check.checkBox.setChecked("1".equals(item.value));
			return check;
		case 3:
			imageItemView = new ImageItemView(this, activity);
			imageItemView.button.setOnClickListener(new ClearImageClickListener(this));
			imageItemView.bottomLayout.setOnClickListener(new CameraCaptureClickListener(this));
			// A non-empty sourceId serves both as the starting image URI and as the image to show.
			// Without one, the clear button is hidden.
			if (item.sourceId.length() > 0) {
				imageUri = Uri.parse(item.sourceId);
				activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, item.sourceId, 0, 0), imageItemView.imageView, null, 0, 0, null, 0);
				imageItemView.imageView.setOnClickListener(new ImagePreviewClickListener(this, item));
			} else {
				imageItemView.button.setVisibility(View.GONE);
			}
			return imageItemView;
		case 4:
			LinearLayout file = new LinearLayout(activity);
			Button choose = new Button(activity);
			choose.setText(item.title.length() > 0 ? item.title : activity.getString(R.string.form_choose_file));
			choose.setOnClickListener(new FileListClickListener(this));
			selectLayout = choose;
			LinearLayout preview = new LinearLayout(activity);
			fileName = new TextView(activity);
			preview.addView(fileName);
			Button clear = new Button(activity);
			clear.setText(R.string.form_clear);
			clear.setOnClickListener(new ClearUriClickListener(this));
			preview.addView(clear);
			// The file name row stays hidden until a file is chosen; onActivityResult then swaps
			// it in for the choose button.
			preview.setVisibility(View.GONE);
			previewLayout = preview;
			file.addView(choose);
			file.addView(preview);
			return file;
		case 5:
			RadioGroup group = new RadioGroup(activity);
			for (int i = 0; i < item.options.size(); i++) {
				// Each option is a label and value pair. The button whose value equals the item's
				// value starts checked, and the pair is kept as the tag that valueOf reads.
				String[] option = (String[]) item.options.get(i);
				RadioButton radio = new RadioButton(activity);
				radio.setText(option[0]);
				radio.setTag(new LabelValuePair(this, option[0], option[1]));
				group.addView(radio);
				radio.setChecked(option[1].equals(item.value));
			}
			return group;
		default:
			InputItemView input = new InputItemView(this, activity);
			input.editText.setHint(item.title);
			input.editText.addTextChangedListener(new CharLimitTextWatcher(this, input));
			input.editText.setOnEditorActionListener(new NullEditorActionListener(this));
			input.editText.setText(item.value);
			return input;
		}
	}

	private String valueOf(ItemInfo item, View view) {
		switch (item.type) {
		case 2:
			// Values mirror createField: a checkbox gives "1" or "0", and image and file fields
			// give their URI string or path, or "" when none is set.
			return ((CheckBoxItemView) view).checkBox.isChecked() ? "1" : "0";
		case 3:
			return imageUri == null ? "" : imageUri.toString();
		case 4:
			return uri == null ? "" : uri.getPath();
		case 5:
			RadioGroup group = (RadioGroup) view;
			// With no button checked, getCheckedRadioButtonId returns -1, the lookup finds no view
			// and the value is empty.
			View checked = group.findViewById(group.getCheckedRadioButtonId());
			return checked == null ? "" : ((LabelValuePair) checked.getTag()).value;
		default:
			return ((InputItemView) view).editText.getText().toString();
		}
	}

	// 各项的值以 "&名=值" 接在动作参数后，由 ActionHelper 照常执行（命令类动作发往 /action/Run）
	public static void performAction(ActionView av, BaseActivity activity, ActionItem action, InnerItem selection) {
		StringBuilder params = new StringBuilder();
		try {
			// Walks fields and form.items together by index. For example, a field named age
			// holding "a b" appends "&age=a+b", because URLEncoder turns spaces into '+'.
			for (int i = 0; i < av.fields.size(); i++) {
				ItemInfo item = (ItemInfo) av.form.items.get(i);
				params.append('&').append(item.name).append('=').append(URLEncoder.encode(av.valueOf(item, (View) av.fields.get(i)), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
		}
		ActionItem send = action.copy();
		send.param = action.param + params;
		ActionHelper.runAction(activity, send, selection);
	}

	// 拍照（请求码 1）和选择文件（请求码 3）的结果
	public static void onActivityResult(ActionView av, int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == 1 && av.imageItemView != null) {
			// The camera result is read from a fixed camera.jpg in the app's external files
			// directory rather than from the returned intent.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + av.activity.getPackageName() + "/files/camera.jpg";
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
			// pixels.
			options.inSampleSize = 4;
			av.imageItemView.imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
			av.imageItemView.button.setVisibility(View.VISIBLE);
			setImageUri(av, Uri.fromFile(new java.io.File(path)));
		} else if (requestCode == 3 && data != null && av.previewLayout != null) {
			setUri(av, data.getData());
			av.fileName.setText(data.getData().getLastPathSegment());
			av.selectLayout.setVisibility(View.GONE);
			av.previewLayout.setVisibility(View.VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView av) {
		return av.activity;
	}

	public static Runnable getActionTask(ActionView av) {
		return av.actionTask;
	}

	public static ProgressDialog getProgressDialog(ActionView av) {
		return av.progressDialog;
	}

	public static ImageItemView getImageItemView(ActionView av) {
		return av.imageItemView;
	}

	public static View getSelectLayout(ActionView av) {
		return av.selectLayout;
	}

	public static View getPreviewLayout(ActionView av) {
		return av.previewLayout;
	}

	public static ActionView getState(ActionView av) {
		return av;
	}

	public static void setImageUri(ActionView av, Uri uri) {
		av.imageUri = uri;
	}

	public static void setUri(ActionView av, Uri uri) {
		av.uri = uri;
	}
}
