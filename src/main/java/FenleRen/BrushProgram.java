/*
 * Builds the brush shader program once per instance and caches the location of each shader input
 * it looks up in public int fields. A drawing caller can then bind vertex attributes and upload
 * uniforms without further lookups. The constructor compiles and links both shaders through
 * GLProgramBuilder, queries the locations, and sets up an identity model matrix with scale 1. It
 * issues GL calls, so it must be constructed on a thread with a current GL context. The
 * FlipSignalSmoother is created alongside and held as a final field for the object's lifetime.
 */
package FenleRen;

import android.opengl.GLES20;
import android.opengl.Matrix;

import org.libsdl.app.FlipSignalSmoother;

public final class BrushProgram {
    /**
     * Program name from createProgram; -1 when linking failed.
     */
    public int program;
    /**
     * position is a vec4 transformed by uProjection * uModel, arclength picks the volume sample,
     * and pointSize is the base splat size. GL returns -1 for any name it cannot find.
     */
    public int positionAttr;
    public int arclengthAttr;
    public int pointSizeAttr;
    public int projectionUniform;
    public int modelUniform;
    /**
     * uScale and uBrushSplatterScale both multiply the final point size. With pointSize 10, volume
     * 0.5, uAudioPumpScale 8, splatter 1 and uScale 2, the size is (10 + 0.25 * 8) * 1 * 2 = 24.
     */
    public int scaleUniform;
    public int brushSplatterScaleUniform;
    /**
     * uAudioPumpSpeed divides the arclength before sampling, so speed 2 at arclength 3072 gives t
     * = 16 instead of 32. Because it is a divisor, it must be nonzero.
     */
    public int audioPumpSpeedUniform;
    public int audioPumpScaleUniform;
    /**
     * Style 1 adds the volume to each RGB channel. Style 2 scales RGB by volume + 0.5, adds 0.2
     * times the volume and forces alpha to 1. Style 3 adds twice the volume, uses volume + 0.2 as
     * alpha and lifts gl_Position.y by 0.1 times the current-tap sample. For red (1, 0, 0) at
     * volume 0.5, style 2 gives (1.1, 0.1, 0.1, 1.0).
     */
    public int audioColorStyleUniform;
    /**
     * The alpha of uColor reaches the fragment for style 0, style 1 and the hue-shift branch;
     * styles 2 and 3 replace it.
     */
    public int colorUniform;
    /**
     * Only the value 1 selects the colorizing branch; any other value draws the RGB of vColor
     * directly. In both branches the output alpha is vColor.a times the texture alpha.
     */
    public int hasColorUniform;
    public int volumeOffsetUniform;
    /**
     * uVolumeArray must receive 64 floats, one per ring slot. The shader takes the offset mod 64,
     * so offsets past 63 still wrap.
     */
    public int volumeArrayUniform;
    /**
     * Sampler for the brush texture, read at gl_PointCoord so each point spans the whole image.
     */
    public int textureUniform;

    /**
     * Column-major 4x4 matrix in android.opengl.Matrix layout; starting as the identity, uModel
     * leaves positions unchanged until a caller edits it.
     */
    public float[] modelMatrix;
    public float scale;
    public final FlipSignalSmoother smoother;

