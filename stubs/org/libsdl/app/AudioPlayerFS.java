// Stand-in for the SDL module's native audio player (org.libsdl.app) that plays the recorded voice
// and the chosen music under the preview. An audio device isn't rebuilt: the player keeps what it
// is asked to play, where and how loud, and plays no sound.
package org.libsdl.app;

public class AudioPlayerFS {
    private boolean initialized;
    private boolean playing;
    private boolean vibeEnabled;

    private String voicePath;
    private long voiceStartMs;
    private String musicPath;
    private long musicStartMs;
    private double rate = 1.0;
    private double voiceVolume = 1.0;
    private double musicVolume = 1.0;

    public void initAudioPlayerFS() {
        initialized = true;
    }

    public void uninitAudioPlayerFS() {
        playing = false;
        initialized = false;
    }

    /**
     * Plays path from positionMs at rate (1 / record speed) while recording; startMs is where the
     * chosen music begins.
     */
    public void playAudio(String path, double rate, long positionMs, long startMs, float[] marks, boolean loop) {
        this.musicPath = path;
        this.rate = rate;
        this.musicStartMs = positionMs;
        playing = initialized;
    }

    /** Plays the voice track and the music together, each from its start and at its volume. */
    public void playAudioMusic(String voicePath, long voiceStartMs, double voiceVolume, String musicPath,
                               long musicStartMs, double musicVolume) {
        this.voicePath = voicePath;
        this.voiceStartMs = voiceStartMs;
        this.voiceVolume = voiceVolume;
        this.musicPath = musicPath;
        this.musicStartMs = musicStartMs;
        this.musicVolume = musicVolume;
        this.rate = 1.0;
        playing = initialized;
    }

    public void setAudioMusicVolume(double voiceVolume, double musicVolume) {
        this.voiceVolume = voiceVolume;
        this.musicVolume = musicVolume;
    }

    public void setEnableVibe(boolean enabled) {
        vibeEnabled = enabled;
    }

    /** Stops after the buffered audio has played out. */
    public void stopAudio() {
        playing = false;
    }

    /** Stops at once, dropping the buffered audio. */
    public void stopAudioImmediately() {
        playing = false;
    }
}
