package unnamed;

/**
 * A page pushed on the HTML mode's history (HtmlModeActivity.historyStack), which nothing reads back.
 */
public final class HistoryEntry {
    public HistoryEntry(String url, boolean reload, boolean visible) {
    }
}
