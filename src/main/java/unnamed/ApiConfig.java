package unnamed;

import android.content.Context;

import cn.ralrotra.client2022977.R;

import java.net.URLEncoder;

/**
 * Where the content server is and what every request carries: the page extension of its pages,
 * and the login string and app id at the end of each query.
 */
public final class ApiConfig {
    public static String pageExtension = "aspx";
    public static String loginString = "";

    /**
     * The server's base URL: the System property "server.url" when set, else the string resource
     * server_url. This app knows one server, so every hostKey names it.
     */
    public static String getBaseUrl(Context context, String hostKey) {
        String url = System.getProperty("server.url");
        return url != null ? url : context.getString(R.string.server_url);
    }

    /** "&LoginStr=..&AppID=..", appended to every request's query. */
    public static String getCommonParams(Context context) {
        return "&LoginStr=" + URLEncoder.encode(loginString) + "&AppID=2022977";
    }
}
