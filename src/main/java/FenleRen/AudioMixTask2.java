/*
 * Mixes the recorded voice and the chosen music into one audio file for the edit screen. All
 * inputs are read from the activity through static accessors, and the two volume sliders become
 * 0–1 weights. The output directory is derived from the mix path and both tracks go to the ffmpeg
 * invoker. Whether or not a mix ran, the music process member is released and the activity's
 * mix-thread reference is cleared last.
 */
package FenleRen;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.medialib.FFMpegManager;
import com.ss.android.medialib.MusicProcess;

import java.io.File;

public final class AudioMixTask2 implements Runnable {
   private VideoPublishEditActivity activity;

   public AudioMixTask2(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // A mix path must exist before the output directory is derived from it below, so a missing
      // one is built in the video directory with the audio suffix.
      if (TextUtils.isEmpty(VideoPublishEditActivity.getMixInputPath(this.activity))) {
         VideoPublishEditActivity.setMixInputPath(this.activity, AutoUgcFiles.buildPath(VideoPublishEditActivity.getVideoDirPath(this.activity), AutoUgcFiles.audioSuffix));
      }

      Logger.e(VideoPublishEditActivity.getLogTag(), "mix mMusicPath " + VideoPublishEditActivity.getMusicPath(this.activity) + ",mMusicStart " + VideoPublishEditActivity.getMusicStartTime(this.activity) + ",mWavFile " + VideoPublishEditActivity.getWavPath(this.activity) + ",voiceVolume " + VideoPublishEditActivity.getVolumePanel(this.activity).firstProgress + ",musicVolume " + VideoPublishEditActivity.getVolumePanel(this.activity).secondProgress);
      MusicProcess musicProcess = VideoPublishEditActivity.getMusicProcess(this.activity);
      String musicPath = VideoPublishEditActivity.getMusicPath(this.activity);
      long musicStart = VideoPublishEditActivity.getMusicStartTime(this.activity);
      String wavPath = VideoPublishEditActivity.getWavPath(this.activity);
      int voiceVolume = VideoPublishEditActivity.getVolumePanel(this.activity).firstProgress;
      int musicVolume = VideoPublishEditActivity.getVolumePanel(this.activity).secondProgress;
      String outputPath = VideoPublishEditActivity.getMixInputPath(this.activity);
      long videoLength = VideoPublishEditActivity.getVideoLength(this.activity);
      // Negative slider values are clamped to 0, and each weight is the percent over 100: voice 80
      // and music 50 give 0.8 and 0.5.
      voiceVolume = Math.max(0, voiceVolume);
      musicVolume = Math.max(0, musicVolume);
      double voiceWeight = 1.0D * voiceVolume / 100.0D;
      double musicWeight = musicVolume * 1.0D / 100.0D;
      FFMpegManager manager = FFMpegManager.getInstance();
      // The trailing separator is kept, so "/a/b/mix.wav" gives "/a/b/" and tmp.wav lands beside
      // the output. A path with no separator gives lastIndexOf -1 plus 1 = 0, an empty directory.
      String outputDir = outputPath.substring(0, outputPath.lastIndexOf(File.separatorChar) + 1);
      mix: {
         String musicWav;
         if (musicPath != null && musicPath.length() != 0) {
            musicWav = outputDir + "tmp.wav";
            // musicWav names tmp.wav in the output directory. It is handed to manager.a with the
            // music path, start time and video length, and is later read as a mix input.
            manager.a(musicPath, musicWav, musicStart, videoLength);
         } else {
            // With neither music nor a voice recording there is nothing to mix, so the labeled
            // block is left and only the cleanup below runs.
            if (wavPath == null || wavPath.length() == 0) {
               break mix;
            }

            musicWav = "";
         }

         // The recorded voice goes first when present; otherwise the music track is mixed alone.
         double secondWeight;
         if (wavPath != null && wavPath.length() != 0) {
            // musicWeight is reused as the first input's weight: with a voice track, voice 0.8
            // goes first and music 0.5 second. Without one, music moves to the first slot with its
            // own weight and the second slot is empty with weight 0.
            secondWeight = musicWeight;
            musicWeight = voiceWeight;
         } else {
            secondWeight = 0.0D;
            wavPath = musicWav;
            musicWav = "";
         }

         manager.ffmpegInvoker.mixAudioFile(wavPath, musicWeight, musicWav, secondWeight, outputPath);
      }

      // Cleanup runs on every path out of the labeled block, and the a member is called only when
      // it is non-null.
      if (musicProcess.a != null) {
         musicProcess.a.a();
      }

      VideoPublishEditActivity.clearMixThread(this.activity);
   }
}
