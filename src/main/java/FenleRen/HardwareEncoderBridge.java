/*
 * Connects a StickerInvoker, which drives rendering and synthesis, to an AVCEncoder hardware
 * encoder. The constructor creates the invoker in a static field and registers the instance as its
 * encoder caller. The static render methods forward to that invoker, so an instance must exist,
 * for example through getInstance, before any of them runs; otherwise they throw
 * NullPointerException. The interface methods create and release the single static encoder, feed
 * it frames or data, and pass output back to the invoker through writeFile and setCodecConfig.
 */
package FenleRen;

import android.util.Log;
import android.view.Surface;

import com.ss.android.medialib.AVCEncoder;
import com.ss.android.medialib.AVCEncoderInterface;
import com.ss.android.medialib.StickerInvoker;

public class HardwareEncoderBridge implements AVCEncoderInterface {
    private static volatile HardwareEncoderBridge instance;

    static {
        HardwareEncoderBridge.instance = null;
        HardwareEncoderBridge.encoder = null;
    }

    private static final String tag = HardwareEncoderBridge.class.getSimpleName();
    private static StickerInvoker stickerInvoker;
    private static AVCEncoder encoder;

    /**
     * Every call takes the class lock, so concurrent first calls still build exactly one instance.
     */
    public static HardwareEncoderBridge getInstance() {
        Class<HardwareEncoderBridge> clazz = HardwareEncoderBridge.class;
        synchronized (clazz) {
            if (HardwareEncoderBridge.instance == null) {
                synchronized (clazz) {
                    if (HardwareEncoderBridge.instance == null) {
                        HardwareEncoderBridge.instance = new HardwareEncoderBridge();
                    }
                }
            }
        }
        return HardwareEncoderBridge.instance;
    }

    /**
     * Each construction replaces the static invoker with a new one, so the static methods always
     * act on the invoker of the most recently built instance.
     */
    public HardwareEncoderBridge() {
        stickerInvoker = new StickerInvoker();
        stickerInvoker.setAVCEncoderCaller(this);
    }


    public static int initRender(String apply,String sticker,
                                 String audio, String videoPath,
                                int width,
                                String outputPath,
                                int frameRateInSync,
                                long startTime,
                                int frameRateInEncoding, int bitRate,
                                String effectModelPath, String faceModelPath, String aeModelPath, String gestureModelPath, String chinModelPath, int[] modelOnFlags) {
        // The two literal zeros fill fixed positional arguments of initSynRender; the invoker's
        // int result is returned unchanged.
        return HardwareEncoderBridge.stickerInvoker.initSynRender(apply, sticker,audio,
        videoPath,
        width,
        outputPath,
        frameRateInSync,
        startTime,  0, 0,
        frameRateInEncoding, bitRate,
         effectModelPath,
         faceModelPath,
         aeModelPath,
         gestureModelPath,
         chinModelPath,
         modelOnFlags);
    }

    public static int uninitRender() {
        return HardwareEncoderBridge.stickerInvoker.uninitRender();
    }

    public static int fastSynthetise(boolean change) {
        return HardwareEncoderBridge.stickerInvoker.fastSynthetise(change);
    }

    public static void adjustBitrate() {
        // Always passes a factor of 1.0.
        HardwareEncoderBridge.stickerInvoker.adjustBitrate(1.0f);
    }

    @Override
    public final void setColorFormat(int format) {
        stickerInvoker.setColorFormat(format);
    }

    @Override
    public final Surface initHardEncoder(final int width, final int height, int fps, int gop, boolean highLevel) {
        Log.e("GPUImage", "onInitHardEncoder == enter");
        Log.e("GPUImage", "width = " + width + "	height = " + height);
        // The encoder is reused across calls and created only when none exists.
        if (HardwareEncoderBridge.encoder == null) {
            HardwareEncoderBridge.encoder = new AVCEncoder();
        }

        // Registers this instance as the encoder's static callback before initialization.
        AVCEncoder.setEncoderCallback(this);
        Surface surface = HardwareEncoderBridge.encoder.initAVCEncoder(width, height, fps, gop, highLevel);
        // A null surface means initialization failed. The encoder is dropped so the next call
        // builds a new one, and the invoker is told that hardware encoding is off.
        if (surface == null) {
            HardwareEncoderBridge.encoder = null;
            stickerInvoker.setHardEncoderStatus(false);
        }
        else {
            Log.e("GPUImage", "====== initAVCEncoder succeed ======");
            stickerInvoker.setHardEncoderStatus(true);
            Log.e("GPUImage", "FaceBeautyManager onInitHardEncoder == exit");
        }
        return surface;
    }

    @Override
    public final void uninitHardEncoder() {
        Log.e("GPUImage", "onUninitHardEncoder == enter");
        // A second call finds the encoder null and only logs.
        if (HardwareEncoderBridge.encoder != null) {
            HardwareEncoderBridge.encoder.uninitAVCEncoder();
            HardwareEncoderBridge.encoder = null;
            Log.e("GPUImage", "====== uninitAVCEncoder ======");
        }
        Log.e("GPUImage", "onUninitHardEncoder == exit");
    }

    @Override
    public final void encodeData(final byte[] array, final int length, boolean eof) {
        Log.e("GPUImage", "onEncoderData == enter");
        // Data that arrives when no encoder exists is dropped without notice.
        if (HardwareEncoderBridge.encoder != null) {
            encoder.encode(array, length, eof);
        }
        Log.e("GPUImage", "onEncoderData == exit");
    }

    @Override
    public final int encodeFrame(int textureId, int timestampNs, boolean eof) {
        Log.d(tag, "onEncoderData: ...");
        // Returns 0 when no encoder exists.
        return (HardwareEncoderBridge.encoder != null) ? HardwareEncoderBridge.encoder.encodeTexture(textureId, timestampNs, eof) : 0;
    }

    @Override
    public final void writeFile(final byte[] array, int length, int bytes) {
        // Passes the whole array's length as the buffer size, followed by the two caller-supplied
        // counts.
        stickerInvoker.writeFile(array, array.length, length, bytes);
        Log.d(tag, "onEncoderData: ...");
    }

    @Override
    public final void setCodecConfig(byte[] array) {
        stickerInvoker.setCodecConfig(array, array.length);
    }

}
