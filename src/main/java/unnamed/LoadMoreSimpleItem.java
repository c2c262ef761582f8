package unnamed;

/**
 * The trailing "load more" row of a list of simple items while pages remain.
 */
public final class LoadMoreSimpleItem extends SimpleItem {
    public LoadMoreSimpleItem(String title) {
        this.title = title;
    }
}
