package com.baidu.mapapi;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu map view (no map renderer here): a plain box that lists the markers put
 * on it, one line each, and keeps the pause state the activity gives it.
 */
public class MapView extends LinearLayout {
    public boolean paused;

    public MapView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addMarker(String title) {
        TextView marker = new TextView(getContext());
        marker.setText(title);
        addView(marker);
    }

    public void onPause() {
        paused = true;
    }

    public void onRestoreInstanceState(Bundle state) {
        // nothing to restore: the stand-in keeps no map position
    }
}
