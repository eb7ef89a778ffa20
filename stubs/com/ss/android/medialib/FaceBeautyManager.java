// Stand-in for the native recording engine's front (com.ss.android.medialib): the singleton that
// holds the FaceBeautyInvoker, the shared hardware encoder and the engine's setup.
package com.ss.android.medialib;

public class FaceBeautyManager {
    private static FaceBeautyManager instance;

    /** The hardware encoder the record screen creates after startPlay, shared with the engine. */
    public static AVCEncoder encoder;

    /** The recording engine object. */
    public final FaceBeautyInvoker engine = new FaceBeautyInvoker();

    public static synchronized FaceBeautyManager getInstance() {
        if (instance == null) {
            instance = new FaceBeautyManager();
        }
        return instance;
    }

    /**
     * Sets up recording of width x height fragments into fragDir, with audio of sampleRate and
     * channels; useMusic 1 records over chosen music. Returns 0, or -1 when fragDir can't be made.
     */
    public int init(int width, int height, String fragDir, int sampleRate, int channels, String modelDir,
                    int useMusic) {
        return engine.init(width, height, fragDir, sampleRate, channels, useMusic);
    }

    /** Drops the engine's setup and fragment list; the files stay for a later tryRestore. */
    public void release() {
        engine.release();
    }

    /**
     * Called once the preview surface is gone; the stand-in keeps no native session that would
     * need restarting.
     */
    public void start() {
    }
}
