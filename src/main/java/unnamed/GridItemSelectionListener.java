/*
 * Highlights the selected cell of a grid view and restores the previous one. Between calls it
 * keeps the last selected view and the color to give it back.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.view.CListGridView;

public final class GridItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public GridItemSelectionListener(CListGridView gridView) {
        this.gridView = gridView;
        this.previousColor = 0;
        this.selectedView = null;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            // restore the previously selected view, then highlight the new one
            if (this.selectedView != null) {
                this.selectedView.setBackgroundColor(this.previousColor);
            }

            // The restore color comes from the grid's resources, not from the view's current
            // background, so a deselected cell always gets that fixed color. Exceptions from the
            // lookups are swallowed.
            this.previousColor = this.gridView.getResources().getColor(2131230752);
            this.selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(2131230754));
        } catch (Exception e) {
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        if (this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.previousColor);
        }

    }

    private CListGridView gridView;
    private int previousColor;
    private View selectedView;
}
