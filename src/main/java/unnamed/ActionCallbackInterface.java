package unnamed;

/**
 * Called on the page a BaseActivity hosts when an action started from it has finished
 * (BaseActivity.setCallback).
 */
public interface ActionCallbackInterface {
    void onComplete();
}
