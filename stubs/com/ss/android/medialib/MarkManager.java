// Stand-in for the native watermark engine (com.ss.android.medialib). No renderer is rebuilt: the
// marked video is a copy of the input, and the mark listener hears progress 100 on the main looper
// when it is written.
package com.ss.android.medialib;

import FenleRen.StatusListener;
import standin.media.MediaFiles;

public class MarkManager {
    private static StatusListener markListener;

    public static void setMarkListener(StatusListener listener) {
        markListener = listener;
    }

    /** Readies the engine for synMarkRender; the stand-in holds nothing to set up. */
    public static void prepare() {
    }

    /**
     * Writes inputPath marked with the images to outputPath. Returns 0, or -1 when the input can't
     * be read or the output written (the listener then gets onError(-1)).
     */
    public static int synMarkRender(String inputPath, String[] imagePaths, String outputPath, boolean hardEncode) {
        final int result = MediaFiles.probe(inputPath) != null && MediaFiles.copy(inputPath, outputPath) ? 0 : -1;
        final StatusListener listener = markListener;
        if (listener != null) {
            MediaFiles.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (result == 0) {
                        listener.onProgress(100);
                    } else {
                        listener.onError(result);
                    }
                }
            });
        }
        return result;
    }
}
