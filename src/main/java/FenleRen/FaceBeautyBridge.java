/*
 * Static facade over the FaceBeautyManager singleton and its engine: initialization, start and
 * release, recording, WAV and PCM audio, playback, filters and the OpenGL callback each forward in
 * a single call. Camera-dependent calls read rotation and facing from the CameraManager singleton.
 * The only instance state is an AudioPlayerFS set up at construction and the ConcatListener passed
 * in.
 */
package FenleRen;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;

import com.ss.android.medialib.AVCEncoder;
import com.ss.android.medialib.FaceBeautyManager;

import org.libsdl.app.AudioPlayerFS;

public class FaceBeautyBridge {
    private static final String logTag = FaceBeautyBridge.class.getSimpleName();
    public AudioPlayerFS audioPlayer;
    public ConcatListener listener;
    /**
     * Stores the listener, then creates the audio player and initializes it before returning; no
     * engine call is made here.
     */
    public FaceBeautyBridge(ConcatListener listener) {
        this.listener = listener;
        this.audioPlayer = new AudioPlayerFS();
        this.audioPlayer.initAudioPlayerFS();
    }

    /**
     * Passes every setting to the manager's init, logs the result code at debug level, which
     * WixLog's mask lets through, and returns it unchanged.
     */
    public static int initFaceBeauty(int vframeRate, int bitrate, String debugvideopath, int m_videoQuality,
                                     int maxspeenLen, String mstickerpath, int stickerlayer) {
        int ret = FaceBeautyManager.getInstance().init(vframeRate, bitrate, debugvideopath,
                m_videoQuality, maxspeenLen, mstickerpath, stickerlayer);
        WixLog.logDebug(logTag, "init ret = " + ret);
        return ret;
    }
    public static void release() {
        FaceBeautyManager.getInstance().release();
    }
    public static void start() {
        FaceBeautyManager.getInstance().start();
    }
    public static void setUseMusic(int part) {FaceBeautyManager.getInstance().engine.setUseMusic(part);}
    /**
     * The engine's int result is returned as is.
     */
    public static int tryRestore(int time, String musicLocation) {
        return FaceBeautyManager.getInstance().engine.tryRestore(time, musicLocation);
    }


    public static void setSurfaceTexture(SurfaceTexture texture) {
        FaceBeautyManager.getInstance().engine.setSurfaceTexture(texture);
    }
    /**
     * FrameAvailableListener calls this when a frame arrives and its session's holderHelper is
     * set, passing the helper's texture id and 4x4 transform.
     */
    public static int processFrame(int textureId, float[] transformMatrix) {
        return FaceBeautyManager.getInstance().engine.onFrameAvailable(textureId, transformMatrix);
    }
    /**
     * Only the third rotation argument is supplied; the first two are always 0.
     */
    public static void updateRotation(float value){
        FaceBeautyManager.getInstance().engine.updateRotation(0,0,value);
    }
    public static void setDeviceRotation(float[] rotation){FaceBeautyManager.getInstance().engine.setDeviceRotation(rotation);}
    public static void clearFragFile(){FaceBeautyManager.getInstance().engine.clearFragFile();}
    public static long getEndFrameTime(){return FaceBeautyManager.getInstance().engine.getEndFrameTime();}
    public static void deleteLastFrag() {FaceBeautyManager.getInstance().engine.deleteLastFrag();}
    /**
     * The last two engine arguments are fixed at 2.5f and false, so callers choose only the
     * duration in seconds and whether music is used.
     */
    public static int startRecord(double second, boolean hasMusic) {
        return FaceBeautyManager.getInstance().engine.startRecord(second, hasMusic, 2.5f, false);
    }
    public static void stopRecord(){FaceBeautyManager.getInstance().engine.stopRecord();}
    /**
     * The three WAV methods below return the engine's int results unchanged.
     */
    public static int initWavFile(int i, int i2, double d) {
        return FaceBeautyManager.getInstance().engine.initWavFile(i, i2, d);
    }
    public static int addPCMData(byte[] data, int i) {
        return FaceBeautyManager.getInstance().engine.addPCMData(data,i);
    }
    public static int closeWavFile(){return FaceBeautyManager.getInstance().engine.closeWavFile();}

    /**
     * Rotation comes from CameraManager and facing maps front to 1, any other to 0. An encoder is
     * created only when the engine returns 0 and createEncoder is true, and only if the shared one
     * is still null, so repeated calls reuse it.
     */
    public static int startPlay(Surface surface, String path, boolean createEncoder) {
        int ret = FaceBeautyManager.getInstance().engine.startPlay(surface, CameraManager.getInstance().rotation, CameraManager.getInstance().getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT ? 1 : 0, path);
        if (ret ==0){
            if (createEncoder)
            {
                if (FaceBeautyManager.encoder == null) {
                    FaceBeautyManager.encoder = new AVCEncoder();
                }
            }
        }
        return ret;
    }
    public static void stopPlay(){FaceBeautyManager.getInstance().engine.stopPlay();}
    /**
     * Uses the same rotation and facing mapping as startPlay without starting playback.
     */
    public static int setCameraInfo() {
        return FaceBeautyManager.getInstance().engine.setCameraInfo(CameraManager.getInstance().rotation, CameraManager.getInstance().getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT ? 1 : 0);
    }

    /**
     * The same file name fills both filter arguments, with a fixed 1.0F third argument.
     */
    public static void setFilter(String fileName) {
        FaceBeautyManager.getInstance().engine.setFilter(fileName,fileName,1.0F);
        Log.d(logTag, "ret = 0");
    }
    /**
     * SurfaceHolderCallback passes the session callback here when a surface is created and null
     * when it is destroyed.
     */
    public static void setOnOpenGLCallback(GLRenderCallback callback) {
        FaceBeautyManager.getInstance().engine.setOnOpenGLCallback(callback);
    }
    public static void reserved() {
        return;
    }
    public static void stopVibePreview(){FaceBeautyManager.getInstance().engine.stopVibePreview();}
}
