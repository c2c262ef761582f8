/*
 * Keeps an input field at 140 characters, updating a counter label with the current length and a
 * suffix string on every change and colouring it red when the limit was exceeded.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2022977.view.ActionView;

public final class CharLimitTextWatcher
  implements TextWatcher {

  private ActionView av;
  private InputItemView view;

  public CharLimitTextWatcher(ActionView av, InputItemView view) {
    this.av = av;
    this.view = view;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    if (this.view.editText.getText().length() > 140) {
      this.view.editText.getText().subSequence(0, 140);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    this.view.textView.setText(this.view.editText.getText().length() + this.av.getResources().getString(2131165209));
    if (this.view.editText.getText().length() > 140) {
      // setText re-enters this watcher with the 140-character text, which sets the counter to 140
      // in its normal colour; the red applied after that nested call returns is what stays.
      this.view.editText.setText(this.view.editText.getText().subSequence(0, 140));
      this.view.textView.setTextColor(Color.RED);
    } else {
      this.view.textView.setTextColor(this.av.getResources().getColor(2131230756));
    }
  }
}
