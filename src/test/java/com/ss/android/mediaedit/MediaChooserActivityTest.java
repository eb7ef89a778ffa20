/*
 * Exercises the video chooser against a content provider registered under MediaStore's authority,
 * which answers queries from a static row list. Setup clears that list, the shared media manager's
 * data and the camera preview sizes, so no test sees another's state. One test lists device videos
 * in the grid and opens the cut screen with the pick. The others feed selectVideo one file per
 * refusal and check its toast. The last test shows how a camera preview of at least 1920 x 1080
 * lets a 1080 x 1920 video through.
 */
package com.ss.android.mediaedit;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.TextView;

import FenleRen.CameraManager;
import FenleRen.MediaDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import standin.media.MediaFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaChooserActivityTest {

    /** The device's media provider, answering MediaStore's video table from ROWS (path, ms). */
    public static class VideoStore extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each row becomes one cursor row. The DATA column gets the path; every other
                    // requested column gets the length in ms.
                    values[i] = projection[i].equals(MediaStore.Video.Media.DATA) ? row[0] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The chooser only reads, so the provider's write and type methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dir = app.getExternalFilesDir(null);
        // Registering under MediaStore.AUTHORITY routes the activity's resolver queries to
        // VideoStore. The statics cleared next survive between tests.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        VideoStore.ROWS.clear();
        MediaDataManager.instance.clear();
        CameraManager.previewSizes = null;
    }

    private String video(String name, long ms, int width, int height) {
        String path = new File(dir, name).getPath();
        MediaFiles.writeVideoHeader(path, ms, width, height);
        return path;
    }

    private MediaChooserActivity start() {
        // The activity id and name are added so the test can check that the pick passes them on to
        // the cut screen.
        Intent intent = MediaChooserActivity.getStartMediaChooserIntent(app, 7, 0, 1, null)
                .putExtra("activity_id", 12L).putExtra("activity_name", "试驾");
        return Robolectric.buildActivity(MediaChooserActivity.class, intent).setup().get();
    }

    @Test
    public void gridListsTheDeviceVideosAndAPickOpensTheCut() throws Exception {
        String path = video("a.mp4", 10000, 720, 1280);
        VideoStore.ROWS.add(new Object[]{path, 10000L});
        // This row names a file never written, so the grid shows only the first video.
        VideoStore.ROWS.add(new Object[]{new File(dir, "deleted.mp4").getPath(), 5000L});
        MediaChooserActivity activity = start();
        assertEquals("选择视频", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Polls for up to 5 s, running the looper each turn, until the grid lays out a child.
        for (int i = 0; i < 500 && grid.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, grid.getChildCount());
        // 10000 ms shows as minutes:seconds, "0:10".
        assertEquals("0:10", ((TextView) grid.getChildAt(0).findViewById(R.id.video_duration)).getText().toString());

        grid.getChildAt(0).performClick();
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutVideoActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(path, cut.getStringExtra("file_path"));
        assertEquals(12L, cut.getLongExtra("activity_id", 0));
        assertEquals("试驾", cut.getStringExtra("activity_name"));

        activity.findViewById(R.id.back_view).performClick();
        assertTrue(activity.isFinishing());
        // Leaving also empties the media manager's video list.
        assertTrue(MediaDataManager.instance.videos.isEmpty());
    }

    @Test
    public void eachRefusalShowsItsToast() throws Exception {
        File notVideo = new File(dir, "note.mp4");
        FileOutputStream out = new FileOutputStream(notVideo);
        out.write("not a video".getBytes("UTF-8"));
        out.close();
        // The cases: too short (2 s), not a video, too wide (1920 x 600), too large with no
        // preview sizes known, and a file that does not exist.
        Object[][] cases = {
                {video("short.mp4", 2000, 720, 1280), R.string.less_than_4},
                {notVideo.getPath(), R.string.format_unsupported},
                {video("wide.mp4", 10000, 1920, 600), R.string.ratio_unsupported},
                {video("large.mp4", 10000, 1080, 1920), R.string.pixel_tool_large},
                {new File(dir, "missing.mp4").getPath(), R.string.video_not_valid},
        };
        MediaChooserActivity activity = start();
        for (Object[] refused : cases) {
            activity.selectVideo((String) refused[0]);
            assertEquals(app.getString((Integer) refused[1]), ShadowToast.getTextOfLatestToast());
            // A refused pick starts no screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aLargeVideoNeedsACameraPreviewOfAtLeast1080() {
        String large = video("large.mp4", 10000, 1080, 1920);
        MediaChooserActivity activity = start();
        // With only a 1280 x 720 preview the large video is refused; once a 1920 x 1080 size is
        // added, the same pick opens the cut screen.
        CameraManager.previewSizes = new LinkedList<>();
        CameraManager.previewSizes.add(new Pair<>(1280, 720));
        activity.selectVideo(large);
        assertEquals(app.getString(R.string.pixel_tool_large), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        CameraManager.previewSizes.add(new Pair<>(1920, 1080));
        activity.selectVideo(large);
        assertEquals(large, shadowOf(activity).getNextStartedActivity().getStringExtra("file_path"));
    }
}
