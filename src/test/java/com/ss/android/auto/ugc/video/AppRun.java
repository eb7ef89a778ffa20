/*
 * Builds one activity from the manifest under Robolectric, with RunApplication starting StubServer
 * before the application's own onCreate, then reports on it and saves a picture of it. run reads
 * the screen, extras and bundle system properties, turns the extras into a Bundle placed either
 * directly in the intent or under one key, and lets findActivity resolve the class. After setup
 * and an idle main looper it prints the visible texts, the messages logged under the
 * HostNetworkUtils tag, and the path of the written PNG.
 */
package com.ss.android.auto.ugc.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import standin.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (no test): builds one screen through the manifest, so the application starts
 * first, prints the texts of its visible views and writes it to target/screens/NAME.png.
 * mvn -q test -Dtest=AppRun [-Dscreen=ActivityName] [-Dextras=k=v,k2=v2] [-Dbundle=KEY]
 * Extras are strings, or numbers where the key ends in :int or :long; with -Dbundle they go into
 * one Bundle under that key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppRun.RunApplication.class)
public class AppRun {

    /** The application as the tests start it, with the server stand-in up before it starts. */
    public static class RunApplication extends TestVideoApplication {
        @Override
        public void onCreate() {
            // The server is started before super.onCreate, so it is already up while the
            // application starts; start's return value is printed.
            System.out.println("server stand-in: " + StubServer.start());
            super.onCreate();
        }
    }

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "");
        Class<? extends Activity> type = findActivity(screen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Bundle extras = new Bundle();
        String given = System.getProperty("extras", "");
        // The isEmpty guard is needed because splitting an empty string yields one empty pair,
        // which has no '=' to cut at.
        for (String pair : given.isEmpty() ? new String[0] : given.split(",")) {
            // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c"; a pair with no
            // '=' gives -1 here and the substring call throws.
            int eq = pair.indexOf('=');
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The type suffix is cut off the key: "count:int=3" stores int 3 under "count",
            // "t:long=5" stores long 5 under "t", and anything else stays a string under its full
            // key.
            if (key.endsWith(":int")) {
                extras.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                extras.putLong(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else {
                extras.putString(key, value);
            }
        }
        String bundleKey = System.getProperty("bundle", "");
        if (bundleKey.isEmpty()) {
            intent.putExtras(extras);
        } else {
            // With -Dbundle=KEY the whole Bundle becomes a single extra under KEY instead of
            // separate extras.
            intent.putExtra(bundleKey, extras);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks posted during setup, so views filled in later on the main looper appear in
        // the printout and the picture.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(root);
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("HostNetworkUtils")) {
            System.out.println("request: " + request.msg);
        }
        // Before layout the decor view can measure 0, and a bitmap needs at least 1 x 1 px; the
        // w360dp-h640dp-xhdpi qualifiers make the screen 720 x 1280 px.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap window = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(window));
        // A video view draws as a transparent hole; black behind it keeps white text readable.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        new Canvas(bitmap).drawBitmap(window, 0, 0, null);
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("written: " + file.getAbsolutePath());
    }

    /** The activity named by -Dscreen (simple or full name), or the launcher. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> findActivity(String screen) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String name = null;
        if (screen.isEmpty()) {
            Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (launcher == null) {
                throw new IllegalArgumentException("no launcher in the manifest: give -Dscreen");
            }
            name = launcher.getComponent().getClassName();
        } else {
            PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            for (ActivityInfo activity : info.activities) {
                // Matches either the full name or a suffix after a dot, so a simple name like
                // MainActivity finds the entry ending in .MainActivity; the loop never stops
                // early, so the last matching entry wins.
                if (activity.name.equals(screen) || activity.name.endsWith("." + screen)) {
                    name = activity.name;
                }
            }
            if (name == null) {
                throw new IllegalArgumentException("no activity " + screen + " in the manifest");
            }
        }
        // The cast is unchecked; the name always comes from the manifest's launcher or activity
        // entries.
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree, so texts
        // inside a hidden group never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child index order, so texts print in the order the layout nests them.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
