package unnamed;

/**
 * Types of UrlAction.
 */
public final class UrlActionType {
    public static final int ACTIONGROUP = 1;
}
