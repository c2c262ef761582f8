package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for ZXing's barcode scanner screen (a camera device, not here): it scans nothing and returns no code. */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
