// Stand-in for the SDL module's native audio player (org.libsdl.app) that plays the recorded voice
// and the chosen music under the preview. An audio device isn't rebuilt: the calls play no sound; the
// player keeps the voice and music volumes it was last given.
package org.libsdl.app;

public class AudioPlayerFS {
    private double voiceVolume = 1.0;
    private double musicVolume = 1.0;

    public void initAudioPlayerFS() {
    }

    public void uninitAudioPlayerFS() {
    }

    /**
     * Plays path from positionMs at rate (1 / record speed) while recording; startMs is where the
     * chosen music begins.
     */
    public void playAudio(String path, double rate, long positionMs, long startMs, float[] marks, boolean loop) {
    }

    /** Plays the voice track and the music together, each from its start and at its volume. */
    public void playAudioMusic(String voicePath, long voiceStartMs, double voiceVolume, String musicPath,
                               long musicStartMs, double musicVolume) {
        setAudioMusicVolume(voiceVolume, musicVolume);
    }

    public void setAudioMusicVolume(double voiceVolume, double musicVolume) {
        this.voiceVolume = voiceVolume;
        this.musicVolume = musicVolume;
    }

    public void setEnableVibe(boolean enabled) {
    }

    /** Stops after the buffered audio has played out. */
    public void stopAudio() {
    }

    /** Stops at once, dropping the buffered audio. */
    public void stopAudioImmediately() {
    }
}
