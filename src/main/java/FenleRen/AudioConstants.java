package FenleRen;

/**
 * Audio format and recording length limits of the record screen. The names of MIN and MAX follow
 * AutoUgcFiles, which reads them: AutoUgcFiles.minCount (= MIN) is the longest recording and
 * AutoUgcFiles.maxCount (= MAX) the shortest one that may go on to publishing.
 */
public final class AudioConstants {
    /**
     * Sample rate in Hz of the recorded audio and of the engine's wav track.
     */
    public static final int sampleRate = 44100;
    /**
     * Mono: one channel is what every device's microphone delivers.
     */
    public static final int channels = 1;
    /**
     * Longest recording in ms (15 s), the default of TimeoutConfig.
     */
    public static final int MIN = 15000;
    /**
     * Shortest recording in ms (3 s) that the next button accepts.
     */
    public static final long MAX = 3000L;
    /**
     * Where ProgressSegmentView marks the shortest recording, in ms.
     */
    public static final long MIN_DURATION = 3000L;
    /**
     * Length in ms that fills the whole ProgressSegmentView.
     */
    public static final long MAX_DURATION = 15000L;
    /**
     * Length in ms of the audio that VideoProcessActivity's remix writes: that screen's one-minute
     * limit.
     */
    public static final int mixParam = 60000;

    private AudioConstants() {
    }
}
