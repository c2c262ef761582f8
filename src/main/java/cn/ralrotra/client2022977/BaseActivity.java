/*
 * Builds a tab bar over a frame and keeps one lazily built view per tab in pages. The arrays
 * actionCallbacks and refreshCallbacks are indexed in step with pages. showPage is the only code
 * that changes currentPage, and setCallback, performAction, onActivityResult and the lifecycle
 * hooks all act on the slot at currentPage. The slide animation is driven from outside through
 * scrollByStep and setAnimating, and showPage ignores switches while animating is true.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.component.LayoutRelative;
import cn.ralrotra.client2022977.view.ActionView;
import cn.ralrotra.client2022977.view.CListFullView;
import cn.ralrotra.client2022977.view.CListGridImgTxtView;
import cn.ralrotra.client2022977.view.CListGridView;
import cn.ralrotra.client2022977.view.CListMapView;
import cn.ralrotra.client2022977.view.CShakeView;
import cn.ralrotra.client2022977.view.InnerWebView;
import cn.ralrotra.client2022977.view.ModulePageView;
import cn.ralrotra.client2022977.view.PersonDetailPageView;
import cn.ralrotra.client2022977.view.WeiboDetailPageView;

import java.util.ArrayList;

import unnamed.ActionCallbackInterface;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.BaseActivityDelegate;
import unnamed.Callback2;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.PageLoadTask;
import unnamed.PageSwitchListener;
import unnamed.SectionItemView;
import unnamed.TabSwitchListener;
import unnamed.WeiboPage;

/**
 * Page host of the actions of type 10: shows the action's content in the view its display type
 * names. Opened from a group (or an item with several actions) it shows one tab per action of
 * the group and switches pages with a sliding animation.
 */
