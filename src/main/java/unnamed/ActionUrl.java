package unnamed;

/**
 * A URL to be run as an action (see ActionItem(ActionUrl)).
 */
public final class ActionUrl {
    final String url;

    public ActionUrl(String url) {
        this.url = url;
    }
}
