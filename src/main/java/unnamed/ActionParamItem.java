package unnamed;

/**
 * Extra parameter of a command action (ActionHelper.runActionWithDialog); the app passes none.
 */
public final class ActionParamItem {
}
