/*
 * Static helpers for the online-music chooser. They open CutMusicActivity on a remote url or a
 * local file after storing the model in SelectedMusic, and convert a cached Baidu file in the
 * background. They also play a song through the Baidu StreamPlayer or a MediaPlayer, pause both
 * players, and start a download. getInstance builds a lazy singleton, but every other method is
 * static and does not use it.
 */
package FenleRen;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.baidu.music.player.Configuration;
import com.baidu.music.player.StreamPlayer;
import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.CutMusicActivity;
import com.ss.android.mediaedit.live.music.model.MusicModel;

import java.io.File;
import java.io.IOException;

public class MusicManager2 {
    static final String TAG = MusicManager2.class.getSimpleName();
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile MusicManager2 instance;

    private MusicManager2() {
    }

    public static MusicManager2 getInstance() {
        if (instance == null) {
            synchronized (MusicManager2.class) {
                if (instance == null) {
                    instance = new MusicManager2();
                }
            }
        }
        return instance;
    }

    public static void openCutMusic(MusicModel songBean, String remoteUrl, Activity context) {
        // Runs before the null check, so SelectedMusic is filled even when context is null, unlike
        // in openBaiduCutMusic.
        SelectedMusic.getInstance().fillFrom(songBean);
        // context must be a ChooseOnlineMusicActivity or null; any other Activity throws
        // ClassCastException here.
        ChooseOnlineMusicActivity activity = (ChooseOnlineMusicActivity) context;
        if (activity != null) {
            Intent extra = new Intent(activity, CutMusicActivity.class);
            Intent intent = extra;
            // The album goes in as the picture extra and the singer as the author extra.
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH", remoteUrl);
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT", songBean.getName());
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC", songBean.getAlbum());
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_AUTHOR", songBean.getSinger());
            activity.startActivity(extra);
        }
    }

    public static void openBaiduCutMusic(MusicModel songBean, String filePath, Activity context) {
        ChooseOnlineMusicActivity activity = (ChooseOnlineMusicActivity) context;
        if (activity != null) {
            Intent extra = new Intent(activity, CutMusicActivity.class);

            Logger.e(TAG, "百度音乐路径: " + filePath);

            SelectedMusic.getInstance().fillFrom(songBean);
            Intent intent = extra;
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH", filePath);
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT", songBean.getName());
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC", songBean.getAlbum());
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_AUTHOR", songBean.getSinger());
            activity.startActivity(extra);
        }
    }

    public static void cacheBaiduMusic(MusicModel songBean, Activity context) {
        BaiduCacheConverter baiduCacheConverter = new BaiduCacheConverter(songBean, context);
        // No handler is passed; the converter opens the cut screen itself when it finds a cached
        // file.
        TaskScheduler.getInstance().submit(null, baiduCacheConverter, 0);
    }

    public static void playMusic(MusicModel songBean, BaiduMusicPlayer baiduMusicPlayer,
                                 LocalMusicPlayer localMusicPlayer) {
        Logger.e(TAG, "play music");
        // Both players are needed; with either one null, nothing is stopped or played.
        if (baiduMusicPlayer == null || localMusicPlayer == null) {
            return;
        }

        // Both players are stopped first, so only the new song plays, whatever its type.
        baiduMusicPlayer.pause();
        localMusicPlayer.release();

        if (songBean.getMusicType().equals(MusicModel.MusicType.BAIDU)) {
            Logger.e(TAG, "play baidu music");
            String musicPath = songBean.getPath();
            Logger.e(baiduMusicPlayer.TAG, "play music");
            // bufferPercent is reset and the Baidu cache is cleared on every play.
            baiduMusicPlayer.bufferPercent = 0;
            Configuration.getInstance(baiduMusicPlayer.context).clearCache();
            if (baiduMusicPlayer.player == null) {
                baiduMusicPlayer.player = new StreamPlayer(baiduMusicPlayer.context);
            } else {
                // An existing StreamPlayer is reused after pause and reset rather than rebuilt.
                baiduMusicPlayer.player.pause();
                baiduMusicPlayer.player.reset();
            }
            baiduMusicPlayer.player.setOnPreparedListener(baiduMusicPlayer);
            baiduMusicPlayer.player.setOnBufferingUpdateListener(baiduMusicPlayer);
            baiduMusicPlayer.player.setOnCompletionListener(baiduMusicPlayer);

            // For Baidu music the path holds the song id
            long songId = 0;
            try {
                // A path that is not a number, such as abc, leaves songId at 0 and nothing plays;
                // a path of 12345 plays song 12345.
                songId = Long.parseLong(musicPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (songId != 0) {
                baiduMusicPlayer.player.play(songId);
            }

        } else {

            Logger.e(TAG, "play online music");
            String musicPath = songBean.getPath();
            // 播放远程音乐
            if (localMusicPlayer.mediaPlayer != null) {
                // The old MediaPlayer is released and dropped, so a new one always replaces it.
                localMusicPlayer.release();
                localMusicPlayer.mediaPlayer = null;
            }
            localMusicPlayer.mediaPlayer = new MediaPlayer();
            Uri uri = Uri.parse(musicPath);
            try {

                // Only IOException is caught. When it happens, the new player is released and
                // cleared, so the next play starts fresh.
                localMusicPlayer.mediaPlayer.setDataSource(localMusicPlayer.context, uri);
                localMusicPlayer.mediaPlayer.prepareAsync();
                localMusicPlayer.mediaPlayer.setOnPreparedListener(localMusicPlayer);
            } catch (IOException e) {
                e.printStackTrace();
                localMusicPlayer.mediaPlayer.release();
                localMusicPlayer.mediaPlayer = null;
                Logger.e(localMusicPlayer.TAG, "播放失败");
            }

        }
    }

    /**
     * Uses the same guard and the same stop steps as the start of playMusic.
     */
    public static void pauseMusic(BaiduMusicPlayer baiduMusicPlayer, LocalMusicPlayer localMusicPlayer) {
        Logger.e(TAG, "pause music");
        if (baiduMusicPlayer == null || localMusicPlayer == null) {
            return;
        }
        baiduMusicPlayer.pause();
        localMusicPlayer.release();
    }

    public static void downloadMusic(MusicModel songBean, String downloadPath, DownloadListener2 listener) {
        String rootDir = AutoUgcFiles.rootDir;
        File rootFile = new File(rootDir);
        if (!rootFile.exists()) {
            // mkdir makes only the last folder, so the parent of rootDir must already exist. The
            // folder of downloadPath is not created here.
            rootFile.mkdir();
        }
        // The model's path is used as the download url.
        MusicDownloader.download(songBean.getPath(), downloadPath, listener);
    }
}
