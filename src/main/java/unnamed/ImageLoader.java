package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows images from the network in ImageViews.
 */
public final class ImageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows placeholder (a Drawable or a drawable resource id, if given) in target at once, then the
     * image at url once it has loaded on a background thread. A failed load leaves the placeholder.
     */
    public void loadImage(final Context context, final String url, final ImageView target, Object placeholder, int width, int height, Object listener, int flags) {
        if (placeholder instanceof Drawable) {
            target.setImageDrawable((Drawable) placeholder);
        } else if (placeholder instanceof Integer) {
            target.setImageResource((Integer) placeholder);
        }
        if (url == null || url.equals("")) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = HttpUtil.fetchBitmap(context, url);
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                target.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    AppLog.log("ImageLoader", url + ": " + e);
                }
            }
        }.start();
    }
}
