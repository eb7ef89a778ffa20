package com.ss.android.mediabasic.activity;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;

import com.ss.android.event.DemandIdMapping;
import com.ss.android.event.IStatisticBehavior;
import com.ss.android.event.PageMapping;

import java.util.HashMap;

/**
 * Base of the app's screens. Page and demand ids come from PageMapping and DemandIdMapping by the
 * screen's canonical class name, so ActivityLifeCycler reports each mapped screen's page views.
 */
public class LiveSSActivity extends AppCompatActivity implements IStatisticBehavior {

    @Override
    public String getPageId() {
        return PageMapping.getPageId(getClass().getCanonicalName());
    }

    @Override
    public String getSubTab() {
        return null;
    }

    @Override
    public HashMap<String, String> generateExtraParams() {
        return null;
    }

    @Override
    public String getDemandId() {
        return DemandIdMapping.getDemandId(getClass().getCanonicalName());
    }

    /**
     * The color resource that setStatusBarColor applies.
     */
    protected int getStatusBarColor() {
        return android.R.color.black;
    }

    /**
     * Colors the status bar on API 21 and above; earlier versions keep the theme's.
     */
    protected void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        }
    }
}
