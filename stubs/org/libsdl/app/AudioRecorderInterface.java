// Stand-in for the SDL audio module's recorder sink (org.libsdl.app): what BufferedAudioRecorder
// feeds the recorded PCM into.
package org.libsdl.app;

public interface AudioRecorderInterface {

    /** Opens the WAV of the fragment being recorded; returns 0 on success. */
    int initWavFile(int sampleRate, int channels, double speed);

    /** Appends length bytes of 16-bit PCM; returns 0 on success. */
    int addPCMData(byte[] pcm, int length);

    /** Finishes the WAV; returns 0 on success. */
    int closeWavFile();

    /** The microphone can't be opened, as when the record permission is missing. */
    void lackPermission();
}
