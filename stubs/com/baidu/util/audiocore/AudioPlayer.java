// Stand-in for the music SDK's native P2P audio player (com.baidu.util.audiocore). It fetches the
// LINK of a "p2p://...:url:LINK" source over HTTP into <cache path>/<key>.dat (key: MD5 of LINK),
// reports the download as getProgress 0-100 and to the buffering listener, fires prepared once the
// song is cached, then keeps a play clock that fires completion at the song's end; listeners are
// called on the player's looper. With auto-save the finished cache is copied to
// <save path>/<key>.mp3. An audio device isn't rebuilt: no sound plays, and ads are not played.
package com.baidu.util.audiocore;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.baidu.util.advertisement.AdvertiseMentMultiListInfo;
import com.baidu.util.advertisement.AdvertiseMentPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import standin.media.MediaFiles;
import standin.media.WavFiles;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /** MediaPlayer's codes: unknown error, I/O extra. */
    private static final int ERROR_UNKNOWN = 1;
    private static final int ERROR_IO = -1004;
    /** Download task states reported to OnTaskDownloadDelegate.onTaskIdStatusChanged. */
    private static final int TASK_WAITING = 0;
    private static final int TASK_RUNNING = 1;
    private static final int TASK_FINISHED = 2;
    private static final int TASK_FAILED = 3;

    /** Context for network state; set by setLongLifeContext. */
    public static Context longLifeContext;
    /** 0 none, 1 unknown mobile, 2 wifi, 3 2G, 4 3G, 5 4G (set by NetworkStateReceiver). */
    public static int mNetState;
    public static final LogHelper logHelper = new LogHelper();
    /** Delegates of postPreDownloadTask, by task id as a decimal string. */
    public static final Map<String, OnTaskDownloadDelegate> taskDownloadDelegates =
            Collections.synchronizedMap(new HashMap<String, OnTaskDownloadDelegate>());

    private static String cachePath;
    private static String savePath;
    private static boolean autoSave;
    private static Proxy proxy;
    private static NetworkStateReceiver networkReceiver;
    private static Handler taskHandler;
    private static final AtomicInteger nextTaskId = new AtomicInteger(1);

    private final Handler handler;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnErrorListener errorListener;

    private String link;
    private int referenceDuration;
    private Download download;
    private volatile int progress;
    private boolean prepared;
    private int durationMs;
    private boolean playing;
    private int positionMs;
    private long playStartedAt;
    private int audioSessionId;

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            positionMs = durationMs;
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion(AudioPlayer.this);
            }
        }
    };

    public AudioPlayer(Looper looper) {
        handler = new Handler(looper);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(AudioPlayer player, int percent);
    }

    public interface OnPreparedListener {
        void onPrepared(AudioPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(AudioPlayer player);
    }

    public interface OnInfoListener {
        boolean onInfo(AudioPlayer player, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(AudioPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(AudioPlayer player, int what, int extra);
    }

    public interface OnAdvertiseMentPlayStatusListener {
        void onAdvertiseMentPlayStatus(AudioPlayer player, int status, int adId, int pos);
    }

    /** The player's debug log. */
    public static class LogHelper {
        public void debugShow(String message) {
            Log.d(TAG, message);
        }
    }

    // Player-wide settings

    /** Keeps the context and listens for network changes through NetworkStateReceiver. */
    public static synchronized void setLongLifeContext(Context context) {
        longLifeContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (networkReceiver == null) {
            networkReceiver = new NetworkStateReceiver();
            longLifeContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Sets the cache folder songs are fetched into; the other arguments tune P2P sharing. */
    public static void initP2pEnvironment(String cacheFolder, int cacheSizeMb, int pid, int port) {
        cachePath = cacheFolder;
        if (cacheFolder != null) {
            new File(cacheFolder).mkdirs();
        }
    }

    /** Whether the finished cache is copied to the save path (set by the SDK's Configuration). */
    public static void setAutoSave(boolean save) {
        autoSave = save;
    }

    /** The folder auto-save copies finished songs to (set by the SDK's Configuration). */
    public static void setSavePath(String folder) {
        savePath = folder;
    }

    /** P2P sharing is not rebuilt: the player shares nothing on any network. */
    public static void enableMobileDataP2P(boolean enable) {
    }

    /** Fetches go through this HTTP proxy; the account is not sent. */
    public static void setProxy(String host, int port, String user, String password) {
        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
    }

    public static void setUpDownloadTypeByNetType() {
    }

    public static void setNetType(int type) {
    }

    /**
     * Fetches url into the cache ahead of play; the delegate hears status, progress and errors on
     * the main looper through TaskDownloadHandlerCallback. Returns the task id.
     */
    public static int postPreDownloadTask(final String url, OnTaskDownloadDelegate delegate) {
        final int taskId = nextTaskId.getAndIncrement();
        taskDownloadDelegates.put(String.valueOf(taskId), delegate);
        synchronized (AudioPlayer.class) {
            if (taskHandler == null) {
                taskHandler = new Handler(Looper.getMainLooper(), new TaskDownloadHandlerCallback());
            }
        }
        sendTaskMessage(0, taskId, TASK_RUNNING, TASK_WAITING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Download task = new Download();
                task.progressTask = taskId;
                boolean ok = url != null && task.fetch(url, cacheFile(url));
                if (ok) {
                    sendTaskMessage(0, taskId, TASK_FINISHED, TASK_RUNNING);
                } else {
                    sendTaskMessage(1, taskId, TASK_FAILED, ERROR_IO);
                }
            }
        }, "AudioPlayer-predownload").start();
        return taskId;
    }

    // Source and preparation

    /** Takes a "p2p://size:S:bitrate:B:proprity:P:url:LINK" source, a URL or a file path. */
    public void setDataSource(String source) {
        cancelDownload();
        prepared = false;
        progress = 0;
        positionMs = 0;
        playing = false;
        if (source != null && source.startsWith("p2p://") && source.contains("url:")) {
            link = source.substring(source.indexOf("url:") + 4);
        } else {
            link = source;
        }
    }

    /** Takes the song source of the info; its ads are not played. */
    public void setDataSource(AdvertiseMentMultiListInfo info) {
        referenceDuration = info.mediaDuration;
        setDataSource(info.mediaUrl);
    }

    /** The song's length in ms as the catalogue gives it, used when the file doesn't tell. */
    public void setRefrenceDuration(int duration) {
        referenceDuration = duration;
    }

    public void setAdvertisementPolicy(AdvertiseMentPolicy policy) {
    }

    /** Starts fetching the source; prepared (or error) follows on the player's looper. */
    public void prepareAsync() {
        cancelDownload();
        final String source = link;
        if (source == null || source.length() == 0) {
            postError(ERROR_IO);
            return;
        }
        final Download task = new Download();
        task.player = this;
        download = task;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = cacheFile(source);
                if (!task.fetch(source, file)) {
                    if (!task.cancelled) {
                        postError(ERROR_IO);
                    }
                    return;
                }
                if (autoSave && savePath != null) {
                    String name = file.getName();
                    MediaFiles.copy(file.getPath(), new File(savePath, name.substring(0, name.length() - 4) + ".mp3").getPath());
                }
                final int duration = fileDuration(file);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (download != task || task.cancelled) {
                            return;
                        }
                        durationMs = duration;
                        prepared = true;
                        if (preparedListener != null) {
                            preparedListener.onPrepared(AudioPlayer.this);
                        }
                    }
                });
            }
        }, "AudioPlayer-fetch").start();
    }

    /** Percent 0-100 of the source fetched into the cache. */
    public int getProgress(boolean unused) {
        return progress;
    }

    // Play clock

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completionTask);
        handler.postDelayed(completionTask, durationMs - positionMs);
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completionTask);
        }
    }

    public void stop() {
        pause();
    }

    /** Moves the play position; seek-complete follows on the player's looper. */
    public void seekTo(int position) {
        positionMs = Math.max(0, Math.min(position, durationMs));
        if (playing) {
            playStartedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(completionTask);
            handler.postDelayed(completionTask, durationMs - positionMs);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(AudioPlayer.this);
                }
            }
        });
    }

    public int getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        long played = SystemClock.uptimeMillis() - playStartedAt;
        return (int) Math.min(durationMs, positionMs + played);
    }

    public int getDuration() {
        return durationMs;
    }

    public void reset() {
        cancelDownload();
        handler.removeCallbacks(completionTask);
        link = null;
        referenceDuration = 0;
        prepared = false;
        playing = false;
        positionMs = 0;
        durationMs = 0;
        progress = 0;
    }

    public void release() {
        reset();
    }

    // Output settings (no sound is played)

    public void setVolume(float left, float right) {
    }

    public void setVolumeSys(float left, float right) {
        setVolume(left, right);
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void enableFadeInFadeOut(boolean enable) {
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public void setAudioSessionId(int sessionId) {
        audioSessionId = sessionId;
    }

    // Listeners

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /** Ads are not played, so the listener is never called. */
    public void setOnAdvertiseMentPlayStatusListener(OnAdvertiseMentPlayStatusListener listener) {
    }

    // Internals

    private void cancelDownload() {
        if (download != null) {
            download.cancelled = true;
            download = null;
        }
    }

    private void postError(final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(AudioPlayer.this, ERROR_UNKNOWN, extra);
                }
            }
        });
    }

    private void postProgress(final int percent) {
        progress = percent;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bufferingUpdateListener != null) {
                    bufferingUpdateListener.onBufferingUpdate(AudioPlayer.this, percent);
                }
            }
        });
    }

    /** Length in ms: from the WAV header or the media retriever, else the reference duration. */
    private int fileDuration(File file) {
        WavFiles.Format format = WavFiles.readFormat(file.getPath());
        if (format != null) {
            return (int) format.durationMs();
        }
        long[] info = MediaFiles.probe(file.getPath());
        return info != null && info[0] > 0 ? (int) info[0] : referenceDuration;
    }

    private static File cacheFile(String source) {
        String folder = cachePath;
        if (folder == null && longLifeContext != null) {
            folder = longLifeContext.getCacheDir().getPath();
        }
        return new File(folder, md5(source) + ".dat");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    private static void sendTaskMessage(int what, int taskId, int first, int second) {
        Message message = taskHandler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putIntArray("param", what == 2 || what == 3 ? new int[]{taskId, first} : new int[]{taskId, first, second});
        message.setData(data);
        taskHandler.sendMessage(message);
    }

    /** One fetch of a source into a cache file, reporting whole percents. */
    private static final class Download {
        volatile boolean cancelled;
        /** The player whose buffering listener hears the progress, or null for a pre-download. */
        AudioPlayer player;
        /** The pre-download task whose delegate hears the progress. */
        int progressTask;
        private int lastPercent = -1;

        boolean fetch(String source, File target) {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            InputStream in = null;
            OutputStream out = null;
            HttpURLConnection connection = null;
            try {
                long total;
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    URL url = new URL(source);
                    connection = (HttpURLConnection) (proxy != null ? url.openConnection(proxy) : url.openConnection());
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    if (connection.getResponseCode() / 100 != 2) {
                        return false;
                    }
                    total = connection.getContentLength();
                    in = connection.getInputStream();
                } else {
                    File file = new File(source.startsWith("file://") ? source.substring(7) : source);
                    total = file.length();
                    in = new FileInputStream(file);
                }
                out = new FileOutputStream(target);
                report(0);
                byte[] buffer = new byte[16 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        report((int) Math.min(99, done * 100 / total));
                    }
                }
                out.close();
                out = null;
                report(100);
                return !cancelled;
            } catch (IOException e) {
                return false;
            } finally {
                MediaFiles.closeQuietly(in);
                MediaFiles.closeQuietly(out);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void report(int percent) {
            if (percent == lastPercent || cancelled) {
                return;
            }
            lastPercent = percent;
            if (player != null) {
                player.postProgress(percent);
            } else if (progressTask > 0) {
                sendTaskMessage(2, progressTask, percent, 0);
            }
        }
    }
}
