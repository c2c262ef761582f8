/*
 * Keeps app-wide handles in static fields set in onCreate: the instance, the application context,
 * a WeChat API handle, and a list of live activities kept current by lifecycle callbacks. exit()
 * finishes every activity in that list.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * The app itself: a handle to WeChat, the map key state and the stack of open screens, which the
 * exit dialogs close all at once.
 */
public class MyApplication extends Application {
    /**
     * Null until Application.onCreate has run.
     */
    public static MyApplication instance;
    public static Context appContext;
    public static IWXAPI wxApi;
    public static final ActivityStack activityStack = new ActivityStack();
    public boolean mapKeyValid = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Registered before any activity starts, so each activity is added on creation and removed
        // on destruction.
        registerActivityLifecycleCallbacks(activityStack);
        CookieSyncManager.createInstance(this);
    }

    public void exit() {
        activityStack.finishAll();
    }

    /** Open screens, oldest first. */
    public static final class ActivityStack extends ArrayList<Activity> implements ActivityLifecycleCallbacks {
        public void finishAll() {
            // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the
            // iteration.
            for (Activity activity : new ArrayList<Activity>(this)) {
                activity.finish();
            }
            // Cleared at once because the destroy callbacks arrive later; their remove calls then
            // find nothing.
            clear();
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            add(activity);
        }

        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
