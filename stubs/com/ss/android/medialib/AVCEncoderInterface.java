// Stand-in for the native engine's hardware-encoder caller interface (com.ss.android.medialib):
// the calls the engine makes into the Java encoder side.
package com.ss.android.medialib;

import android.view.Surface;

public interface AVCEncoderInterface {

    void setColorFormat(int format);

    /** Returns the encoder's input surface, or null when there is no hardware encoder. */
    Surface initHardEncoder(int width, int height, int fps, int gop, boolean highLevel);

    void uninitHardEncoder();

    void encodeData(byte[] data, int length, boolean eof);

    int encodeFrame(int textureId, int timestampNs, boolean eof);

    void writeFile(byte[] data, int length, int bytes);

    void setCodecConfig(byte[] config);
}
