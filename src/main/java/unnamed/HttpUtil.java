package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * HTTP GET of the server's pages and of images.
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
        String body = new String(read(url), "UTF-8");
        synchronized (cache) {
            if (cached) {
                cache.put(url, new Object[] {System.currentTimeMillis() + cacheTime * 1000L, body});
            }
        }
        return body;
    }

    /** The image at url, or null when its bytes are no image. */
    public static Bitmap fetchBitmap(Context context, String url) throws IOException {
        byte[] bytes = read(url);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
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