    public BrushProgram() {
        this.getClass().getSimpleName();
        this.modelMatrix = new float[16];
        this.smoother = new FlipSignalSmoother(0.4f, 0.9f, 0.1f);

        // The vertex shader reads uVolumeArray as a 64-slot ring of volumes, with uVolumeOffset as
        // the newest slot. Arclength picks how far back to look. For example, with speed 1.0,
        // arclength 3072 gives t = 3072 / 6144 * 64 = 32. With offset 10 and t = 32.25, wholeT =
        // 10 - 33 = -23, so currentTap = 41, previousTap = 40 and fracT = 0.25. A tap of 63 or more
        // interpolates toward slot 0, so the ring never reads index 64. Point size grows with
        // volume squared times uAudioPumpScale. Color styles 0 to 3 are fixed formulas; any other
        // value shifts the HSL hue by the volume and converts the result to RGB. In the fragment
        // shader, brush luminance above 0.5 blends toward white and below it blends from black.
        // Lightness above 0.8 fades to the raw texture: 0.9 gives mixValue 0.5, and 1.0 gives 1.
        this.program = GLProgramBuilder.createProgram(
            "attribute vec4 position;\n" +
            "attribute float arclength; \n" +
            "attribute float pointSize; \n" +
            "uniform mat4 uProjection; \n" +
            "uniform mat4 uModel; \n" +
            "uniform float uScale; \n" +
            "uniform float uVolumeArray[64]; \n" +
            "uniform float uVolumeOffset; \n" +
            "uniform vec4 uColor; \n" +
            "uniform mediump vec3 uColorHSL; \n" +
            "uniform float uAudioPumpSpeed; \n" +
            "uniform float uAudioPumpScale; \n" +
            "uniform int uAudioColorStyle; \n" +
            "uniform float uBrushSplatterScale; \n" +
            "varying lowp vec4 vColor; \n" +

            "void main() { \n" +
            "    gl_Position = uProjection * uModel * position; \n" +

            "    highp float t = arclength / (6144.0 * uAudioPumpSpeed) * 64.0; \n" +
            "    float fracT = fract(t); \n" +

            "    highp float wholeT = floor(t) + 1.0; \n" +
            "    wholeT = uVolumeOffset - wholeT; \n" +
            "    highp float currentTap = mod(wholeT, 64.0); \n" +
            "    highp float previousTap    = mod(wholeT - 1.0, 64.0); \n" +
            "    currentTap     = currentTap     < 0.0 ?  currentTap + 64.0 : currentTap; \n" +
            "    previousTap    = previousTap    < 0.0 ? previousTap + 64.0 : previousTap; \n" +

            "    highp float fractCurrentTap = fract(currentTap); \n" +
            "    int intCurrentTap = int(floor(currentTap)); \n" +
            "    float a = (currentTap >= 63.0) ? mix(uVolumeArray[intCurrentTap], uVolumeArray[0], fractCurrentTap) : mix(uVolumeArray[intCurrentTap], uVolumeArray[intCurrentTap + 1], fractCurrentTap); \n" +

            "    highp float fractPreviousTap = fract(previousTap); \n" +
            "    int intPreviousTap = int(floor(previousTap)); \n" +
            "    float b = (previousTap >= 63.0) ? mix(uVolumeArray[intPreviousTap], uVolumeArray[0], fractPreviousTap) : mix(uVolumeArray[intPreviousTap], uVolumeArray[intPreviousTap + 1], fractPreviousTap); \n" +

            "    float audioValue = mix(a, b, fracT); \n" +

            "    gl_PointSize = (pointSize + audioValue * audioValue * uAudioPumpScale) * uBrushSplatterScale * uScale; \n" +

            "    if (uAudioColorStyle == 0) { \n" +
            "        vColor = uColor; \n" +
            "    } else if (uAudioColorStyle == 1) { \n" +
            "        vColor = vec4(uColor.xyz + audioValue, uColor.a); \n" +
            "    } else if (uAudioColorStyle == 2) { \n" +
            "        float sqrtAudioValue = sqrt(audioValue); \n" +
            "        vColor = vec4(uColor.xyz * (audioValue + 0.5) + audioValue * 0.2, 1.0); \n" +
            "    } else if (uAudioColorStyle == 3) { \n" +
            "        vColor = vec4(uColor.xyz + audioValue * 2.0, audioValue + 0.2); \n" +
            "        gl_Position.y += a * 0.1; \n" +
            "    } else { \n" +
            "        vec3 hsl = uColorHSL; \n" +
            "        hsl.x = fract(hsl.x + audioValue); \n" +
            "        float ll = hsl.z * 2.0; \n" +
            "        float ss = hsl.y * ((ll <= 1.0) ? ll : 2.0 - ll); \n" +
            "        vec3 hsv = vec3(hsl.x, (2.0 * ss) / (ll + ss), (ll + ss) * 0.5); \n" +
            "        vec3 c = hsv; \n" +
            "        vec4 K = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0); \n" +
            "        vec3 p = abs(fract(c.xxx + K.xyz) * 6.0 - K.www); \n" +
            "        vec3 outColor = c.z * mix(K.xxx, clamp(p - K.xxx, 0.0, 1.0), c.y); \n" +
            "        vColor = vec4(outColor, uColor.a); \n" +
            "    } \n" +

            "}\n",

            "precision mediump float; \n" +
            "varying lowp vec4 vColor; \n" +
            "uniform sampler2D uTexture;\n" +
            "uniform int uBrushHasColor; \n" +
            "uniform vec3 uColorHSL; \n" +

            "void main() { \n" +
            "    vec4 tex = texture2D(uTexture, gl_PointCoord); \n" +

            "    if (uBrushHasColor == 1) { \n" +
            "        vec3 userColor = vColor.rgb; \n" +
            "        float brushLum = dot(tex.rgb, vec3(0.2126, 0.7152, 0.0722)); \n" +
            "        vec3 colorized; \n" +
            "        if (brushLum > 0.5) { \n" +
            "            colorized = mix(userColor, vec3(1.0, 1.0, 1.0), brushLum * 2.0 - 1.0); \n" +
            "        } else { \n" +
            "            colorized = mix(vec3(0.0, 0.0, 0.0), userColor, brushLum * 2.0); \n" +
            "        } \n" +
            "        // For very light colors (> 0.8 lightness), we mix to the base brush color \n" +
            "        float mixValue = max((uColorHSL.z - 0.8) * 5.0, 0.0); \n" +
            "        gl_FragColor = vec4(mix(colorized, tex.rgb, mixValue), vColor.a * tex.a); \n" +
            "    } else { \n" +
            "        gl_FragColor = vec4(vec3(1.0, 1.0, 1.0) * vColor.rgb, vColor.a * tex.a); \n" +
            "    } \n" +

            "}\n");

        // Lookups run after linking because locations exist only in a linked program.
        this.positionAttr = GLES20.glGetAttribLocation(this.program, "position");
        this.arclengthAttr = GLES20.glGetAttribLocation(this.program, "arclength");
        this.pointSizeAttr = GLES20.glGetAttribLocation(this.program, "pointSize");
        this.projectionUniform = GLES20.glGetUniformLocation(this.program, "uProjection");
        this.modelUniform = GLES20.glGetUniformLocation(this.program, "uModel");
        this.scaleUniform = GLES20.glGetUniformLocation(this.program, "uScale");
        this.brushSplatterScaleUniform = GLES20.glGetUniformLocation(this.program, "uBrushSplatterScale");
        this.audioPumpSpeedUniform = GLES20.glGetUniformLocation(this.program, "uAudioPumpSpeed");
        this.audioPumpScaleUniform = GLES20.glGetUniformLocation(this.program, "uAudioPumpScale");
        this.audioColorStyleUniform = GLES20.glGetUniformLocation(this.program, "uAudioColorStyle");
        this.colorUniform = GLES20.glGetUniformLocation(this.program, "uColor");
        this.hasColorUniform = GLES20.glGetUniformLocation(this.program, "uBrushHasColor");
        this.volumeOffsetUniform = GLES20.glGetUniformLocation(this.program, "uVolumeOffset");
        this.volumeArrayUniform = GLES20.glGetUniformLocation(this.program, "uVolumeArray");
        this.textureUniform = GLES20.glGetUniformLocation(this.program, "uTexture");

        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.scaleM(this.modelMatrix, 0, 1.0f, 1.0f, 1.0f);
        this.scale = 1.0f;
    }
}
