/*
 * Callback interface with one method receiving an integer face count.
 */
package com.ss.android.medialib.listener;

public interface FaceDetectListener {
    void onResult(int faces_cnt);
}
