// Stand-in for the SDL host activity and its native video player (org.libsdl.app), the base of the
// edit screens. A video renderer isn't rebuilt: addVideoView hands the subclass a TextureView and
// then, on the main looper, reports native init (0), asks for the files (OnPlayMovieVideo), gives
// the default cover (the video's first frame as ARGB pixels of its own frame size) and reports
// playback running (OnResumeCallback). Resume reports OnResumeCallback; the filter is kept; pause,
// seek and effects have no player to act on; audio updates are real WAV work.
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.TextureView;

import standin.media.MediaFiles;
import standin.media.WavFiles;

public class SDLActivity extends Activity {

    /** The running player screen, or null. */
    public static SDLActivity mSingleton;

    private String videoPath;
    private String filterPath;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleton = this;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (mSingleton == this) {
            mSingleton = null;
        }
        super.onDestroy();
    }

    public static Context getContext() {
        return mSingleton;
    }

    /** Puts the player's view on screen; subclasses add it to their layout. */
    protected void setSurfaceView(TextureView textureView) {
    }

    /**
     * Creates the player view and starts the player: native init, OnPlayMovieVideo, the default
     * cover and OnResumeCallback follow on the main looper.
     */
    protected void addVideoView() {
        setSurfaceView(new TextureView(this));
        MediaFiles.postToMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                onNativeInitCallback(0);
                OnPlayMovieVideo();
                startPlayback();
            }
        });
    }

    /**
     * Gives the player its files: the video, its reverse, which audio plays (0 the recorded voice,
     * 1 music), the output and audio paths; the model paths are not used.
     */
    public void startPlayThread(String videoPath, String reversePath, int audioSource, String outputPath,
                                String audioPath, String effectModelPath, String faceModelPath,
                                String aeModelPath, String gestureModelPath, String chinModelPath,
                                String extraPath, String[] filterPaths) {
        this.videoPath = videoPath;
    }

    /**
     * Replaces the played audio with lengthMs of mixWav from startMs, written to outputPath. Returns
     * 0, or -1 when mixWav can't be read.
     */
    public int updateAudio(String mixWav, String outputPath, long startMs, long lengthMs) {
        return WavFiles.trim(mixWav, outputPath, startMs, lengthMs);
    }

    public void setFilter(String filterPath, String secondFilterPath) {
        this.filterPath = filterPath;
    }

    public void playPause() {
    }

    /** Resumes playback; OnResumeCallback follows on the main looper. */
    public void playResume() {
        resume();
    }

    // Callbacks of the native player, for subclasses.

    public void onNativeInitCallback(int result) {
    }

    /** The player is ready and waits for its files (startPlayThread). */
    public void OnPlayMovieVideo() {
    }

    /** Playback has (re)started. */
    public void OnResumeCallback() {
    }

    /** The first frame, width x height ARGB pixels of the video's frame size. */
    public void OnFrameForDefaultCover(int timestamp, int[] pixels) {
    }

    public void OnSynthetiseFinished(boolean record) {
    }

    public void OnGotSelectedCover(int[] pixels) {
    }

    public void OnSelectCoverFinished() {
    }

    // Calls into the native player; they act on the running screen.

    public static void nativeVAPause() {
    }

    public static void nativeVAResume() {
        SDLActivity player = mSingleton;
        if (player != null) {
            player.resume();
        }
    }

    public static void nativeSeekPlay(int timeUs) {
    }

    public static void nativePauseResume(boolean pause, boolean notify) {
        SDLActivity player = mSingleton;
        if (player != null && !pause) {
            player.resume();
        }
    }

    /** Starts applying effect key at timeUs while the preview plays. */
    public static void nativeStartMixEffect(int key, int timeUs) {
    }

    public static void nativeCancelMixEffect(int key, int startUs, int endUs) {
    }

    public static void nativeConfirmMixEffect(int key, int startUs, int endUs) {
    }

    public static void nativeClearMixEffects() {
    }

    public static void nativeEnterMixEditorState(boolean editing, int first, int second) {
    }

    private void resume() {
        MediaFiles.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    OnResumeCallback();
                }
            }
        });
    }

    /**
     * Plays the video given to startPlayThread, or else the intent's "path": reports its first
     * frame as the default cover and playback as running.
     */
    private void startPlayback() {
        String path = videoPath != null ? videoPath : getIntent().getStringExtra("path");
        long[] info = MediaFiles.probe(path);
        if (info == null || info[1] <= 0 || info[2] <= 0) {
            return;
        }
        OnFrameForDefaultCover(0, MediaFiles.framePixels(path, 0, (int) info[1], (int) info[2]));
        OnResumeCallback();
    }
}
