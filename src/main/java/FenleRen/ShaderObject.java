/*
 * Wraps one GLES20 shader handle; the two-argument constructor creates, sources and compiles a
 * shader of the given type and keeps its id, or 0 when creation or compilation fails. delete frees
 * a non-zero handle and zeroes the id, so a second call does nothing. GL calls need a current
 * context on the calling thread.
 */
package FenleRen;

import android.opengl.GLES20;
import android.util.Log;

import com.ss.android.medialib.common.ProgramObject;

public final class ShaderObject
{
    public int shaderId;

    static private boolean assertionsDisabled = !ProgramObject.class.desiredAssertionStatus();

    public ShaderObject()
    {
        this.shaderId = 0;
    }

    public ShaderObject(String source, int shaderType)
    {
        int created = 0;
        // glCreateShader returns 0 on failure, which skips compiling and leaves created at 0.
        int shader = GLES20.glCreateShader(shaderType);

        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            // One-element array because glGetShaderiv writes its result into an array at the given
            // offset.
            int[] compileStatus = { 0 };
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            int status = compileStatus[0];
            // On failure the info log is printed and the shader deleted so the handle does not
            // leak.
            if (status != GLES20.GL_TRUE)
            {
                Log.e("ProgramObject", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                created = 0;
            }
            else
            {
                created = shader;
            }
        }
        this.shaderId = created;
        // With assertions enabled a zero id throws here; otherwise only the error below is logged
        // and the object keeps id 0.
        if (!assertionsDisabled && (this.shaderId == 0))
            throw new AssertionError("Shader Create Failed!");
        if (this.shaderId == 0) {
            Log.e("ProgramObject", "glCreateShader Failed!...");
        }
    }

    public final void delete()
    {
        if (this.shaderId != 0) {
            GLES20.glDeleteShader(shaderId);
            this.shaderId = 0;
        }
    }
}
