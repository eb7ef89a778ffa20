package com.ss.android.auto.ugc.video;

import com.facebook.soloader.SoLoader;

/**
 * VideoApplication as Robolectric starts it (robolectric.properties): Fresco's native library
 * loader runs in test mode, as there are no native libraries on this host.
 */
public class TestVideoApplication extends VideoApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
