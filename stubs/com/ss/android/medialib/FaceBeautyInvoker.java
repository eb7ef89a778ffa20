// Stand-in for the native recording engine (com.ss.android.medialib), reached as
// FaceBeautyManager.engine. A camera renderer isn't rebuilt: preview calls fire the
// callbacks the record screen waits for on the main looper; filter, camera and music settings are
// taken and not used. Recording is timed: each fragment is
// written to the fragment folder as a header-only MP4 (<n>.mp4, its duration the recorded time at
// the record speed, its frame size the engine's) and a real WAV (<n>.wav) of the PCM the audio
// recorder feeds in; concat joins them.
package com.ss.android.medialib;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ss.android.medialib.listener.NativeInitListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import FenleRen.GLRenderCallback;
import standin.media.MediaFiles;
import standin.media.WavFiles;

public class FaceBeautyInvoker {
    private static NativeInitListener nativeInitListener;

    private GLRenderCallback glCallback;
    private String fragDir;
    private int width;
    private int height;

    /** Video length in ms of each finished fragment, in record order. */
    private final List<Long> fragments = new ArrayList<Long>();
    private boolean recording;
    private long recordStartNanos;
    private double recordSpeed = 1.0;
    /** Recorded time in µs of the last finished fragment. */
    private long lastFragmentMicros;
    private WavFiles.Writer wavWriter;

    public static void setNativeInitListener(NativeInitListener listener) {
        nativeInitListener = listener;
    }

    synchronized int init(int width, int height, String fragDir, int sampleRate, int channels, int useMusic) {
        this.width = width;
        this.height = height;
        this.fragDir = fragDir;
        File dir = new File(fragDir);
        return dir.isDirectory() || dir.mkdirs() ? 0 : -1;
    }

    synchronized void release() {
        fragments.clear();
        recording = false;
        closeWavFile();
    }

    public void setOnOpenGLCallback(GLRenderCallback callback) {
        glCallback = callback;
    }

    /**
     * Starts the preview; on the main looper the GL callback gets onSurfaceCreated, then the
     * native-init listener gets 0 and the hardware encoder result (0 only when the shared
     * AVCEncoder gives an input surface). Returns 0.
     */
    public int startPlay(Surface surface, int rotation, int facing, String device) {
        MediaFiles.postToMain(new Runnable() {
            @Override
            public void run() {
                GLRenderCallback callback = glCallback;
                if (callback != null) {
                    callback.onSurfaceCreated();
                }
                NativeInitListener listener = nativeInitListener;
                if (listener != null) {
                    listener.onNativeInitCallBack(0);
                    AVCEncoder encoder = FaceBeautyManager.encoder;
                    boolean hardEncoder = encoder != null && encoder.initAVCEncoder(width, height, 30, 1, false) != null;
                    listener.onNativeInitHardEncoderRetCallback(hardEncoder ? 0 : -1);
                }
            }
        });
        return 0;
    }

    /** Stops the preview; the GL callback gets onSurfaceDestroyed on the main looper. */
    public void stopPlay() {
        final GLRenderCallback callback = glCallback;
        if (callback != null) {
            MediaFiles.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSurfaceDestroyed();
                }
            });
        }
    }

    /** Opens the next fragment, recorded at speed. Returns 0, or -1 before init or while recording. */
    public synchronized int startRecord(double speed, boolean option, float factor, boolean extraOption) {
        if (fragDir == null || recording) {
            return -1;
        }
        recordSpeed = speed > 0 ? speed : 1.0;
        recordStartNanos = System.nanoTime();
        recording = true;
        return 0;
    }

    /** µs recorded in the open fragment so far, or of the last finished one. */
    public synchronized long getEndFrameTime() {
        if (recording) {
            return (System.nanoTime() - recordStartNanos) / 1000L;
        }
        return lastFragmentMicros;
    }

    /** Closes the open fragment and writes its video. Returns 0, or -1 when none is open. */
    public synchronized int stopRecord() {
        if (!recording) {
            return -1;
        }
        recording = false;
        lastFragmentMicros = (System.nanoTime() - recordStartNanos) / 1000L;
        long videoMs = (long) (lastFragmentMicros / 1000L / recordSpeed);
        if (!MediaFiles.writeVideoHeader(fragmentPath(fragments.size(), ".mp4"), videoMs, width, height)) {
            return -1;
        }
        fragments.add(videoMs);
        return 0;
    }

    public synchronized void deleteLastFrag() {
        if (!fragments.isEmpty()) {
            int last = fragments.size() - 1;
            fragments.remove(last);
            new File(fragmentPath(last, ".mp4")).delete();
            new File(fragmentPath(last, ".wav")).delete();
        }
    }

    /** Forgets the fragments; their files stay, so tryRestore can take them up again. */
    public synchronized void clearFragFile() {
        fragments.clear();
    }

    /**
     * Takes up count fragments left in fragDir by an earlier session. Returns 0 when all of them
     * are there, -1 otherwise.
     */
    public synchronized int tryRestore(int count, String fragDir) {
        this.fragDir = fragDir;
        List<Long> restored = new ArrayList<Long>();
        for (int i = 0; i < count; i++) {
            long[] info = MediaFiles.probe(fragmentPath(i, ".mp4"));
            if (info == null) {
                return -1;
            }
            restored.add(info[0]);
        }
        fragments.clear();
        fragments.addAll(restored);
        return 0;
    }

    /** Opens the open fragment's WAV file. Returns 0, or -1. */
    public synchronized int initWavFile(int sampleRate, int channels, double speed) {
        closeWavFile();
        if (fragDir == null) {
            return -1;
        }
        try {
            wavWriter = new WavFiles.Writer(fragmentPath(fragments.size(), ".wav"), sampleRate, channels);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public synchronized int addPCMData(byte[] data, int length) {
        if (wavWriter == null) {
            return -1;
        }
        try {
            wavWriter.write(data, 0, length);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public synchronized int closeWavFile() {
        if (wavWriter == null) {
            return -1;
        }
        try {
            wavWriter.close();
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            wavWriter = null;
        }
    }

    /**
     * Joins the fragments into videoPath (their summed length) and wavPath (their audio; a
     * fragment without audio adds silence of its length). The other two paths are not written.
     * Returns 0, or -1 with no fragments or on a write failure.
     */
    public synchronized int concat(String videoPath, String wavPath, String extraPath, String option) {
        if (fragments.isEmpty()) {
            return -1;
        }
        long total = 0;
        String[] wavs = new String[fragments.size()];
        long[] lengths = new long[fragments.size()];
        for (int i = 0; i < fragments.size(); i++) {
            total += fragments.get(i);
            wavs[i] = fragmentPath(i, ".wav");
            lengths[i] = fragments.get(i);
        }
        if (!MediaFiles.writeVideoHeader(videoPath, total, width, height)) {
            return -1;
        }
        return WavFiles.concat(wavs, lengths, wavPath) ? 0 : -1;
    }

    public void setFilter(String filterPath, String secondFilterPath, float intensity) {
    }

    public int setCameraInfo(int rotation, int facing) {
        return 0;
    }

    public void updateRotation(float x, float y, float z) {
    }

    public void setDeviceRotation(float[] rotation) {
    }

    public void setUseMusic(int useMusic) {
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
    }

    /** Takes a camera frame for the preview; returns 0. */
    public int onFrameAvailable(int textureId, float[] transformMatrix) {
        return 0;
    }

    public void startVibe(int type, String path) {
    }

    public void stopVibe() {
    }

    public void stopVibePreview() {
    }

    private String fragmentPath(int index, String suffix) {
        return new File(fragDir, index + suffix).getPath();
    }
}
