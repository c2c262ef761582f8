/*
 * Reads the card ID from the ActionItem extra and shows MapCardLayout. loadCard runs this activity
 * as a Runnable on a new thread, which fetches and parses the card and posts MapCardTask to the
 * main-thread handler. The views are stored through the static setters and reached, along with the
 * parsed card, through the static getters.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.HttpUtil;
import unnamed.ImageLoader;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardTask;
import unnamed.ViewUtil;

/**
 * Place card of the extra "ActionItem" (its sourceId is the card's ID on the server): logo, name,
 * address, date and a phone row that dials.
 */
public class MapCardActivity extends Activity implements Runnable {
	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * Created during construction on the main thread, so tasks posted from the worker thread run
	 * there.
	 */
	public Handler handler = new Handler();
	private String sourceId;
	private MapCard mapCard;
	private ImageView logoView;
	private TextView titleView;
	private TextView addressView;
	private TextView dateView;
	private TextView telView;
	private RelativeLayout telLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ActionItem extra is required; only its sourceId is kept.
		sourceId = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).sourceId;
		setContentView(new MapCardLayout(this, this));
	}

	public void setPageTitle(String title, String sub) {
		setTitle(title);
	}

	/** Loads the card from the server in the background, then shows it (MapCardTask). */
	public static void loadCard(MapCardActivity a) {
		// Each call starts a fresh fetch on its own thread.
		new Thread(a).start();
	}

	@Override
	public void run() {
		try {
			// A blocking network request, so it runs off the main thread. mapCard is assigned
			// before the post, so it is already set when the task runs.
			mapCard = new MapCard(HttpUtil.request(this, AppLog.detailUrl(this, "", sourceId), 0, true, false));
			handler.post(new MapCardTask(this));
		} catch (Exception e) {
			AppLog.log("MapCardActivity", String.valueOf(e));
		}
	}

	public static MapCard getMapCard(MapCardActivity a) {
		return a.mapCard;
	}

	public static int getImageWidth(MapCardActivity a) {
		// The logo is 80 dip in each direction, converted to pixels for the screen density.
		return ViewUtil.dipToPx(a, 80);
	}

	public static int getImageHeight(MapCardActivity a) {
		return ViewUtil.dipToPx(a, 80);
	}

	public static ImageView getLogoView(MapCardActivity a) {
		return a.logoView;
	}

	public static void setLogoView(MapCardActivity a, ImageView v) {
		a.logoView = v;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setTitleView(MapCardActivity a, TextView v) {
		a.titleView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getDateView(MapCardActivity a) {
		return a.dateView;
	}

	public static void setDateView(MapCardActivity a, TextView v) {
		a.dateView = v;
	}

	public static TextView getTelView(MapCardActivity a) {
		return a.telView;
	}

	public static void setTelView(MapCardActivity a, TextView v) {
		a.telView = v;
	}

	public static RelativeLayout getTelLayout(MapCardActivity a) {
		return a.telLayout;
	}

	public static void setTelLayout(MapCardActivity a, RelativeLayout v) {
		a.telLayout = v;
	}
}
