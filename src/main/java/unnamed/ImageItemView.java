/*
 * Form row for an image: inflates its layout resource into itself and keeps public references to
 * two relative layouts, the image view and a button so other code can change them directly;
 * ClearImageClickListener uses the image view and button.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022977.view.ActionView;

public final class ImageItemView
  extends LinearLayout
{
  public RelativeLayout bottomLayout;
  public Button button;
  public ImageView imageView;
  public RelativeLayout topLayout;

  public ImageItemView(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903043, this);
    this.topLayout = ((RelativeLayout)findViewById(2131296274));
    this.bottomLayout = ((RelativeLayout)findViewById(2131296277));
    this.imageView = ((ImageView)findViewById(2131296272));
    this.button = ((Button)findViewById(2131296273));
  }
}
