package unnamed;

/**
 * Refresh of the page a BaseActivity hosts (BaseActivity.setCallback).
 */
public interface Callback2 {
    void onRefresh();
}
