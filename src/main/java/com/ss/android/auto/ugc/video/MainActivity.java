/*
 * Entry screen of the plugin: it shows a short toast and binds two buttons to listeners that each
 * receive this activity.
 */
package com.ss.android.auto.ugc.video;

import FenleRen.OpenRecordClickListener;
import FenleRen.OpenShareTestClickListener;
import FenleRen.PluginActivity;

import android.os.Bundle;
import android.widget.Toast;

public class MainActivity  extends PluginActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toast.makeText(this, "哈哈哈6", Toast.LENGTH_SHORT).show();

        // Click listeners are attached only after setContentView, because findViewById finds
        // nothing before the layout is inflated.
        findViewById(R.id.btn_start_camera).setOnClickListener(new OpenRecordClickListener(this));

        findViewById(R.id.share_dialog).setOnClickListener(new OpenShareTestClickListener(this));
    }
}
