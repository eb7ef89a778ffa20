// Stand-in for the engine's hardware H.264 encoder (com.ss.android.medialib). A device encoder isn't
// rebuilt here: initAVCEncoder reports that there is no hardware encoder (null surface), so the
// callers take their software path, and nothing is ever encoded.
package com.ss.android.medialib;

import android.view.Surface;

public class AVCEncoder {
    /** Takes the Java side the engine would call back while encoding; none is called here. */
    public static void setEncoderCallback(AVCEncoderInterface callback) {
    }

    /** Returns the encoder's input surface: null, as there is no hardware encoder. */
    public Surface initAVCEncoder(int width, int height, int fps, int gop, boolean highLevel) {
        return null;
    }

    public void uninitAVCEncoder() {
    }

    /** Drops the data: no encoder runs. */
    public void encode(byte[] data, int length, boolean eof) {
    }

    /** Returns -1: no encoder runs to take the frame. */
    public int encodeTexture(int textureId, int timestampNs, boolean eof) {
        return -1;
    }
}
