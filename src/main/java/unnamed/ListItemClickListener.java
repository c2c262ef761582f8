/*
 * Runs the action for a tapped group in the activity's loaded data, chosen by list position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022977.main;

public final class ListItemClickListener implements AdapterView.OnItemClickListener
{
  private main activity;

  public ListItemClickListener(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Taps coming from the activity's own list view are ignored here, as are positions past the
    // end of the groups list.
    if (adapterView == main.getListView(activity)) return;
    if (main.getData(activity).groups.size() <= position) return;
    // A group with several items runs its first item with an InnerItem wrapping the whole group, a
    // group with exactly one runs that item alone, and an empty group does nothing.
    if (((ListGroup)main.getData(activity).groups.get(position)).items.size() > 1) {
      InnerItem innerItem = new InnerItem(true,  (ListGroup)main.getData(activity).groups.get(position), null);
      ActionHelper.runAction(activity,
        (ActionItem)((ListGroup)main.getData(activity).groups.get(position)).items.get(0),  innerItem);
    } else {
      if (((ListGroup)main.getData(activity).groups.get(position)).items.size() != 1) return;
      ActionHelper.runAction(activity,  (ActionItem)((ListGroup)main.getData(activity).groups.get(position)).items.get(0), null);
    }
  }
}
