/*
 * Holds a label and its value as two public strings; the ActionView argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2022977.view.ActionView;

public final class LabelValuePair {
  public String label;
  public String value;

  public LabelValuePair(ActionView actionView, String label, String value) {
    this.label = label;
    this.value = value;
  }
}
