// Stand-in for the native engine's FFmpeg front (com.ss.android.medialib): a singleton holding the
// one FFMpegInvoker, the cut-progress listener and the audio trim.
package com.ss.android.medialib;

import standin.media.WavFiles;

public class FFMpegManager {
    private static FFMpegManager instance;

    /** The engine object every FFmpeg job goes through. */
    public final FFMpegInvoker ffmpegInvoker = new FFMpegInvoker();

    public static synchronized FFMpegManager getInstance() {
        if (instance == null) {
            instance = new FFMpegManager();
        }
        return instance;
    }

    /**
     * Sets (or with null clears) the listener that rencodeFile reports its progress to.
     */
    public void a(FFMpegInterface listener) {
        ffmpegInvoker.progressListener = listener;
    }

    /**
     * Cuts lengthMs of srcAudio from startMs into dstWav as WAV; the span ends early where the
     * source does. Returns 0, or -1 on failure.
     */
    public int a(String srcAudio, String dstWav, long startMs, long lengthMs) {
        return WavFiles.trim(srcAudio, dstWav, startMs, lengthMs);
    }
}
