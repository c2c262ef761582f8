/*
 * Builds the home screen in code as stacked layers with a splash on top. It then starts a
 * background load of the home data. Depending on whether a saved login string exists, it either
 * registers a device account or starts push registration. When data arrives, showContent fills the
 * four-column menu grid and the group list; it loads the icon if the data has one and otherwise
 * releases the init latch. setLoading(true) must run before each load thread starts, because it
 * creates the fresh latch and clears the icon flag, both exposed through the static accessors.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiConfig;
import unnamed.AppLog;
import unnamed.CancelResultClickListener;
import unnamed.ControllerState;
import unnamed.ExitClickListener;
import unnamed.HomeData;
import unnamed.IconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemListAdapter2;
import unnamed.ListGroup;
import unnamed.ListItemClickListener;
import unnamed.PreferenceHelper;
import unnamed.PushRegistrationTask;
import unnamed.RegisterTask;

/**
 * The start screen: a splash while the home data loads from the server, then the menu of the
 * home entries (the last one opens the options), the list of groups and, for its delay, the
 * banner with the popup icon. On the first start it registers a device account.
 */
public class main extends Activity {
    /**
     * These fields are static, so every instance shares them. pushId is overwritten with the
     * device's ANDROID_ID on each onCreate.
     */
    public static boolean loggedIn;
    public static String pushId;
    public ImageLoader imageLoader = new ImageLoader();
    private HomeData data;
    private GridView menuGrid;
    private ListView groupView;
    private View splashView;
    private View bannerView;
    private ImageView iconView;
    private ProgressBar loadingView;
    private Handler handler = new Handler();
    /**
     * Each setLoading(true) replaces this with a new one-count latch. showContent counts it down
     * at once when the data has no icon.
     */
    private CountDownLatch initLatch;
    private boolean iconShown;
    /**
     * One runnable instance serves the first load and every RELOAD, each time on a new thread.
     */
    private ControllerState loadContentTask = new ControllerState(this);
    private Runnable hideBannerRunnable = new Runnable() {
        @Override
        public void run() {
            bannerView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When startAsHome returns true, onCreate stops here: no views are built and no load or
        // registration starts, so the view fields stay null.
        if (HtmlModeActivity.startAsHome(this)) {
            return;
        }
        // Children of the FrameLayout are stacked in add order, later ones on top: content column,
        // loading sign, banner, then the splash covering everything.
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        this.menuGrid = new GridView(this);
        this.menuGrid.setNumColumns(4);
        // Zero height with weight 1 for both grid and list splits the column's height equally
        // between them.
        column.addView(this.menuGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        this.groupView = new ListView(this);
        this.groupView.setOnItemClickListener(new ListItemClickListener(this));
        column.addView(this.groupView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.loadingView = new ProgressBar(this);
        root.addView(this.loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout banner = new FrameLayout(this);
        this.iconView = new ImageView(this);
        banner.addView(this.iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        banner.setVisibility(View.GONE);
        this.bannerView = banner;
        root.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView splash = new ImageView(this);
        splash.setImageResource(R.drawable.ic_launcher);
        splash.setScaleType(ImageView.ScaleType.CENTER);
        splash.setBackgroundColor(getResources().getColor(R.color.white));
        this.splashView = splash;
        root.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);

        pushId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // An empty saved login string means there is no account yet, so the device registers.
        // Otherwise push registration starts straight away.
        if (ApiConfig.loginString.equals("")) {
            new RegisterTask(this).execute();
        } else {
            launch(this);
        }
        // setLoading(true) runs before the thread starts, so the new latch exists when the load
        // begins.
        setLoading(this, true);
        new Thread(this.loadContentTask).start();
    }

    /** An action's result may bring this screen back with RELOAD to load the home data again. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the RELOAD extra the intent is ignored. With it, the same load as in onCreate
        // runs again, resetting the latch first.
        if (intent.getBooleanExtra("RELOAD", false)) {
            setLoading(this, true);
            new Thread(this.loadContentTask).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it asks for confirmation and leaves both answers
        // to the dialog listeners.
        new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(R.string.prompt).setMessage(R.string.sureclose)
                .setPositiveButton(R.string.Btn_OK, new ExitClickListener(this))
                .setNegativeButton(R.string.Btn_Cancel, new CancelResultClickListener(this)).show();
    }

    /** Work that needs the login string: push registration. */
    public static void launch(Context context) {
        new Thread(new PushRegistrationTask(context)).start();
    }

    /** Shows the loaded home data; the icon, if any, loads before the splash goes. */
    public static void showContent(main activity, HomeData data) {
        activity.data = data;
        // Hides the loading sign. With false, setLoading leaves the latch and the icon flag as
        // they are.
        setLoading(activity, false);
        ArrayList menu = new ArrayList();
        ArrayList titles = new ArrayList();
        // Flattens all groups' items into one menu list in group order and collects one title per
        // group. For example, groups of 2 and 3 items give 5 menu entries, and the null added
        // below makes 6.
        for (int i = 0; i < data.groups.size(); i++) {
            menu.addAll(((ListGroup) data.groups.get(i)).items);
            titles.add(((ListGroup) data.groups.get(i)).title);
        }
        // the adapter's last row is the options entry
        menu.add(null);
        activity.menuGrid.setAdapter(new ItemListAdapter2(activity, activity, menu));
        activity.groupView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles));
        // With an icon, its image URL is built and loaded together with its single action. Without
        // one, the latch is counted down here so nothing waiting on it stays blocked.
        if (data.icon != null) {
            ArrayList actions = new ArrayList();
            actions.add(data.icon.action);
            new IconLoadTask(activity, activity, activity.iconView, actions).execute(new String[] {AppLog.buildImageUrl(activity, data.icon.imageUrl, 0, 0)});
        } else {
            activity.initLatch.countDown();
        }
    }

    public static HomeData getData(main activity) {
        return activity.data;
    }

    public static AdapterView<?> getListView(main activity) {
        return activity.menuGrid;
    }

    public static Runnable getLoadContentTask(main activity) {
        return activity.loadContentTask;
    }

    /** Shows or hides the loading sign; a new load waits for its icon again and starts with none shown. */
    public static void setLoading(main activity, boolean loading) {
        activity.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            activity.initLatch = new CountDownLatch(1);
            activity.iconShown = false;
        }
    }

    public static View getBannerView(main activity) {
        return activity.bannerView;
    }

    public static Handler getHandler(main activity) {
        return activity.handler;
    }

    public static Runnable getHideBannerRunnable(main activity) {
        return activity.hideBannerRunnable;
    }

    public static View getSplashView(main activity) {
        return activity.splashView;
    }

    public static CountDownLatch getInitLatch(main activity) {
        return activity.initLatch;
    }

    public static void setIconShown(main activity, boolean shown) {
        activity.iconShown = shown;
    }

    public static boolean isIconShown(main activity) {
        return activity.iconShown;
    }

    public static PreferenceHelper getSpUtil() {
        // Builds a new helper on each call over the app's default shared preferences.
        return new PreferenceHelper(PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext));
    }

    public static boolean isServiceRunning(Context context, String className) {
        // Looks at up to 100 running services and matches the exact fully qualified class name; no
        // match returns false.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
