/*
 * Form row for text input: inflates its layout resource into itself and exposes its image view,
 * button, edit text and text view as public fields; CharLimitTextWatcher reads the edit text and
 * writes the length counter into the text view.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.view.ActionView;

public final class InputItemView
  extends LinearLayout
{
  public Button button;
  public EditText editText;
  public ImageView imageView;
  public TextView textView;

  public InputItemView(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903042, this);
    this.imageView = ((ImageView)findViewById(2131296267));
    this.button = ((Button)findViewById(2131296268));
    this.editText = ((EditText)findViewById(2131296269));
    this.textView = ((TextView)findViewById(2131296270));
  }
}
