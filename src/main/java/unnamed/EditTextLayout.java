/*
 * Inflates edittext_layout into this LinearLayout and exposes its input field and its label as
 * public fields for the page that builds it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ModulePageLayout;

public final class EditTextLayout extends LinearLayout {
    public EditText inputField;
    public TextView label;

    public EditTextLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        // inflate attaches the layout's views under this view, which is why findViewById on the
        // following lines can find them.
        inflate(context, R.layout.edittext_layout, this);
        inputField = (EditText) findViewById(R.id.inputField);
        label = (TextView) findViewById(R.id.label);
    }
}
