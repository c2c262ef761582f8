package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;

/**
 * Adapter of the one-row status message list (rows are maps bound to text views).
 */
final class TextListAdapter extends SimpleAdapter {
    TextListAdapter(Context context, List rows, int layout, String[] from, int[] to) {
        super(context, rows, layout, from, to);
    }
}
