/*
 * Restores a list row's look after a press: ACTION_DOWN paints the viewItemNormalBackground
 * colour, and any later action other than MOVE resets the row. A row from ItemListAdapter is
 * styled again through applyItemStyle and, for itemStyle 8 or 9, gets the band or stripe colour of
 * its position, matching what the adapter set when it bound the row. A listener built with the
 * PersonDetailAdapter constructor has a null adapter and returns to background_color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ModulePageLayout;

final class ItemTouchListener implements View.OnTouchListener {
    private int position;
    private ItemListAdapter adapter;

    /**
     * The position is fixed when the listener is made, which is why the adapter creates a new
     * listener on every bind.
     */
    ItemTouchListener(ItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /** Row of a person's post list: released rows get the list background back. */
    ItemTouchListener(PersonDetailAdapter adapter) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.viewItemNormalBackground));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE && adapter == null) {
            v.setBackgroundColor(v.getResources().getColor(R.color.background_color));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Nonzero styles first clear the pressed colour to transparent before applyItemStyle
            // runs.
            if (adapter.style.itemStyle != 0) {
                v.setBackgroundColor(v.getResources().getColor(
                        R.color.transparent));
            }
            ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.style.itemStyle);

            // The same parity rule as in the adapter: with style 8, position 2 gets bandEvenColor
            // and position 3 gets bandOddColor.
            if (adapter.style.itemStyle > 7) {
                if (adapter.style.itemStyle == 8) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getPageTheme(adapter.layout).bandEvenColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getPageTheme(adapter.layout).bandOddColor);
                    }
                } else if (adapter.style.itemStyle == 9) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getPageTheme(adapter.layout).stripeEvenColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getPageTheme(adapter.layout).stripeOddColor);
                    }
                }
            }
        }
        // Returning false lets the row's click listener still receive the tap.
        return false;
    }
}
