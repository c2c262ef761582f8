/*
 * Form row that inflates its layout resource into itself and keeps a reference to the check box
 * inside it for callers to read.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2022977.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
  public CheckBox checkBox;

  public CheckBoxItemView(ActionView actionView, Context context) {
    super(context);
    inflate(context, 2130903041, this);
    this.checkBox = ((CheckBox)findViewById(2131296265));
  }
}
