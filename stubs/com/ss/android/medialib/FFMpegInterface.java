// Stand-in for the native engine's cut-progress callback interface (com.ss.android.medialib).
package com.ss.android.medialib;

public interface FFMpegInterface {

    /** Percent (0-100) of the running rencodeFile. */
    void onCutVideoProgress(int progress);
}
