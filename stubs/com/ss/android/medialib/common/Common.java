// Stand-in for the native engine's GL helpers (com.ss.android.medialib.common): texture ids through
// GLES20.
package com.ss.android.medialib.common;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public class Common {

    /** Creates an external (camera) texture with linear filtering and edge clamping. */
    public static int createTextureId() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    public static void deleteTextureId(int textureId) {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
