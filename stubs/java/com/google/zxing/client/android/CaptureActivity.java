/*
 * Stand-in for zxing's barcode scanner screen (a camera device that can't be had here): a plain
 * screen that says that scanning isn't available and closes when tapped.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CaptureActivity extends Activity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        TextView text = new TextView(this);
        text.setText("Scanning needs a camera, which this host has none of.");
        text.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                finish();
            }
        });
        setContentView(text);
    }
}
