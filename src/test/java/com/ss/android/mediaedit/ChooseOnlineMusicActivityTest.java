/*
 * Runs ChooseOnlineMusicActivity against StubServer and ShadowMediaPlayer. It checks collection
 * tabs, paged song lists, search, preview playback and download, and the hand-off to
 * CutMusicActivity, whose start time returns to the caller. The server starts once for the class.
 * setUp recreates the music folders and makes every player report 30 s and record itself in
 * players, so tests can inspect each preview. Each test opens the screen through open, then uses
 * the helpers to wait for lists, tap rows and search, idling the main looper so posted updates
 * take effect. tearDown takes the screen through to destroy after every test that opened it.
 */
package com.ss.android.mediaedit;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ss.android.basicapi.ui.view.PagerSlidingTabStrip;
import com.ss.android.mediaedit.live.music.model.MusicModel;

import FenleRen.AutoUgcFiles;
import FenleRen.MusicListPresenter;
import FenleRen.MusicPagerAdapter;
import FenleRen.MusicSearchPresenter;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The music picker against the server stand-in: collections, song pages, search, preview, download
 * and the cut start going back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseOnlineMusicActivityTest {
    /**
     * Prefix shared by the extras that the cut screen and the final result carry.
     */
    private static final String EXTRA = "com.ss.android.ugc.live.intent.extra.";

    /**
     * Filled by the create listener in the order players are made, so index 0 is the first preview
     * and index 1 the second.
     */
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
    private Application app;
    /**
     * Kept so tearDown can take the screen through pause, stop and destroy. It stays null when a
     * test never calls open.
     */
    private ActivityController<ChooseOnlineMusicActivity> controller;
    private ChooseOnlineMusicActivity activity;

    @BeforeClass
    public static void startServer() {
        // The returned URL is not used by these tests.
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The recorder sets up the music folder before it opens the picker.
        AutoUgcFiles.rootDir = null;
        AutoUgcFiles.initDirs(app);
        // The device's player: every source plays for 30 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Each player is recorded as soon as it is created, so tests can later read its state and
        // source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // Unregisters the screen and its lists from the event bus, which outlives each test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheCollectionsAsTabsAndTheFirstPageOfSongs() {
        open();
        // Tabs appear only after the collections request completes, so the count is awaited rather
        // than asserted.
        waitFor(() -> tabs().getChildCount() == 3);
        assertEquals("热门", tabText(0));
        assertEquals("公路", tabText(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_edit_layout).getVisibility());
        // The first collection's first page is expected to hold 16 songs.
        ListView list = songs(0, 16);
        assertEquals("晨光公路", song(list, 0).getName());
        assertEquals("林一帆", song(list, 0).getSinger());
        assertEquals(30000, song(list, 0).getDuration());
    }

    @Test
    public void withoutNetworkShowsTheToastAndNoTabs() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline before any request is
        // made.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        assertEquals(app.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.divider2).getVisibility());
        assertEquals(0, tabs().getChildCount());
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilOneComesBackEmpty() {
        open();
        ListView list = songs(0, 16);
        // Selecting the last row is what triggers loading the next page.
        scrollToEnd(list);
        // 16 songs from the first page plus 2 from the second make 18.
        waitFor(() -> list.getAdapter().getCount() == 18);
        assertEquals("黄昏车窗", song(list, 17).getName());
        // The third page is empty: paging stops there.
        MusicListPresenter presenter = ReflectionHelpers.getField(pagerAdapter().fragments.get(0), "presenter");
        scrollToEnd(list);
        // Waiting for both hasMore 0 and loading false means the empty third page has been
        // received and handled.
        waitFor(() -> presenter.hasMore == 0 && !presenter.loading);
        // offset stays at 18, the number already loaded, because the empty page adds nothing.
        assertEquals(18, presenter.offset);
        assertEquals(18, list.getAdapter().getCount());
    }

    @Test
    public void tappingARowPreviewsItsSongAndTappingAgainOrChangingTabsStops() {
        open();
        ListView list = songs(0, 16);
        // ll_top is the row's tap target, and the first tap starts a preview player.
        row(list, 0).findViewById(R.id.ll_top).performClick();
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        // The player's source must be the song's own path.
        assertEquals(song(list, 0).getPath(), shadowOf(players.get(0)).getSourceUri().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_ok).getVisibility());

        // Tapping the same row again releases the player, which ShadowMediaPlayer reports as END.
        row(list, 0).findViewById(R.id.ll_top).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        row(list, 1).findViewById(R.id.ll_top).performClick();
        waitFor(() -> players.size() == 2 && players.get(1).isPlaying());
        // Changing tabs must release the playing preview as well as moving the pager.
        tabs().getChildAt(1).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.ss_viewpager)).getCurrentItem());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        // idle lets the posted row refresh run before the check that the use button is hidden
        // again.
        idle();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_ok).getVisibility());
    }

    @Test
    public void searchListsMatchesShowsTheEmptyViewClearsAndCollapses() {
        open();
        waitFor(() -> tabs().getChildCount() == 3);
        // Opening search hides the pager and shows the cancel control.
        EditText field = openSearch();
        assertEquals(View.GONE, activity.findViewById(R.id.ss_viewpager).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancle).getVisibility());

        ListView results = search(field, "苏青");
        waitFor(() -> results.getAdapter().getCount() == 3);
        assertEquals("微风轻拂", song(results, 0).getName());

        // A query with no matches must show the empty view and hide the results list.
        search(field, "没有这首歌");
        View empty = activity.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // Clearing the field hides both the empty view and the list.
        field.setText("");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // Cancel restores the pager and the tabs, and the cancel control becomes INVISIBLE, not
        // GONE.
        activity.findViewById(R.id.tv_cancle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ss_viewpager).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pager_sliding_tab_strip).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_cancle).getVisibility());
    }

    @Test
    public void searchAppendsTheNextPageAtTheEndWhileTheServerHasMore() {
        open();
        waitFor(() -> tabs().getChildCount() == 3);
        // 22 songs have 路 in their name: a page of 20, then the last 2 with has_more false.
        ListView results = search(openSearch(), "路");
        waitFor(() -> results.getAdapter().getCount() == 20);
        assertEquals("晨光公路", song(results, 0).getName());
        // The search fragment keeps its presenter in a private field named searchRequest.
        MusicSearchPresenter presenter = ReflectionHelpers.getField(
                activity.getSupportFragmentManager().findFragmentById(R.id.search_result_container), "searchRequest");
        assertTrue(presenter.hasMore);
        // Reaching the end asks for the second page, and offset moves to 20 for that request.
        scrollToEnd(results);
        waitFor(() -> results.getAdapter().getCount() == 22);
        assertEquals("夜色路口", song(results, 21).getName());
        assertFalse(presenter.hasMore);
        // No further page is asked for: the offset stays at the second page's.
        scrollToEnd(results);
        assertEquals(20, presenter.offset);
        assertEquals(22, results.getAdapter().getCount());
    }

    @Test
    public void aDownloadTheServerRefusesShowsDownloadFail() {
        open();
        waitFor(() -> tabs().getChildCount() == 3);
        // A paid song: the server refuses its audio.
        ListView results = search(openSearch(), "奔跑吧");
        waitFor(() -> results.getAdapter().getCount() == 1);
        useSong(results, 0);
        // The failure toast is awaited because the download does not finish synchronously, and no
        // cut screen may be started.
        waitFor(() -> app.getString(R.string.download_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aUsedSongIsDownloadedAndItsChosenStartGoesBackToTheCaller() {
        open();
        ListView list = songs(0, 16);
        useSong(list, 0);
        // peek leaves the start in place so getNextStartedActivity can take it next.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutMusicActivity.class.getName(), cut.getComponent().getClassName());
        String path = cut.getStringExtra(EXTRA + "EXTRA_MUSIC_PATH");
        // The whole WAV of the 30 s song: 44 header bytes and 8000 16-bit samples a second.
        assertEquals(44 + 30 * 8000 * 2, new File(path).length());

        // The cut screen is built from the recorded intent exactly as the picker started it, so it
        // reads the downloaded path.
        ActivityController<CutMusicActivity> cutting = Robolectric.buildActivity(CutMusicActivity.class, cut).setup();
        CutMusicActivity cutter = cutting.get();
        // 00:30 is the player's reported 30000 ms written as minutes and seconds.
        assertEquals("00:30", ((android.widget.TextView) cutter.findViewById(R.id.tv_end_time)).getText().toString());
        // leaving the screen stops the song, and coming back plays it again
        cutting.pause().stop();
        // Stopping must release the player and clear the field, and resuming must create a new
        // player that plays.
        assertNull(ReflectionHelpers.getField(cutter, "mMusicMediaPlayer"));
        cutting.restart().start().resume();
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(cutter, "mMusicMediaPlayer")).isPlaying());
        // Dragging the handle 200 px to the right moves the start past zero.
        drag(cutter.findViewById(R.id.iv_drag_view), 200);
        assertTrue(cutter.mStartTime > 0);
        // Finishing the cut also ends the picker, which returns the song's path, text, author,
        // picture and start as its result.
        cutter.findViewById(R.id.tv_cut_music_finish).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(path, result.getStringExtra(EXTRA + "EXTRA_MUSIC_PATH"));
        assertEquals("晨光公路", result.getStringExtra(EXTRA + "EXTRA_MUSIC_TEXT"));
        assertEquals("林一帆", result.getStringExtra(EXTRA + "EXTRA_MUSIC_AUTHOR"));
        // Only the suffix is checked because the prefix of the files folder depends on the app's
        // storage location.
        assertTrue(result.getStringExtra(EXTRA + "EXTRA_MUSIC_PIC").endsWith("/files/cover/1001.png"));
        assertEquals(cutter.mStartTime, result.getIntExtra(EXTRA + "EXTRA_MUSIC_CUT_START_TIME", -1));
    }

    private void open() {
        // An explicit intent with no extras. The controller is kept for tearDown.
        controller = Robolectric.buildActivity(ChooseOnlineMusicActivity.class,
                new Intent(app, ChooseOnlineMusicActivity.class)).setup();
        activity = controller.get();
    }

    private LinearLayout tabs() {
        // The strip exposes its tab container through a static getter.
        return PagerSlidingTabStrip.getTabsContainer(
                (PagerSlidingTabStrip) activity.findViewById(R.id.pager_sliding_tab_strip));
    }

    private String tabText(int index) {
        return ((android.widget.TextView) tabs().getChildAt(index)).getText().toString();
    }

    private MusicPagerAdapter pagerAdapter() {
        return (MusicPagerAdapter) ((android.support.v4.view.ViewPager) activity.findViewById(R.id.ss_viewpager)).getAdapter();
    }

    /** The song list of the tab, once it holds count songs. */
    private ListView songs(int tab, int count) {
        // A fragment's view exists only after the pager creates it, so both the adapter and that
        // view are awaited first.
        waitFor(() -> pagerAdapter() != null && pagerAdapter().fragments.get(tab).getView() != null);
        ListView list = pagerAdapter().fragments.get(tab).getView().findViewById(R.id.music_list_view);
        // The list is then awaited until it holds count songs, which means the page has loaded.
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    private static MusicModel song(ListView list, int position) {
        return (MusicModel) list.getAdapter().getItem(position);
    }

    /** The row of position as the list shows it now. */
    private View row(ListView list, int position) {
        idle();
        // getChildAt takes an index among the visible rows, so the first visible position is
        // subtracted, and a row scrolled off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void scrollToEnd(ListView list) {
        // Selecting the last item scrolls it into view, and idle then lets the list's scroll
        // handling run.
        list.setSelection(list.getAdapter().getCount() - 1);
        idle();
    }

    private EditText openSearch() {
        EditText field = activity.findViewById(R.id.tv_search1);
        field.performClick();
        idle();
        return field;
    }

    private ListView search(EditText field, String query) {
        field.setText(query);
        // Sending IME_ACTION_SEARCH submits the query the way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity.findViewById(R.id.listView);
    }

    /** Previews the song, then taps its use button. */
    private void useSong(ListView list, int position) {
        // The use button appears only after the row has been tapped into preview, so the helper
        // taps and waits first.
        row(list, position).findViewById(R.id.ll_top).performClick();
        waitFor(() -> row(list, position).findViewById(R.id.rl_ok).getVisibility() == View.VISIBLE);
        row(list, position).findViewById(R.id.rl_ok).performClick();
    }

    private static void drag(View view, int dx) {
        long time = SystemClock.uptimeMillis();
        // All three events share one down time. The move and up events come 50 ms apart and carry
        // the touch dx px to the right at a constant y.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    private static void idle() {
        // 50 ms of looper time also runs messages posted with short delays, not just those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
