package unnamed;

import java.io.Serializable;

/**
 * The group (main menu) or module item an action was started from; its actions become the tabs of
 * the page that opens (BaseActivity).
 */
public final class InnerItem implements Serializable {
    public ListGroup group;
    public ListItem item;

    public InnerItem(boolean selected, ListGroup group, ListItem item) {
        this.group = group;
        this.item = item;
    }
}
