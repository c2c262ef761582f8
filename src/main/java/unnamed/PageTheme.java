/*
 * Parses page colours from JSON with Color.parseColor, using a built-in default for each absent
 * key; a null object gives all defaults. Example: {"textColor":"#000000"} makes textColor black
 * and leaves the other seven at their defaults. A present but unparsable string makes parseColor
 * throw IllegalArgumentException, so the constructor fails.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * Colours of a module page, from the "theme" object of the page description ("#RRGGBB" strings).
 */
public final class PageTheme {
	public int backgroundColor;
	public int textColor;
	public int bandEvenColor;
	public int bandOddColor;
	public int stripeEvenColor;
	public int stripeOddColor;
	public int primaryDividerColor;
	public int secondaryDividerColor;

	public PageTheme(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		backgroundColor = Color.parseColor(json.optString("backgroundColor", "#FFFFFF"));
		textColor = Color.parseColor(json.optString("textColor", "#333333"));
		bandEvenColor = Color.parseColor(json.optString("bandEvenColor", "#FFFFFF"));
		bandOddColor = Color.parseColor(json.optString("bandOddColor", "#EEEEEE"));
		stripeEvenColor = Color.parseColor(json.optString("stripeEvenColor", "#E3F0FA"));
		stripeOddColor = Color.parseColor(json.optString("stripeOddColor", "#FFFFFF"));
		primaryDividerColor = Color.parseColor(json.optString("primaryDividerColor", "#3A8FD8"));
		secondaryDividerColor = Color.parseColor(json.optString("secondaryDividerColor", "#CCCCCC"));
	}
}
