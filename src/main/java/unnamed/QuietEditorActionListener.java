/*
 * Editor action listener that consumes no action, since returning false hands each one back to the
 * text view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2022977.view.ActionView;

public final class QuietEditorActionListener
  implements TextView.OnEditorActionListener
{
  public QuietEditorActionListener(ActionView av) {}

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    return false;
  }
}
