package cn.ralrotra.client2022977.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.MenuBarClickListener;
import unnamed.MenuSlideInListener;
import unnamed.MenuSlideOutListener;

/**
 * Menu bar at the bottom of a screen: a handle that toggles a menu list sliding in and out.
 */
public class BaseMenuBar extends LinearLayout {

	/** Takes the clicks of a menu bar's menu button; the host activity is the handler if it implements this. */
	public interface MenuHandler {
		void onMenuClick();
	}

	private ListView menu;
	private MenuHandler menuHandler;
	/** Set once the menu finished sliding in or out. */
	private boolean menuOpen;
	private boolean animating;

	public BaseMenuBar(Activity activity, ListAdapter adapter) {
		super(activity);
		setOrientation(VERTICAL);
		if (activity instanceof MenuHandler) {
			menuHandler = (MenuHandler) activity;
		}
		TextView handle = new TextView(activity);
		handle.setText("\u83dc\u5355");
		handle.setPadding(20, 10, 20, 10);
		handle.setOnClickListener(new MenuBarClickListener(this));
		addView(handle);
		menu = new ListView(activity);
		menu.setAdapter(adapter);
		menu.setVisibility(GONE);
		addView(menu);
	}

	/** Slides the menu in when it is hidden, out when it shows. */
	public void toggle() {
		if (animating) {
			return;
		}
		Animation animation;
		if (menu.getVisibility() == VISIBLE) {
			animation = new TranslateAnimation(0, 0, 0, menu.getHeight());
			animation.setAnimationListener(new MenuSlideOutListener(this));
			menu.setVisibility(GONE);
		} else {
			animation = new TranslateAnimation(0, 0, menu.getHeight(), 0);
			animation.setAnimationListener(new MenuSlideInListener(this));
			menu.setVisibility(VISIBLE);
		}
		animation.setDuration(300);
		menu.startAnimation(animation);
	}

	/** Hides the menu if it is open. */
	public void dismiss() {
		if (menu.getVisibility() == VISIBLE) {
			toggle();
		}
	}

	public void onButtonClick() {
		toggle();
	}

	public void onContentTouch() {
		dismiss();
	}

	public static MenuHandler getMenuHandler(BaseMenuBar bar) {
		return bar.menuHandler;
	}

	public static void setMenuOpen(BaseMenuBar bar, boolean open) {
		bar.menuOpen = open;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}
}
