/*
 * Turns shader source into a linked GL program and image resources into mipmapped GL textures.
 * Every method issues GLES20 calls, so each needs a current GL context on the calling thread.
 * createProgram compiles both sources through compileShader, attaches and links them, and reports
 * failure only as a -1 return.
 */
package FenleRen;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.ss.android.medialib.utils.BitmapUtils;

public final class GLProgramBuilder {

    private static String tag;

    static {
        GLProgramBuilder.tag = "GLProgramBuilder";
    }

    public static int createProgram(final String vertShader, final String fragShader) {
        int program = GLES20.glCreateProgram();

        int vert = GLProgramBuilder.compileShader(35633, vertShader);
        int frag = GLProgramBuilder.compileShader(35632, fragShader);

        GLES20.glAttachShader(program, vert);
        GLES20.glAttachShader(program, frag);
        GLES20.glLinkProgram(program);

        int[] linkSuccess = new int[1];
        GLES20.glGetProgramiv(program, 35714, linkSuccess, 0);
        // When linkSuccess is not 1, the program log is printed only if the follow-up query
        // reports a positive value. The program is then deleted, so no half-built program is
        // returned.
        if (linkSuccess[0] != 1) {
            GLES20.glGetProgramiv(program, 35716, linkSuccess, 0);
            if (linkSuccess[0] > 0) {
                Log.e(GLProgramBuilder.tag, GLES20.glGetProgramInfoLog(program));
            }
            GLES20.glDeleteProgram(program);
            program = -1;
        }

        return program;
    }

    /**
     * Logs the info log when compilation fails but returns the shader name anyway, so a bad shader
     * surfaces only as a link failure in createProgram.
     */
    private static int compileShader(final int type, final String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        int[] compile_success = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compile_success, 0);
        if (compile_success[0] != 1) {
            GLES20.glGetShaderiv(shader, 35716, compile_success, 0);
            if (compile_success[0] > 0) {
                Log.e("jdoe", GLES20.glGetShaderInfoLog(shader));
            }
        }
        return shader;
    }

    /**
     * Generates and binds a texture, sets four parameters, uploads the resource bitmap to level 0
     * and builds mipmaps from it. The bitmap is recycled afterwards because texImage2D has already
     * uploaded its pixels.
     */
    public static int loadTexture(Context context, int resourceId) {
        int[] textures = new int[1];
        GLES20.glGenTextures(textures.length, textures, 0);
        int textureId = textures[0];
        GLES20.glBindTexture(3553, textureId);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);

        Bitmap bitmap = BitmapUtils.loadBitmap(context, resourceId);
        if (bitmap == null) {
            throw new NullPointerException("genTexture texImage2D Bitmap null");
        }
        GLUtils.texImage2D(3553, 0, bitmap, 0);

        GLES20.glGenerateMipmap(3553);

        bitmap.recycle();

        return textureId;
    }
}
