/*
 * Opens the option list screen from the adapter's options row, passing isExtends as true and the
 * HideAccount flag read from the activity's loaded data at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.OptionListActivity;
import cn.ralrotra.client2022977.main;

final class OptionListClickListener
  implements View.OnClickListener
{
  private ItemListAdapter2 adapter;

  OptionListClickListener(ItemListAdapter2 adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("HideAccount", main.getData(this.adapter.activity).hideAccount);
    adapter.activity.startActivity(intent);
  }
}
