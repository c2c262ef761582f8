package unnamed;

/**
 * One page of the HTML mode's browsing history (HtmlModeActivity.historyStack).
 */
public final class HistoryEntry {
    public String url;
    public boolean reload;
    public boolean visible;

    public HistoryEntry(String url, boolean reload, boolean visible) {
        this.url = url;
        this.reload = reload;
        this.visible = visible;
    }
}
