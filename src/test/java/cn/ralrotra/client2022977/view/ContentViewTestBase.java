/*
 * Provides shared setup for the view tests: a new loopback content server per test via TestServer,
 * an ActionItem builder, activity opening, a search of the server's request log, and a depth-first
 * view lookup. Subclasses combine them: open(action(...)) starts BaseActivity, find locates the
 * view under test, and requested checks what reached the server.
 */
package cn.ralrotra.client2022977.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.TestServer;
import stubs.server.ContentServer;
import unnamed.ActionItem;

/** Opens BaseActivity on an action of stubs/server/data/content.json, with the content server on loopback. */
abstract class ContentViewTestBase {
    /**
     * The server TestServer started for the current test, whose request log requested searches.
     */
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    /**
     * Type 10 and zid 0 are fixed. displayType chooses the page view, and sourceId names the entry
     * in the stub data and is reused as the title.
     */
    static ActionItem action(int displayType, int actionId, String sourceId) {
        ActionItem item = new ActionItem();
        item.type = 10;
        item.displayType = displayType;
        item.actionId = actionId;
        item.sourceId = sourceId;
        item.zid = "0";
        item.title = sourceId;
        return item;
    }

    /**
     * setup runs create, start and resume, so the page has begun loading before this returns.
     */
    static BaseActivity open(ActionItem item) {
        return Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    /**
     * Returns true once any recorded request has this path and this parameter value. Other
     * parameters are ignored, and a missing key never matches.
     */
    boolean requested(String path, String key, String value) {
        for (ContentServer.Request r : server.requests()) {
            if (r.path().equals(path) && value.equals(r.params().get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches depth-first in pre-order: v itself first, then each child left to right, returning
     * the first match, or null if there is none. For example, a ListView nested inside another
     * ListView is never returned, because the outer one matches first.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
