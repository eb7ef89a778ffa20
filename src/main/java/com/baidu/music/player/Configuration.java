package com.baidu.music.player;

import android.content.Context;

import com.baidu.util.audiocore.AudioPlayer;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The player's settings: where songs are cached while they play, and whether (and where) a song
 * that is fully cached is saved. The values are shared by every instance (the cache folder here,
 * auto-save and the save folder in the audio player), so one made with {@code new
 * Configuration(ctx)} sets what {@link #getInstance(Context)} reads.
 */
public class Configuration {

    private static Configuration instance;

    private static String cachePath;

    private final Context context;

    public Configuration(Context context) {
        this.context = context;
    }

    public static synchronized Configuration getInstance(Context context) {
        if (instance == null) {
            instance = new Configuration(context);
        }
        return instance;
    }

    /**
     * Whether the audio player copies a fully cached song to the save path.
     */
    public void setAutoSave(boolean save) {
        AudioPlayer.setAutoSave(save);
    }

    /**
     * The folder saved songs go to; it must exist.
     */
    public void setSavePath(String path) throws FileNotFoundException {
        checkFolder(path);
        AudioPlayer.setSavePath(path);
    }

    /**
     * The folder songs are cached in while they play; it must exist. A player reads it when it is
     * created.
     */
    public void setCachePath(String path) throws FileNotFoundException {
        checkFolder(path);
        cachePath = path;
    }

    /**
     * The cache folder set, else a folder of its own in the app's cache folder.
     */
    public String getCachePath() {
        if (cachePath == null) {
            return new File(context.getCacheDir(), "music_cache").getPath();
        }
        return cachePath;
    }

    /**
     * Deletes the files in the cache folder.
     */
    public void clearCache() {
        File[] files = new File(getCachePath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    private static void checkFolder(String path) throws FileNotFoundException {
        if (path == null || !new File(path).isDirectory()) {
            throw new FileNotFoundException("no folder " + path);
        }
    }
}
