package unnamed;

import android.content.Context;

/**
 * Screen sizes, resources by name, and names for cache files.
 */
public final class ViewUtil {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** Id of the drawable named name, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A short name for text (hex of its hash code), e.g. to name a cache file after a URL. */
    public static String hash(String text) {
        return Integer.toHexString(text.hashCode());
    }
}
