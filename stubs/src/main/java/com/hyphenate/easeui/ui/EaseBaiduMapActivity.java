/*
 * Stand-in for EaseUI's EaseBaiduMapActivity (a Baidu map showing a place), which no registry
 * serves. The stand-in draws no map: it shows the latitude and longitude it was sent.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.widget.TextView;

public class EaseBaiduMapActivity extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        TextView place = new TextView(this);
        if (extras != null) {
            place.setText(extras.get("latitude") + ", " + extras.get("longitude"));
        }
        setContentView(place);
    }
}
