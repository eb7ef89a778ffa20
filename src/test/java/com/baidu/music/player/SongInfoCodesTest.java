/*
 * Runs the SDK's MusicManager and OnlinePlayer against the stub server, which is started once for
 * the class. One test reads song info synchronously for known ids and parses raw error replies.
 * The other drives a single player through two refused songs and then a free one, resetting
 * between them and collecting errors from the listener in order.
 */
package com.baidu.music.player;

import static com.ss.android.auto.ugc.video.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.baidu.music.model.BaseObject;
import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager;

import standin.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's song-info reply codes: the server's success (22000) becomes the SDK's OK and the song
 * plays; the codes the player refuses become its errors (22465 non-paying user -> 1100), and
 * token errors become -905.
 */
@RunWith(RobolectricTestRunner.class)
public class SongInfoCodesTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void getMusicSyncMapsTheReplyCodes() {
        MusicManager manager = MusicManager.getInstance(RuntimeEnvironment.getApplication());
        Music free = manager.getMusicSync(4001, MusicManager.TYPE_LISTEN, "128");
        assertEquals(BaseObject.OK, free.getErrorCode());
        assertEquals("远方", free.mTitle);
        assertEquals("百音乐队", free.mArtist);
        // The song info gives the duration as the string "30", in seconds; the player later
        // reports 30000 ms for the same song.
        assertTrue(free.getItems().get(0).mFileLink.endsWith("/files/audio/4001.wav"));
        assertEquals("30", free.getItems().get(0).mFileDuration);

        assertEquals(BaseObject.ERROR_NON_PAYMENT_ACCOUNT, manager.getMusicSync(4003, MusicManager.TYPE_LISTEN, "128").getErrorCode());
        // Unknown id 4999 gives a parameter error and id 0 an invalid-parameter error.
        assertEquals(BaseObject.ERROR_PARAM, manager.getMusicSync(4999, MusicManager.TYPE_LISTEN, "128").getErrorCode());
        assertEquals(BaseObject.ERROR_INVALID_PARAMETER, manager.getMusicSync(0, MusicManager.TYPE_LISTEN, "128").getErrorCode());

        // parse is called with raw reply strings, which checks codes 110 and 22466 without a
        // request.
        Music refused = new Music();
        refused.parse("{\"error_code\":110}");
        assertEquals(BaseObject.ERROR_AUTHORIZATION_FAIL, refused.getErrorCode());
        refused.parse("{\"error_code\":22466}");
        assertEquals(BaseObject.ERROR_INSUFFICIENT_PERMISSIONS, refused.getErrorCode());
    }

    @Test
    public void thePlayerRefusesAPaidSongAndPlaysAFreeOne() {
        List<Integer> errors = new ArrayList<Integer>();
        OnlinePlayer player = new OnlinePlayer(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        player.setOnErrorListener(errors::add);

        player.setDataSource("4003", "128");
        player.start();
        // start returns before the reply arrives, so the test waits for the listener.
        waitFor(() -> !errors.isEmpty());
        assertEquals(Integer.valueOf(1100), errors.get(0));
        assertFalse(player.isPlaying());

        // reset readies the player for a new data source; errors keeps its entries, so the next
        // error lands at index 1.
        player.reset();
        player.setDataSource("4999", "128");
        player.start();
        waitFor(() -> errors.size() == 2);
        assertEquals(Integer.valueOf(BaseObject.ERROR_PARAM), errors.get(1));

        player.reset();
        player.setDataSource("4001", "128");
        player.start();
        waitFor(player::isPlaying);
        // Still 2: the free song added no error.
        assertEquals(2, errors.size());
        assertEquals(30000, player.getDuration());
    }
}
