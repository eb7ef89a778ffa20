/*
 * Callback interface with three methods, each taking one integer argument.
 */
package com.ss.android.medialib.listener;

public interface NativeInitListener {
    void onNativeInitCallBack(int error);

    void onSTCallBack(int model);

    void onNativeInitHardEncoderRetCallback(int result);
}
