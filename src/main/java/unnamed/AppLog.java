package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client2022977.R;

/**
 * Logging, and the app's common server work: image addresses, loading list pages and detail
 * pages, the links of web views, and the alert and progress dialogs.
 */
public final class AppLog {
    public static void log(String message) {
        Log.d("ZhuiDebug", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Full address of an image: a path is taken on the content server; a width or height above 0
     * is asked for as w= / h=.
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        if (url.equals("")) {
            return url;
        }
        url = getPageUrl(context, url);
        String size = (width > 0 ? "&w=" + width : "") + (height > 0 ? "&h=" + height : "");
        return size.equals("") ? url : url + (url.indexOf('?') < 0 ? "?" + size.substring(1) : size);
    }

    /**
     * One page of the list sourceId (/content/List); query is added to the request as it is
     * ("&Query=.." and the like). A failure the server reports is a page whose status is not
     * successful; a failed request throws.
     */
    public static ListPage loadList(Context context, String sourceId, String hostKey, int page, int cacheTime, String query) throws Exception {
        return new ListPage(HttpUtil.request(context, ApiConfig.getBaseUrl(context, hostKey) + "/content/List." + ApiConfig.pageExtension
                + "?SourceID=" + sourceId + "&Page=" + page + query + ApiConfig.getCommonParams(context), cacheTime, true, true));
    }

    /** One page of the posts of list (a detail page's reposts or comments). */
    public static DetailStore loadList(Context context, ActionItem list, int page, boolean flag) {
        try {
            return new DetailStore(HttpUtil.request(context, ApiConfig.getBaseUrl(context, list.hostKey) + "/content/List." + ApiConfig.pageExtension
                    + "?SourceID=" + list.sourceId + "&Page=" + page + ApiConfig.getCommonParams(context), 0, false, true));
        } catch (Exception e) {
            DetailStore store = new DetailStore();
            store.result = SelectionData.failure(e);
            return store;
        }
    }

    /**
     * The detail page id (/content/Detail) of item's server, params added to the request as they
     * are. A refusal is a page whose result is not successful; a network error is thrown.
     */
    public static WeiboPage loadDetail(Context context, String url, String id, String query, String params, int page, int count,
            String since, String until, int size, ActionItem item, boolean flag) throws Exception {
        return new WeiboPage(HttpUtil.request(context, detailUrl(context, item.hostKey, id) + params, 0, false, true));
    }

    /** A full address: a path is taken on the content server. */
    public static String getPageUrl(Context context, String url) {
        return url.indexOf("://") > 0 ? url : ApiConfig.getBaseUrl(context, "") + url;
    }

    /** The address of the detail id (/content/Detail) on the server of hostKey. */
    public static String detailUrl(Context context, String hostKey, String id) {
        return ApiConfig.getBaseUrl(context, hostKey) + "/content/Detail." + ApiConfig.pageExtension + "?ID=" + id + ApiConfig.getCommonParams(context);
    }

    /**
     * What a web view does with a link: http(s) pages load in the view; "actiongroup:<id>" is an
     * action group (the caller opens it as "actionitems:<id>"); "actionitems:<id>" offers the
     * sub-actions of action id to choose from; anything else is left alone.
     */
    public static UrlAction handleUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            action.loadInWebView = true;
        } else if (url.startsWith("actiongroup:")) {
            action.type = UrlActionType.ACTIONGROUP;
            action.param = url.substring("actiongroup:".length());
        } else if (url.startsWith("actionitems:")) {
            ActionItem group = new ActionItem();
            group.actionId = Integer.parseInt(url.substring("actionitems:".length()));
            new ActionSimpleTask(context, group, null, "", 0, null, null, null).execute();
        }
        return action;
    }

    public static void showAlert(Context context, String title, String message, int icon) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.confirm, null).show();
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean cancelable) {
        return ProgressDialog.show(context, title, message, true, cancelable);
    }
}