public class BaseActivity extends Activity {
    public ImageLoader imageLoader = new ImageLoader();
    public int defaultImage = R.drawable.default_image;
    public int defaultAvatar = R.drawable.default_avatar;
    public int imageOptions = R.drawable.default_image;
    private ActionItem actionItem;
    private ArrayList tabs;
    private View[] pages;
    /**
     * Starts at -1 so that the first showPage call from onCreate is never skipped as a switch to
     * the page already shown. After that call it is always a valid index.
     */
    private int currentPage = -1;
    /**
     * Stays 0 when there are no tabs or when no tab matches the action the activity was started
     * with.
     */
    private int startPage;
    private boolean animating;
    private LinearLayout tabBar;
    private FrameLayout pageFrame;
    private ActionCallbackInterface[] actionCallbacks;
    private Callback2[] refreshCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ActionItem extra is required, because its title is used right away and it is the
        // content of the start page.
        this.actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        InnerItem innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        LayoutRelative root = new LayoutRelative(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        this.tabBar = new LinearLayout(this);
        column.addView(this.tabBar);
        this.pageFrame = new FrameLayout(this);
        column.addView(this.pageFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
        setPageTitle(this.actionItem.title, null);
        if (innerItem != null) {
            // A group supplies its items as tabs; otherwise the item's own actions do. The two
            // cases also give each tab a different click listener.
            this.tabs = innerItem.group != null ? innerItem.group.items : innerItem.item.actions;
            for (int i = 0; i < this.tabs.size(); i++) {
                SectionItemView tab = new SectionItemView(this, this);
                tab.titleText.setText(((ActionItem) this.tabs.get(i)).title);
                tab.setOnClickListener(innerItem.group != null ? new TabSwitchListener(this, i) : new PageSwitchListener(this, i));
                // Width 0 with weight 1 shares the bar equally among all tabs.
                this.tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // the page opens on the tab of the action it was started with
                if (((ActionItem) this.tabs.get(i)).toParamString().equals(this.actionItem.toParamString())) {
                    // When more than one tab matches, the last match wins.
                    this.startPage = i;
                }
            }
        }
        // Without an InnerItem there are no tabs and a single page slot. The three arrays always
        // have the same length.
        this.pages = new View[this.tabs == null ? 1 : this.tabs.size()];
        this.actionCallbacks = new ActionCallbackInterface[this.pages.length];
        this.refreshCallbacks = new Callback2[this.pages.length];
        // Shown without animation, because the frame has not been laid out yet.
        showPage(this.startPage, false);
    }

    /**
     * The "ApiFormShowList" extra overrides displayType for every page of this activity. Otherwise
     * the view class follows displayType, and any type outside 2 to 10 gets CListFullView.
     */
    private View createView(ActionItem item) {
        // the share result page (ShareTask) is a form showing the share's reply
        if (getIntent().hasExtra("ApiFormShowList")) {
            return new ActionView(this, item);
        }
        switch (item.displayType) {
        case 2:
            return new CListGridView(this, item);
        case 3:
            return new CListGridImgTxtView(this, item);
        case 4:
            return new CListMapView(this, item);
        case 5:
            return new CShakeView(this, item);
        case 6:
            return new ActionView(this, item);
        case 7:
            return new ModulePageView(this, item);
        case 8:
            // The detail view is bound to a fresh WeiboPage and starts loading at once, while the
            // other types are only constructed here.
            WeiboDetailPageView detail = new WeiboDetailPageView(this);
            detail.bind(this, item, new WeiboPage());
            WeiboDetailPageView.startLoading(detail, this);
            return detail;
        case 9:
            return new PersonDetailPageView(this, item);
        case 10:
            return new InnerWebView(this, item);
        default:
            return new CListFullView(this, item);
        }
    }

    /**
     * Shows page index (built on first show); with animate it slides in from the side of the tab.
     */
    public void showPage(int index, boolean animate) {
        // A switch is dropped while a slide is running or when the page is already shown.
        if (this.animating || index == this.currentPage) {
            return;
        }
        // Read before the swap. It is 0 until the frame has been laid out, which turns off the
        // slide below.
        int width = this.pageFrame.getWidth();
        // A higher index slides in from the right and a lower one from the left. For example,
        // going from page 1 to page 3 gives direction 1.
        int direction = index > this.currentPage ? 1 : -1;
        // Set before createView, so any setCallback made while the new page is being built fills
        // this page's slots.
        this.currentPage = index;
        if (this.pages[index] == null) {
            // The start page is built from the action the activity was opened with, and the other
            // pages from their tab's action.
            this.pages[index] = createView(index == this.startPage ? this.actionItem : (ActionItem) this.tabs.get(index));
        }
        // Pages stay cached in pages, so the view detached here keeps its state and is added back
        // when its tab is chosen again.
        this.pageFrame.removeAllViews();
        this.pageFrame.addView(this.pages[index], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < this.tabBar.getChildCount(); i++) {
            // Highlights only the tab at index and resets every other tab to the row colour.
            this.tabBar.getChildAt(i).setBackgroundColor(getResources().getColor(i == index ? R.color.grid_selected_background : R.color.row_background));
        }
        if (animate && width > 0) {
            // Offsets the content by a full width toward the side it comes from. For example, with
            // width 800 and direction 1, scroll x becomes -800 and the step passed on is 200, so
            // four steps of 200 bring it back to 0.
            this.pageFrame.scrollTo(-direction * width, 0);
            new PageLoadTask(this).execute(width, direction * width / 4);
        }
    }

    /**
     * Static, so a helper that holds only the activity can move the frame. A positive step shifts
     * the content to the left.
     */
    public static void scrollByStep(BaseActivity activity, int step) {
        activity.pageFrame.scrollBy(step, 0);
    }

    public static void setAnimating(BaseActivity activity, boolean animating) {
        activity.animating = animating;
    }

    /**
     * Only the title is used; sub is ignored.
     */
    public void setPageTitle(String title, String sub) {
        setTitle(title);
    }

    /** The callbacks of the page being built or shown. */
    public void setCallback(ActionCallbackInterface callback) {
        // Stores into the slot at currentPage, so it has to be called while the target page is
        // current.
        this.actionCallbacks[this.currentPage] = callback;
    }

    public void setCallback(Callback2 callback) {
        this.refreshCallbacks[this.currentPage] = callback;
    }

    /**
     * Lets the page show its content again once an action it started is done.
     */
    public void performAction() {
        // Does nothing if the current page registered no ActionCallbackInterface.
        if (this.actionCallbacks[this.currentPage] != null) {
            this.actionCallbacks[this.currentPage].onComplete();
        }
    }

    /**
     * Replaces the cached view of the current tab, so returning to this tab later shows the
     * detail. The view is bound to the activity's start action whichever tab is current.
     */
    public void showDetail(WeiboPage page) {
        WeiboDetailPageView view = new WeiboDetailPageView(this);
        this.pages[this.currentPage] = view;
        this.pageFrame.removeAllViews();
        this.pageFrame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.bind(this, this.actionItem, page);
    }

    public void sendRequest(String api, String params) {
        ActionHelper.sendRequest(this, api, params);
    }

    /**
     * The result dialog of an action (request 60234) answers 1 to close this page, 6 to close it
     * and refresh the page below (result 2), 2 to refresh this page; anything else re-shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results always go to the page shown now; pages on other tabs never receive them.
        View page = this.pages[this.currentPage];
        // Request 1 on an ActionView page does not match here and falls to the next branch.
        if (requestCode == 1 && page instanceof InnerWebView) {
            InnerWebView.onUploadResult((InnerWebView) page, resultCode, data);
        } else if (page instanceof ActionView && requestCode != 60234) {
            ActionView.onActivityResult((ActionView) page, requestCode, resultCode, data);
        } else if (requestCode == 60234) {
            if (resultCode == 1) {
                finish();
            } else if (resultCode == 6) {
                // Result 2 tells the activity that opened this one to refresh.
                setResult(2);
                finish();
            } else if (resultCode == 2 && this.refreshCallbacks[this.currentPage] != null) {
                this.refreshCallbacks[this.currentPage].onRefresh();
            } else {
                new BaseActivityDelegate(this).runAction();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a map page is paused; other page types get nothing here.
        if (this.pages[this.currentPage] instanceof CListMapView) {
            new MapPauseHelper((CListMapView) this.pages[this.currentPage]).pauseMap();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (this.pages[this.currentPage] instanceof CListMapView) {
            new MapRestoreHelper((CListMapView) this.pages[this.currentPage]).restoreMapState(savedInstanceState);
        }
    }
}
