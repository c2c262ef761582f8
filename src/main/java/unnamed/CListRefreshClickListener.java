/*
 * Restarts loading of a list: clears its refreshing flag, swaps which children of the clicked view
 * are visible, resets the list and runs its load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022977.view.CListFullView;

final class CListRefreshClickListener
  implements View.OnClickListener
{
  private ListHolder holder;

  CListRefreshClickListener(ListHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    CListFullView.setRefreshing(this.holder.listView, false);
    // The clicked view is the container searched for these three children; two are hidden and one
    // is shown before the reload begins.
    view.findViewById(2131296425).setVisibility(View.GONE);
    view.findViewById(2131296438).setVisibility(View.GONE);
    view.findViewById(2131296440).setVisibility(View.VISIBLE);
    CListFullView.reload(this.holder.listView);
    new Thread(CListFullView.getLoadTask(this.holder.listView)).start();
  }
}
