// Stand-in for the native FFmpeg engine object (com.ss.android.medialib) reached through
// FFMpegManager.ffmpegInvoker: video probing, thumbnails, cut, reverse and audio mix. Videos are
// copied (a cut copy carries the cut length in its header), audio is real WAV work, and every
// size and duration comes from the input file.
package com.ss.android.medialib;

import java.io.File;

import standin.media.MediaFiles;
import standin.media.WavFiles;

public class FFMpegInvoker {
    /** Videos shorter than this can't be imported. */
    private static final long MIN_IMPORT_MS = 4000;
    /** Longest side over shortest side accepted on import. */
    private static final double MAX_IMPORT_RATIO = 2.0;
    /** Shortest side above which import depends on the camera (-5). */
    private static final int MAX_IMPORT_SIDE = 720;

    FFMpegInterface progressListener;

    private String graphPath;
    private long graphDurationMs;
    private int thumbWidth;
    private int thumbHeight;
    private volatile boolean reverseStopped;

    /**
     * Opens a video for thumbnails; returns {status (0 ok, -1 unreadable), durationMs, width,
     * height, thumbWidth, thumbHeight}. A thumbnail size of 0 or less takes the frame size.
     */
    public int[] initVideoToGraph(String path, int thumbWidth, int thumbHeight) {
        long[] info = MediaFiles.probe(path);
        if (info == null) {
            graphPath = null;
            return new int[]{-1, 0, 0, 0, 0, 0};
        }
        graphPath = path;
        graphDurationMs = info[0];
        this.thumbWidth = thumbWidth > 0 ? thumbWidth : (int) info[1];
        this.thumbHeight = thumbHeight > 0 ? thumbHeight : (int) info[2];
        return new int[]{0, (int) info[0], (int) info[1], (int) info[2], this.thumbWidth, this.thumbHeight};
    }

    public int uninitVideoToGraph() {
        graphPath = null;
        return 0;
    }

    /**
     * count thumbnails (thumbWidth x thumbHeight ARGB each, one second apart) from timeMs on, of
     * the video opened by initVideoToGraph; null when none is open.
     */
    public int[] getFrameThumbnail(int timeMs, int count) {
        String path = graphPath;
        if (path == null || count <= 0) {
            return null;
        }
        int size = thumbWidth * thumbHeight;
        int[] pixels = new int[size * count];
        for (int i = 0; i < count; i++) {
            long at = Math.min(graphDurationMs, timeMs + i * 1000L);
            System.arraycopy(MediaFiles.framePixels(path, at * 1000L, thumbWidth, thumbHeight), 0, pixels, i * size, size);
        }
        return pixels;
    }

    /**
     * Cuts startMs..endMs of src into dstMp4 (a copy whose header carries the cut length) and its
     * audio into dstWav (the engine's filter and model options are not applied), reporting progress to the FFMpegManager listener on the main looper.
     * Returns 0, or -1 when src can't be read or the outputs can't be written.
     */
    public int rencodeFile(String src, String dstMp4, String dstWav, int startMs, int endMs, int width,
                           String option1, String option2, String option3, String option4,
                           String option5, int optionFlag, String optionText) {
        reportCutProgress(0);
        long[] info = MediaFiles.probe(src);
        if (info == null) {
            return -1;
        }
        long end = Math.min(endMs, info[0]);
        long length = Math.max(0, end - startMs);
        if (!MediaFiles.copyVideo(src, dstMp4, length)) {
            return -1;
        }
        reportCutProgress(50);
        int ret = WavFiles.trim(src, dstWav, startMs, length);
        reportCutProgress(100);
        return ret;
    }

    /** Writes the reversed video to dst (a copy of src); -1 if it fails or stopReverseVideo ran. */
    public int addFastReverseVideo(String src, String dst) {
        reverseStopped = false;
        boolean copied = MediaFiles.copy(src, dst);
        if (reverseStopped) {
            new File(dst).delete();
            return -1;
        }
        return copied ? 0 : -1;
    }

    public int stopReverseVideo() {
        reverseStopped = true;
        return 0;
    }

    /**
     * Mixes two WAV files with the given weights into out; an empty path means no track. Returns
     * 0, or -1.
     */
    public int mixAudioFile(String firstWav, double firstWeight, String secondWav, double secondWeight, String out) {
        return WavFiles.mix(firstWav, firstWeight, secondWav, secondWeight, out);
    }

    /**
     * {status (0 ok, -1 unreadable), rotation, bit rate in kbit/s, width, height, durationMs}.
     */
    public int[] nativeGetAVInfo(String path) {
        long[] info = MediaFiles.probe(path);
        if (info == null) {
            return new int[]{-1, 0, 0, 0, 0, 0};
        }
        long bitRate = info[0] > 0 ? new File(path).length() * 8 / info[0] : 0;
        return new int[]{0, 0, (int) bitRate, (int) info[1], (int) info[2], (int) info[0]};
    }

    /**
     * 1 when the video can be imported; -1 shorter than 4 s, -2 no readable video, -3 aspect
     * ratio beyond 2:1, -4 no file, -5 shorter side above 720 (the caller then asks the camera).
     */
    public int isCanImport(String path) {
        if (path == null || !new File(path).isFile()) {
            return -4;
        }
        long[] info = MediaFiles.probe(path);
        if (info == null || info[1] <= 0 || info[2] <= 0) {
            return -2;
        }
        if (info[0] < MIN_IMPORT_MS) {
            return -1;
        }
        long longSide = Math.max(info[1], info[2]);
        long shortSide = Math.min(info[1], info[2]);
        if (longSide > shortSide * MAX_IMPORT_RATIO) {
            return -3;
        }
        if (shortSide > MAX_IMPORT_SIDE) {
            return -5;
        }
        return 1;
    }

    /** Reports on the cutting thread, as the native engine does. */
    private void reportCutProgress(int progress) {
        FFMpegInterface listener = progressListener;
        if (listener != null) {
            listener.onCutVideoProgress(progress);
        }
    }
}
