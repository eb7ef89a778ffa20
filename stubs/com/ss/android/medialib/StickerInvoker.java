// Stand-in for the native synthesis engine (com.ss.android.medialib): renders the edited video
// into its output file. No renderer is rebuilt: the output is a copy of the input video, and the
// synthesis listener gets progress (onPause), the hardware-encoder result (onStop) and the finish
// result (onStart) on the main looper.
package com.ss.android.medialib;

import android.view.Surface;

import FenleRen.EventListener;
import standin.media.MediaFiles;

public class StickerInvoker {
    private static EventListener synthetiseListener;

    private AVCEncoderInterface encoderCaller;
    private String inputVideo;
    private String outputVideo;
    private int outputWidth;
    private int outputHeight;

    public static void setSynthetiseListener(EventListener listener) {
        synthetiseListener = listener;
    }

    public void setAVCEncoderCaller(AVCEncoderInterface caller) {
        encoderCaller = caller;
    }

    /**
     * Sets up synthesis of videoPath into outputPath at width x height (effects, music and models
     * are not rendered). Returns 0, or -1 when the input video can't be read.
     */
    public int initSynRender(String videoDir, String videoPath, String reversePath, String audioPath,
                             int hasMusic, String outputPath, int effect, long effectInput,
                             int reserved1, int reserved2, int width, int height,
                             String effectModelPath, String faceModelPath, String aeModelPath,
                             String gestureModelPath, String chinModelPath, int[] mixEffects) {
        if (MediaFiles.probe(videoPath) == null) {
            return -1;
        }
        inputVideo = videoPath;
        outputVideo = outputPath;
        outputWidth = width;
        outputHeight = height;
        return 0;
    }

    public int uninitRender() {
        inputVideo = null;
        outputVideo = null;
        return 0;
    }

    /**
     * Writes the output and reports to the synthesis listener: with softEncode false the encoder
     * caller is asked for a hardware encoder first (onStop gets 0 if it gave one, else -1), then
     * progress 0..100 (onPause) and the result (onStart: 0, or -1 when the output wasn't written).
     * Returns that result.
     */
    public int fastSynthetise(boolean softEncode) {
        final EventListener listener = synthetiseListener;
        if (!softEncode && encoderCaller != null) {
            Surface surface = encoderCaller.initHardEncoder(outputWidth, outputHeight, 30, 1, false);
            final int encoderResult = surface != null ? 0 : -1;
            post(listener, new Report() {
                public void to(EventListener target) {
                    target.onStop(encoderResult);
                }
            });
            if (surface != null) {
                encoderCaller.uninitHardEncoder();
            }
        }
        post(listener, new Report() {
            public void to(EventListener target) {
                target.onPause(0);
            }
        });
        final int result = inputVideo != null && outputVideo != null
                && MediaFiles.copy(inputVideo, outputVideo) ? 0 : -1;
        post(listener, new Report() {
            public void to(EventListener target) {
                if (result == 0) {
                    target.onPause(100);
                }
                target.onStart(result);
            }
        });
        return result;
    }

    public void adjustBitrate(float factor) {
    }

    public void setColorFormat(int format) {
    }

    public void setHardEncoderStatus(boolean on) {
    }

    /** Takes encoded data from the hardware encoder; none is produced here. */
    public void writeFile(byte[] data, int arrayLength, int length, int bytes) {
    }

    public void setCodecConfig(byte[] config, int length) {
    }

    /** One callback to the listener captured when synthesis started. */
    private interface Report {
        void to(EventListener target);
    }

    private static void post(final EventListener listener, final Report report) {
        if (listener != null) {
            MediaFiles.postToMain(new Runnable() {
                @Override
                public void run() {
                    report.to(listener);
                }
            });
        }
    }
}
