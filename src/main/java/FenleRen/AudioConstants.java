package FenleRen;

/**
 * Audio format and recording length limits of the record screen.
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
     * Shortest recording in ms (3 s) that the next button accepts; ProgressSegmentView marks it.
     */
    public static final long MIN_DURATION = 3000L;
    /**
     * Longest recording in ms (15 s), the default of TimeoutConfig; it fills the whole
     * ProgressSegmentView.
     */
    public static final int MAX_DURATION = 15000;
    /**
     * Length in ms of the audio that VideoProcessActivity's remix writes: that screen's one-minute
     * limit.
     */
    public static final int mixParam = 60000;

    private AudioConstants() {
    }
}
