package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * HTTP GET of the server's pages and of images, and POST of the forms that carry a password.
 */
public final class HttpUtil {
    /** url -> {time the body expires (ms), body} */
    private static final HashMap cache = new HashMap();

    /**
     * The UTF-8 body of url. With useCache and cacheTime > 0 the body is kept for cacheTime seconds
     * and a request within that time gets it without going to the server. (The last flag is not
     * used.) Throws IOException when the server can't be reached or answers other than 200.
     */
    public static String request(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws IOException {
        boolean cached = useCache && cacheTime > 0;
        synchronized (cache) {
            Object[] hit = (Object[]) cache.get(url);
            if (cached && hit != null && (Long) hit[0] > System.currentTimeMillis()) {
                return (String) hit[1];
            }
        }
        String body = new String(read(url, null), "UTF-8");
        synchronized (cache) {
            if (cached) {
                cache.put(url, new Object[] {System.currentTimeMillis() + cacheTime * 1000L, body});
            }
        }
        return body;
    }

    /** The UTF-8 body of url, posted form (name=value&..., URL-encoded) so that a password stays out of the URL. */
    public static String post(Context context, String url, String form) throws IOException {
        return new String(read(url, form), "UTF-8");
    }

    /** The image at url, or null when its bytes are no image. */
    public static Bitmap fetchBitmap(Context context, String url) throws IOException {
        byte[] bytes = read(url, null);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] read(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream body = connection.getOutputStream();
                body.write(form.getBytes("UTF-8"));
                body.close();
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
