package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2022977.main;

/**
 * Fades the splash view out over one second and removes it from the layout.
 */
public final class FadeOutRunnable implements Runnable {
    private main mainActivity;

    public FadeOutRunnable(main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // Alpha goes from fully opaque (1.0) to fully transparent (0.0).
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        main.getSplashView(mainActivity).startAnimation(animation);
        // Set right after the animation starts, so the splash no longer takes
        // space or touches.
        main.getSplashView(mainActivity).setVisibility(View.GONE);
    }
}
