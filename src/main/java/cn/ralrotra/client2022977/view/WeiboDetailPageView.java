/*
 * Shows one post's detail page: the constructor only inflates the layout, and bind() fills in the
 * activity, action item and page data, looks up the child views, builds the loading dialog, posts
 * the detail to the UI thread and registers two callbacks on the activity. The private fields are
 * read and written by helper classes (runnables, callbacks, span and click listeners) through
 * static accessor pairs that take the view as their first argument. Loading runs in a fixed order:
 * startLoading shows the dialog and starts loadTask on a new thread only while the loading flag is
 * false, and other code changes that flag through setLoading. bind must run before startLoading,
 * because the dialog is created only in bind.
 */
package cn.ralrotra.client2022977.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.BaseActivity;
import unnamed.R;
import cn.ralrotra.client2022977.component.MyListView;
import cn.ralrotra.client2022977.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.DetailPostTask;
import unnamed.DetailStore;
import unnamed.HtmlLoadRunnable;
import unnamed.RichTextSegment;
import unnamed.SelectionData;
import unnamed.UserMentionSpan;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailLoadCallback;
import unnamed.WeiboDetailReloadCallback;
import unnamed.WeiboDetailUpdateRunnable;
import unnamed.WeiboListAdapter;
import unnamed.WeiboPage;

public class WeiboDetailPageView extends LinearLayout {

	private ImageView avatarImage;
	private TextView nameText;
	private TextView timeText;
	private TextView sourceText;
	private TextView contentText;
	private TextView bodyText;
	private RelativeLayout imageLayout;
	private ImageView thumbImage;
	private ImageView iconImage;
	private TextView repostCountText;
	private TextView commentCountText;
	private TextView likeText;
	private TextView replyText;
	private MyListView commentListView;
	private MyScrollView scrollView;

	private BaseActivity activity;
	private ActionItem actionItem;
	private WeiboPage detailData;
	private ProgressDialog loadingDialog;

	/**
	 * Starts at 1 and is read and replaced only through getState and setState.
	 */
	private byte state = 1;
	private ActionItem author;
	private DetailStore detailStore = new DetailStore();

	/**
	 * Both page counters start at 2, and other classes move them forward through the static
	 * setters.
	 */
	private int repostPage = 2;
	private int commentPage = 2;
	/**
	 * startLoading checks this flag but never sets it, so whatever runs the load must call
	 * setLoading to stop a second load from starting.
	 */
	private boolean loading = false;
	/**
	 * A Handler built with no arguments is bound to the looper of the thread that constructs the
	 * view, so tasks posted to it run on that thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Each runnable is handed this view so it can reach the fields through the static accessors;
	 * startLoading runs loadTask on its own thread.
	 */
	private Runnable loadTask = new HtmlLoadRunnable(this);
	private Runnable refreshTask = new WeiboDetailUpdateRunnable(this);

	private WeiboListAdapter repostAdapter;
	private WeiboListAdapter commentAdapter;

	private RelativeLayout headerLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout actionLayout;

	/**
	 * These static getters and setters give outside classes access to private state; each setter
	 * returns the value it stored, so it can be used inside an expression.
	 */
	public static TextView getBodyText(WeiboDetailPageView view) {
		return view.bodyText;
	}

	public static MyListView getCommentListView(WeiboDetailPageView view) {
		return view.commentListView;
	}

	public static RelativeLayout getHeaderLayout(WeiboDetailPageView view) {
		return view.headerLayout;
	}

	public static RelativeLayout getActionLayout(WeiboDetailPageView view) {
		return view.actionLayout;
	}

