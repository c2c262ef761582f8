package unnamed;

/**
 * The trailing "load more" row of a list page while pages remain.
 */
public final class LoadMoreFeedItem extends FeedItem {
    public LoadMoreFeedItem(String title) {
        this.title = title;
    }
}
