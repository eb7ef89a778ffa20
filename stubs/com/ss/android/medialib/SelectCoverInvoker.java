// Stand-in for the native cover-picking engine (com.ss.android.medialib), reached as
// SelectCoverManager.coverInvoker. No renderer is rebuilt: frames are what
// MediaMetadataRetriever decodes from the video (plain grey where it decodes none), thumbnails go
// to the registered receiver on the main looper, and the selected cover is the last drawn frame.
package com.ss.android.medialib;

import android.view.Surface;

import standin.media.MediaFiles;

public class SelectCoverInvoker {
    private String videoPath;
    private long durationMs;
    private int coverWidth;
    private int coverHeight;
    private int thumbWidth;
    private int thumbHeight;
    private int[] cover;
    private SelectCoverManager.interface_name thumbnailReceiver;

    /**
     * Opens videoPath for covers of width x height and thumbnails of thumbWidth x thumbHeight
     * (effects, reverse and audio are not applied). Returns 0, or -2 when the video can't be read.
     */
    public synchronized int initEnv(Surface surface, int width, int height, String videoPath, int effect,
                                    long effectInput, String reversePath, String wavPath, int thumbWidth,
                                    int thumbHeight, String effectModelPath, String faceModelPath,
                                    String aeModelPath, String gestureModelPath, String chinModelPath,
                                    int[] mixEffects) {
        long[] info = MediaFiles.probe(videoPath);
        if (info == null) {
            return -2;
        }
        this.videoPath = videoPath;
        this.durationMs = info[0];
        this.coverWidth = width;
        this.coverHeight = height;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.cover = null;
        return 0;
    }

    public synchronized void destroyEnv() {
        videoPath = null;
        cover = null;
    }

    public void registerInterfaceNameNative(SelectCoverManager.interface_name receiver) {
        thumbnailReceiver = receiver;
    }

    public void unRegisterInterfaceNameNative() {
        thumbnailReceiver = null;
    }

    /** The last drawn frame (width x height ARGB), or null when none was drawn. */
    public synchronized int[] getSelectedCover() {
        return cover == null ? null : cover.clone();
    }

    /**
     * Sends one thumbnail per time (µs) to the registered receiver on the main looper. Returns 0,
     * -1 when no environment is up, -2 for an empty array.
     */
    public int getThumbnail(long[] timesUs) {
        final String path;
        final int width;
        final int height;
        synchronized (this) {
            path = videoPath;
            width = thumbWidth;
            height = thumbHeight;
        }
        if (path == null) {
            return -1;
        }
        if (timesUs == null || timesUs.length == 0) {
            return -2;
        }
        for (long timeUs : timesUs) {
            final int[] pixels = MediaFiles.framePixels(path, Math.min(timeUs, durationMs * 1000L), width, height);
            MediaFiles.postToMain(new Runnable() {
                @Override
                public void run() {
                    SelectCoverManager.interface_name receiver = thumbnailReceiver;
                    if (receiver != null) {
                        receiver.interface_func(width, height, pixels);
                    }
                }
            });
        }
        return 0;
    }

    synchronized int drawFrame(int timeUs) {
        if (videoPath == null) {
            return -1;
        }
        if (timeUs < 0 || timeUs > durationMs * 1000L) {
            return -2;
        }
        cover = MediaFiles.framePixels(videoPath, timeUs, coverWidth, coverHeight);
        return 0;
    }
}
