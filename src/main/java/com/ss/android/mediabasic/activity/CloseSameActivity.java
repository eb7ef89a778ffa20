package com.ss.android.mediabasic.activity;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A screen of which only one instance lives: creating one finishes any earlier live instance of
 * the same class.
 */
public class CloseSameActivity extends LiveSSActivity {
    /**
     * Live instances, held weakly; each leaves the list when it is destroyed.
     */
    private static final List<WeakReference<Activity>> sLiveActivities = new ArrayList<WeakReference<Activity>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Iterator<WeakReference<Activity>> iterator = sLiveActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null) {
                iterator.remove();
            } else if (activity != this && activity.getClass() == getClass() && !activity.isFinishing()) {
                activity.finish();
            }
        }
        sLiveActivities.add(new WeakReference<Activity>(this));
    }

    @Override
    protected void onDestroy() {
        Iterator<WeakReference<Activity>> iterator = sLiveActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null || activity == this) {
                iterator.remove();
            }
        }
        super.onDestroy();
    }
}
