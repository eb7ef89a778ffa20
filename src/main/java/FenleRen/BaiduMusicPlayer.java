/*
 * Sets up a Baidu Music StreamPlayer and turns its buffering events into PlayerCallback calls,
 * guarded by a download timeout. The constructor points the player configuration's save and cache
 * paths at "download/" and "baidu_cache/" under AutoUgcFiles.rootDir. startPlayback takes one of
 * three paths. If buffering already reached 100 it reports completion shortly after. If the cache
 * directory leads to a previously downloaded mp3 it reports that file. Otherwise it starts a
 * 61-second timer that DownloadTimeoutTask fires unless onBufferingUpdate reaches 100 first and
 * cancels it. Timer tasks call back on java.util.Timer threads, not on the caller's thread.
 */
package FenleRen;

import android.content.Context;

import com.baidu.music.onlinedata.PlayinglistManager.OnPlayListListener;
import com.baidu.music.player.Configuration;
import com.baidu.music.player.StreamPlayer;
import com.baidu.music.player.StreamPlayer.OnBufferingUpdateListener;
import com.baidu.music.player.StreamPlayer.OnCompletionListener;
import com.baidu.music.player.StreamPlayer.OnPreparedListener;
import com.bytedance.common.utility.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Timer;
import java.util.TimerTask;

public class BaiduMusicPlayer
        implements OnPlayListListener, OnBufferingUpdateListener, OnCompletionListener, OnPreparedListener {

    public StreamPlayer player;

    public Context context;

    public String TAG = BaiduMusicPlayer.class.getName();

    PlayerCallback callback;

    /**
     * Non-null only while a download timeout is pending; both the timeout task and full buffering
     * set it back to null.
     */
    public Timer timeoutTimer;

    /**
     * Last buffering percentage seen; startPlayback reads 100 here as already fully buffered.
     */
    public int bufferPercent;

    public BaiduMusicPlayer(Context context, PlayerCallback playerCallback) {
        this.context = context;
        this.callback = playerCallback;

        Configuration configuration = new Configuration(this.context);
        configuration.setAutoSave(true);

        try {
            String downloadPath = AutoUgcFiles.rootDir + "download/";
            File downloadDir = new File(downloadPath);

            if (!downloadDir.exists()) {
                // mkdir creates only the last level, so rootDir must already exist for these
                // directories to appear.
                downloadDir.mkdir();
            }
            String cachePath = AutoUgcFiles.rootDir + "baidu_cache/";
            File cacheDir = new File(cachePath);

            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            // FileNotFoundException can only come from these Configuration setters, since nothing
            // else in the block declares it; it is logged and construction still completes.
            configuration.setSavePath(downloadPath);
            configuration.setCachePath(cachePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayListChanged() {
    }

    public final void pause() {
        Logger.e(TAG, "pause music NULL");

        if (player != null) {
            player.pause();
        }
    }

    public void onPlayInfoChanged() {

    }

    @Override
    public void onPlayStatusChanged() {

    }

    @Override
    public void onPlayError(int i) {

    }

    public void onBufferingUpdate(int percent) {
        bufferPercent = percent;
        String TAG2 = TAG;
        Logger.e(TAG2, "百度音乐缓存进度: " + bufferPercent);
        // Progress is forwarded with a null path; only startPlayback's cache lookup passes a file
        // path.
        callback.onCacheProgress(percent, null);

        // Reaching 100 cancels the pending timeout so DownloadTimeoutTask cannot report a timeout
        // for a finished download.
        if (percent >= 100 && timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public void onBufferingEnd() {

    }

    @Override
    public void onCompletion() {

    }

    public void onPlayerPrepared() {
        String TAG2 = TAG;
        Logger.e(TAG2, "开始播放音乐");

        callback.onPlayStarted();
    }

    @Override
    public void onPrepared() {
        String TAG2 = TAG;
        Logger.e(TAG2, "开始播放音乐");

        callback.onPlayStarted();
    }

    public void onPlayListEnd() {

    }

    @Override
    public void onModeChanged(int mode) {
    }

    @Override
    public void onModelChanged() {
    }

    public final void startPlayback() {

        // A full buffer is reported after 100 ms on a fresh Timer rather than synchronously.
        if (bufferPercent == 100) {
            PlayDoneTask playDoneTask = new PlayDoneTask(this);

            new Timer().schedule(playDoneTask, 100);
        } else {


            String cachePath = AutoUgcFiles.rootDir + "baidu_cache/";
            File file = new File(cachePath);

            if (file.exists() && file.isDirectory()) {
                String[] list = file.list();


                // The cache is only consulted when the directory holds at most two entries; a
                // larger directory goes straight to the timeout path.
                if (list != null && list.length <= 2) {
                    for (int i = 0; i < list.length; i++) {
                        if (list[i].endsWith(".dat")) {
                            // Each cached .dat name maps to an mp3 of the same base name in the
                            // download directory, e.g. "abc.dat" becomes rootDir +
                            // "download/abc.mp3".
                            String cachedFile = AutoUgcFiles.rootDir + "download/" + list[i].replace(".dat", ".mp3");
                            String TAG2 = TAG;
                            Logger.e(TAG2, "要找的缓存文件: " + cachedFile);
                            if (new File(cachedFile).isFile()) {
                                String TAG3 = TAG;
                                Logger.e(TAG3, "发现了音乐缓存文件: " + cachedFile);
                                // The early return, which skips the timer, happens only with a
                                // callback; without one the scan continues and the timer still
                                // starts.
                                if (callback != null) {
                                    callback.onCacheProgress(100, cachedFile);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            TimerTask timerTask = new DownloadTimeoutTask(this);

            Logger.e(TAG, "启动定时器");

            // 61000 ms later DownloadTimeoutTask fires unless onBufferingUpdate cancels this timer
            // first.
            timeoutTimer = new Timer();
            timeoutTimer.schedule(timerTask, 61000);
        }
    }
}
