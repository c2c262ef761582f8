/*
 * A shake-driven page: the constructor builds a hint line and a hidden panel of four result views,
 * then creates the sound player and detector and starts listening through ShakeStarter. startShake
 * marks the view busy, runs the action on the server from a worker thread and posts the reply back
 * to the UI thread. showResult then picks one result view by the type of the first returned action
 * and shows the panel, and closeResult hides it again. The static accessors let the shake helpers
 * read and drive this shared state: busy, shake type, the panel, the views, the sound player and
 * the exit animation.
 */
package cn.ralrotra.client2022977.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.R;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionMessageTask;
import unnamed.ApiResponse;
import unnamed.HttpUtil;
import unnamed.SelectionData;
import unnamed.ShakeDetector;
import unnamed.ShakeFeedback;
import unnamed.ShakeStarter;
import unnamed.SoundPlayer;

/**
 * Shake page: a shake asks the server (/action/Run) for a result and shows it in the result view
 * of its shake type (the type of the action it brings); the next shake closes it.
 */
public class CShakeView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private TextView hintView;
    private FrameLayout resultPanel;
    /**
     * Stacked in one FrameLayout; showResult makes exactly one of them visible at a time.
     */
    private TextView[] resultViews = new TextView[4];
    /**
     * Fades from opaque to transparent over 300 ms (set in the constructor); it is only prepared
     * here and handed out through getExitAnimation.
     */
    private Animation exitAnimation = new AlphaAnimation(1.0F, 0.0F);
    private SoundPlayer soundPlayer;
    private ShakeDetector shakeDetector;
    private int shakeType;
    /**
     * True from startShake until the reply or the error has been handled on the UI thread;
     * readable through isBusy.
     */
    private boolean busy;

    public CShakeView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        setOrientation(VERTICAL);
        this.hintView = new TextView(activity);
        this.hintView.setText(R.string.shake_hint);
        addView(this.hintView);
        this.resultPanel = new FrameLayout(activity);
        this.resultPanel.setVisibility(View.GONE);
        for (int i = 0; i < 4; i++) {
            this.resultViews[i] = new TextView(activity);
            this.resultPanel.addView(this.resultViews[i]);
        }
        addView(this.resultPanel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.exitAnimation.setDuration(300);
        this.soundPlayer = new SoundPlayer(activity);
        // The feedback object gets this view, so it can reach the state below through the static
        // accessors.
        this.shakeDetector = new ShakeDetector(activity, new ShakeFeedback(this));
        new ShakeStarter(this).startShake();
    }

    /**
     * Stops the detector when the page leaves the window, so shakes no longer reach a page that is
     * gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.shakeDetector.stop();
    }

    public void startShake() {
        // Set before the thread starts, so isBusy is already true while the request runs.
        this.busy = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = ActionMessageTask.runUrl(activity, actionItem, "");
                    // The status part of the parsed reply is kept as the result; no extra
                    // parameters are added to the run URL.
                    final SelectionData result = new ApiResponse(HttpUtil.request(activity, url, 0, false, false)).status;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showResult(result);
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure busy is cleared and the exception message is shown; the
                            // panel stays as it was.
                            busy = false;
                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void showResult(SelectionData result) {
        this.busy = false;
        // Only the first returned action counts; a null or empty action list gives no action.
        final ActionItem action = result.actions != null && result.actions.size() > 0 ? (ActionItem) result.actions.get(0) : null;
        this.shakeType = action == null ? 0 : action.type;
        // Maps the action type to a view: 12 to view 1, 18 to view 2, 19 to view 3, anything else
        // to view 0; for example type 18 shows resultViews[2], and no action gives type 0 and view
        // 0.
        int index = this.shakeType == 12 ? 1 : this.shakeType == 18 ? 2 : this.shakeType == 19 ? 3 : 0;
        for (int i = 0; i < 4; i++) {
            this.resultViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        // Without an action the reply's message is shown; with one, the action's title.
        this.resultViews[index].setText(action == null ? result.message : action.title);
        // The listener is cleared when there is no action, so a tap cannot rerun the action of an
        // earlier shake.
        this.resultViews[index].setOnClickListener(action == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionHelper.runAction(activity, action, null);
            }
        });
        this.resultPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the panel; the shake type of the last result is kept.
     */
    public void closeResult() {
        this.resultPanel.setVisibility(View.GONE);
    }

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.shakeDetector;
    }

    public static SoundPlayer getSoundPlayer(CShakeView view) {
        return view.soundPlayer;
    }

    public static boolean isBusy(CShakeView view) {
        return view.busy;
    }

    public static int getShakeType(CShakeView view) {
        return view.shakeType;
    }

    public static View getResultPanel(CShakeView view) {
        return view.resultPanel;
    }

    public static View getHintView(CShakeView view) {
        return view.hintView;
    }

    public static Animation getExitAnimation(CShakeView view) {
        return view.exitAnimation;
    }

    public static View getFirstResultView(CShakeView view) {
        return view.resultViews[0];
    }

    public static View getSecondResultView(CShakeView view) {
        return view.resultViews[1];
    }

    public static View getThirdResultView(CShakeView view) {
        return view.resultViews[2];
    }

    public static View getFourthResultView(CShakeView view) {
        return view.resultViews[3];
    }
}
