/*
 * Rebuilds the edit screen's mixed audio on a worker thread. It converts the chosen music to WAV
 * if there is any, mixes it with the voice track and hands the mix to the activity. It then
 * resumes native playback, waits for any synth thread and closes the processing dialog, logging
 * the time taken. All state is read and written on the activity through its static accessors, and
 * the run ends by clearing activity.workerThread.
 */
package FenleRen;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoProcessActivity;
import com.ss.android.medialib.FFMpegManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.SDLActivity;

public final class AudioMixTask implements Runnable {
    /**
     * Used only as a tag in the timing log line.
     */
    private int index;
    private VideoProcessActivity activity;

    public AudioMixTask(VideoProcessActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        // The voice and the music from its start are mixed at the chosen volumes into mix.wav, the
        // file updateAudio puts under the preview (AudioMixTask2 mixes the same way).
        String mixPath = VideoProcessActivity.getOutputDir(this.activity) + "/mix.wav";
        String wavPath = VideoProcessActivity.getWavPath(this.activity);
        String musicPath = VideoProcessActivity.getMusicPath(this.activity);
        // Stays empty when no music is chosen, so the mixer gets an empty second input.
        String musicWav = "";
        if (!TextUtils.isEmpty(musicPath)) {
            musicWav = VideoProcessActivity.getOutputDir(this.activity) + "/music.wav";
            FFMpegManager.getInstance().a(musicPath, musicWav, VideoProcessActivity.getMusicStartTime(this.activity), AudioConstants.mixParam);
        }
        // Volumes are stored as 0–100 percentages and scaled to 0.0–1.0 here, so a voice volume of
        // 80 becomes 0.8. A null voice path is passed as an empty string.
        FFMpegManager.getInstance().ffmpegInvoker.mixAudioFile(wavPath == null ? "" : wavPath, VideoProcessActivity.getVideoVolume(this.activity) / 100.0D, musicWav, VideoProcessActivity.getMusicVolume(this.activity) / 100.0D, mixPath);
        // An output path is built only when none is set yet, so a path set earlier is kept across
        // repeated mixes.
        if (TextUtils.isEmpty(VideoProcessActivity.getOutputPath(this.activity)))
            VideoProcessActivity.setOutputPath(this.activity, AutoUgcFiles.buildPath(VideoProcessActivity.getVideoDirPath(this.activity), AutoUgcFiles.audioSuffix));
        this.activity.updateAudio(mixPath, VideoProcessActivity.getOutputPath(this.activity), 0L, AudioConstants.mixParam);
        SDLActivity.nativeVAResume();
        VideoProcessActivity.setPlayOnResume(this.activity, false);
        // join blocks this worker until the synth thread ends. The reference is then cleared so a
        // later run does not join the finished thread again.
        if (VideoProcessActivity.getSynthThread(this.activity) != null) {
            try {
                VideoProcessActivity.getSynthThread(this.activity).join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            VideoProcessActivity.setSynthThread(this.activity, null);
        }
        if (VideoProcessActivity.getProcessingDialog(this.activity) != null && VideoProcessActivity.getProcessingDialog(this.activity).isShowing()) {
            VideoProcessActivity.getProcessingDialog(this.activity).dismiss();
            VideoProcessActivity.clearProcessingDialog(this.activity);
            long handleTime = System.currentTimeMillis() - startTime;
            Logger.e("VideoProcessActivity", this.index + " handle_time: " + handleTime);
            JSONObject params = new JSONObject();
            new JSONObject();
            try {
                params.put("handle_time", handleTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("VideoProcessActivity", "ret: 0");
        }
        this.activity.workerThread = null;
    }
}
