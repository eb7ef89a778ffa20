package com.baidu.music;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.CutMusicActivity;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.music.model.MusicModel;

import FenleRen.AppContext;
import FenleRen.AutoUgcFiles;
import FenleRen.BaiduMusicPlayer;
import FenleRen.LogDatabase;
import FenleRen.MusicPagerAdapter;
import FenleRen.SelectedMusic;
import FenleRen.StatsReporter;
import standin.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

/**
 * A song of the bundled music SDK (source 4) in the music picker, against the server stand-in:
 * the SDK's player previews it from its song-info reply, and using it opens the cut screen with
 * the mp3 made from the SDK's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduSongPreviewTest {
    private static final String EXTRA = "com.ss.android.ugc.live.intent.extra.";
    /** 远方 (4001): the free SDK song of the first collection. */
    private static final int SONG = 14;

    private Application app;
    private ActivityController<ChooseOnlineMusicActivity> controller;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        AutoUgcFiles.rootDir = null;
        AutoUgcFiles.initDirs(app);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Offline, the SDK's stats reports wait in its log database, twenty at most. */
    @Test
    public void offlineStatsAreStoredUpToTwenty() {
        ReflectionHelpers.setStaticField(StatsReporter.class, "instance", null);
        StatsReporter reporter = StatsReporter.getInstance(app);
        for (int i = 0; i < 20; i++) {
            assertTrue(reporter.saveUrlToDb(15, "http://127.0.0.1/monitor?com_id=" + i));
        }
        assertFalse(reporter.saveUrlToDb(16, "http://127.0.0.1/monitor?com_id=20"));
        assertEquals(20, LogDatabase.count(app));
    }

    @Test
    public void aSdkSongPlaysInPreviewAndIsUsedFromItsCache() {
        controller = Robolectric.buildActivity(ChooseOnlineMusicActivity.class,
                new Intent(app, ChooseOnlineMusicActivity.class)).setup();
        ChooseOnlineMusicActivity activity = controller.get();
        MusicPagerAdapter pager = (MusicPagerAdapter) ((android.support.v4.view.ViewPager)
                activity.findViewById(R.id.ss_viewpager)).getAdapter();
        waitFor(() -> pager.fragments.get(0).getView() != null);
        ListView list = pager.fragments.get(0).getView().findViewById(R.id.music_list_view);
        waitFor(() -> list.getAdapter().getCount() == 16);
        MusicModel song = (MusicModel) list.getAdapter().getItem(SONG);
        assertEquals(MusicModel.MusicType.BAIDU, song.getMusicType());
        assertEquals("4001", song.getPath());

        // Preview: the SDK fetches the song info, caches the audio (buffering up to 100) and plays.
        list.setSelection(SONG);
        row(list).findViewById(R.id.ll_top).performClick();
        BaiduMusicPlayer player = ReflectionHelpers.getField(pager.fragments.get(0), "mediaPlayer");
        waitFor(() -> player.player != null && player.player.isPlaying());
        assertEquals(100, player.bufferPercent);
        assertEquals(100, player.player.getLoadingProgress());
        assertEquals(30000, player.player.duration());
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.music_view).getVisibility());

        // Use: the cache becomes an mp3 and the cut screen opens with it.
        row(list).findViewById(R.id.rl_ok).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutMusicActivity.class.getName(), cut.getComponent().getClassName());
        String path = cut.getStringExtra(EXTRA + "EXTRA_MUSIC_PATH");
        assertTrue(path, path.startsWith(AutoUgcFiles.rootDir + "download/") && path.endsWith(".mp3"));
        // The whole WAV of the 30 s song: 44 header bytes and 8000 16-bit samples a second.
        assertEquals(44 + 30 * 8000 * 2, new File(path).length());
        assertEquals("远方", cut.getStringExtra(EXTRA + "EXTRA_MUSIC_TEXT"));
        assertEquals("4001", SelectedMusic.getInstance().musicId);
        assertEquals("远方", SelectedMusic.getInstance().title);
    }

    /** The row of the song as the list shows it now. */
    private static View row(ListView list) {
        idle();
        return list.getChildAt(SONG - list.getFirstVisiblePosition());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
