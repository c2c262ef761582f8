package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * Item style of a list or text module ("itemStyle" of a module): row style and divider, icon size,
 * and for styled texts the columns, layout, alignment and colours ("#RRGGBB").
 */
public final class ModuleStyle {
    public int itemStyle;
    public int dividerType;
    public int iconSizeType;
    public int columnCount;
    public int layoutType;
    public int textAlign;
    public int textColor;
    public int selectedTextColor;

    public ModuleStyle(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.itemStyle = json.optInt("itemStyle");
        this.dividerType = json.optInt("dividerType");
        this.iconSizeType = json.optInt("iconSizeType");
        this.columnCount = json.optInt("columnCount");
        this.layoutType = json.optInt("layoutType");
        this.textAlign = json.optInt("textAlign");
        this.textColor = Color.parseColor(json.optString("textColor", "#333333"));
        this.selectedTextColor = Color.parseColor(json.optString("selectedTextColor", "#FFFFFF"));
    }
}
