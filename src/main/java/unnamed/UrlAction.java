package unnamed;

/**
 * What a web view does with a link (AppLog.handleUrl): load it itself, or not; for an action
 * group (type UrlActionType.ACTIONGROUP) param is the group's action id.
 */
public final class UrlAction {
    public boolean loadInWebView;
    public String param = "";
    public int type;
}