	public static RelativeLayout getFooterLayout(WeiboDetailPageView view) {
		return view.footerLayout;
	}

	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}

	public static byte setState(WeiboDetailPageView view, byte state) {
		view.state = state;
		return state;
	}

	public static int setRepostPage(WeiboDetailPageView view, int repostPage) {
		view.repostPage = repostPage;
		return repostPage;
	}

	public static ActionItem setAuthor(WeiboDetailPageView view, ActionItem author) {
		view.author = author;
		return author;
	}

	public static WeiboPage getDetailData(WeiboDetailPageView view) {
		return view.detailData;
	}

	public static WeiboPage setDetailData(WeiboDetailPageView view, WeiboPage detailData) {
		view.detailData = detailData;
		return detailData;
	}

	public static DetailStore setDetailStore(WeiboDetailPageView view, DetailStore detailStore) {
		view.detailStore = detailStore;
		return detailStore;
	}

	public static WeiboListAdapter setRepostAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
		view.repostAdapter = adapter;
		return adapter;
	}

	/**
	 * Lets other classes reach the private postDetailOnUi, which makes this call safe from a
	 * background thread.
	 */
	public static void postDetail(WeiboDetailPageView view, BaseActivity activity, WeiboDetail detail) {
		view.postDetailOnUi(activity, detail);
	}

	// 拼接各段文字，并按段的类型设置链接或可点击的样式
	public static void setRichText(WeiboDetailPageView view, ArrayList list, TextView textView) {
		// start and end mark each segment's range in the joined text; for segments of length 3 and
		// 5, the second segment covers [3, 8).
		int start = 0;
		String text = "";
		// The whole string is built first so the span offsets refer to the final text; an empty
		// list gives empty text and no spans.
		for (int i = 0; i < list.size(); i++) {
			text = text + ((RichTextSegment) list.get(i)).text;
		}
		SpannableString spannable = new SpannableString(text);
		int end = 0;
		for (int i = 0; i < list.size(); i++) {
			RichTextSegment segment = (RichTextSegment) list.get(i);
			// end moves forward before the span is set, and start takes its value afterwards, so
			// the ranges touch and together cover every character.
			end += segment.text.length();
			switch (segment.type) {
			case 1:
				// Type 1 uses the segment's own text as the link target; types 2 and 3 share one
				// click span built with segment.target; every other type stays plain text.
				spannable.setSpan(new URLSpan(segment.text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
			case 3:
				spannable.setSpan(new UserMentionSpan(view, segment.target), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			default:
				break;
			}
			start = end;
		}
		textView.setText(spannable);
		// Without LinkMovementMethod, taps on the text would never reach the URL and mention
		// spans.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Always returns false. It needs loadingDialog to exist, so it must be called only after bind.
	 */
	public static boolean startLoading(WeiboDetailPageView view, Context context) {
		if (!view.loading) {
			view.loadingDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int setCommentPage(WeiboDetailPageView view, int commentPage) {
		view.commentPage = commentPage;
		return commentPage;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static WeiboListAdapter setCommentAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
		view.commentAdapter = adapter;
		return adapter;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(WeiboDetailPageView view) {
		return view.uiHandler;
	}

	public static ProgressDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static byte getState(WeiboDetailPageView view) {
		return view.state;
	}

	public static ActionItem getAuthor(WeiboDetailPageView view) {
		return view.author;
	}

	public static int getRepostPage(WeiboDetailPageView view) {
		return view.repostPage;
	}

	public static int getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static DetailStore getDetailStore(WeiboDetailPageView view) {
		return view.detailStore;
	}

	public static WeiboListAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static WeiboListAdapter getRepostAdapter(WeiboDetailPageView view) {
		return view.repostAdapter;
	}

	public static ImageView getAvatarImage(WeiboDetailPageView view) {
		return view.avatarImage;
	}

	public static TextView getNameText(WeiboDetailPageView view) {
		return view.nameText;
	}

	public static TextView getTimeText(WeiboDetailPageView view) {
		return view.timeText;
	}

	public static ImageView getThumbImage(WeiboDetailPageView view) {
		return view.thumbImage;
	}

	public static RelativeLayout getImageLayout(WeiboDetailPageView view) {
		return view.imageLayout;
	}

	public static TextView getRepostCountText(WeiboDetailPageView view) {
		return view.repostCountText;
	}

	public static TextView getCommentCountText(WeiboDetailPageView view) {
		return view.commentCountText;
	}

	public static ImageView getIconImage(WeiboDetailPageView view) {
		return view.iconImage;
	}

	public static TextView getLikeText(WeiboDetailPageView view) {
		return view.likeText;
	}

	public static TextView getReplyText(WeiboDetailPageView view) {
		return view.replyText;
	}

	public static TextView getSourceText(WeiboDetailPageView view) {
		return view.sourceText;
	}

	public static TextView getContentText(WeiboDetailPageView view) {
		return view.contentText;
	}

	/**
	 * Only inflates the layout; every view field stays null until bind looks them up.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, 2130903062, this);
	}

	public final void bind(BaseActivity activity,
			ActionItem actionItem,
			WeiboPage detailData) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detailData = detailData;
		// The author is taken only when the detail has a source; otherwise the field keeps its
		// earlier value, which is null on a first bind.
		if (this.detailData.body.detail.source != null) {
			author = this.detailData.body.detail.source.author;
		}
		avatarImage = (ImageView) findViewById(R.id.weibodetailpage_avatarimageview);
		nameText = (TextView) findViewById(R.id.wd_nameTextView);
		headerLayout = (RelativeLayout) findViewById(R.id.weibodetailpage_headerlayout);
		actionLayout = (RelativeLayout) findViewById(R.id.wd_actionLayout);
		footerLayout = (RelativeLayout) findViewById(R.id.wd_attachmentlayout);
		timeText = (TextView) findViewById(R.id.wd_timeTextView);
		thumbImage = (ImageView) findViewById(R.id.wd_thumbImageView);
		imageLayout = (RelativeLayout) findViewById(R.id.wd_imageLayout);
		repostCountText = (TextView) findViewById(R.id.wd_repostTextView);
		commentCountText = (TextView) findViewById(R.id.wd_commentTextView);
		iconImage = (ImageView) findViewById(R.id.wd_iconImageView);
		likeText = (TextView) findViewById(R.id.wd_likeTextView);
		replyText = (TextView) findViewById(R.id.wd_replyTextView);
		sourceText = (TextView) findViewById(R.id.wd_sourceTextView);
		contentText = (TextView) findViewById(R.id.wd_contentTextView);
		bodyText = (TextView) findViewById(R.id.wd_bodyTextView);
		commentListView = (MyListView) findViewById(R.id.wd_MyListView);
		commentListView.setDividerHeight(1);
		scrollView = (MyScrollView) findViewById(R.id.weibodetailpage_scrollview);

		// The dialog belongs to the bound activity and can be dismissed with back or a touch
		// outside it, which does not clear the loading flag.
		loadingDialog = new ProgressDialog(this.activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(this.activity.getString(2131165372));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);

		// The detail is filled in through the handler, so it is drawn after bind returns rather
		// than during it.
		postDetailOnUi(this.activity, this.detailData.body.detail);

		// Registers the load callback first and the reload callback second; both hold this view.
		this.activity.setCallback(new WeiboDetailLoadCallback(this));
		this.activity.setCallback(new WeiboDetailReloadCallback(this));

		// Passes the avatar as the child to focus, which sets the scroll position against the
		// header at the top of the page.
		scrollView.requestChildFocus(avatarImage, null);
	}

	/**
	 * DetailPostTask runs on uiHandler's thread, whichever thread calls this method.
	 */
	private void postDetailOnUi(BaseActivity activity, WeiboDetail detail) {
		uiHandler.post(new DetailPostTask(this, detail, activity));
	}

	/**
	 * Builds the dialog items in order: the action names, then an extra entry when the selection
	 * is not your own, then a final entry. With 3 actions and isOwn false, count is 5: indices 0–2
	 * are actions, 3 is the extra entry and 4 is the final entry; with isOwn true, count is 4.
	 */
	public final void showActionDialog(Context context, SelectionData sd) {
		int count = sd.items.size() + 1;
		if (sd.isOwn.booleanValue() == false)
			count += 1;
		CharSequence[] items = new CharSequence[count];
		for ( int i = 0; i < sd.items.size() ; i++ ) {
			items[i] = ((ActionItem) sd.items.get(i)).name;
		}
		if (sd.isOwn.booleanValue() == false) {
			items[items.length - 2] = context.getString(2131165218);
		}
		items[items.length - 1] = context.getString(2131165220);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String title = context.getString(2131165219) + ":" + sd.title;
		builder.setTitle(title);
		builder.setIcon(2130837615);
		// The listener gets the same items array and selection data, so it can map the tapped
		// index back to an action or one of the fixed entries.
		builder.setItems(items, new ActionItemClickListener( this, sd, context, items));

		// If creating or showing the dialog throws, the exception is dropped and nothing is shown.
		try {
			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (Exception ex) {
		}
	}

}
