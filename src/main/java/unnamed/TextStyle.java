package unnamed;

import org.json.JSONObject;

/**
 * Settings of a gallery, grid or search module ("style" of a module): columns, whether titles
 * hide, the image ratio (as ModuleGridAdapter reads it: 1 square, 2 4:3, 4 16:9 ...), and the search
 * URL whose "{zhuiword}" takes the typed words.
 */
public final class TextStyle {
    public int columns;
    public boolean hideTitle;
    public int imageRatio;
    public String searchUrl;

    public TextStyle(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.columns = json.optInt("columns");
        this.hideTitle = json.optBoolean("hideTitle");
        this.imageRatio = json.optInt("imageRatio");
        this.searchUrl = json.optString("searchUrl");
    }
}
