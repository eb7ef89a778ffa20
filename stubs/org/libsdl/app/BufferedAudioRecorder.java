// Stand-in for the SDL module's microphone recorder (org.libsdl.app): reads android.media.AudioRecord
// on its own thread and feeds the PCM to an AudioRecorderInterface (initWavFile, addPCMData,
// closeWavFile), reporting lackPermission() when the microphone can't be opened.
package org.libsdl.app;

import android.media.AudioFormat;
import android.media.AudioRecord;

public class BufferedAudioRecorder {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * CHANNELS * 2;

    private final AudioRecorderInterface sink;
    private int audioSource;
    private int bufferSize;
    private AudioRecord audioRecord;
    private Thread readerThread;
    private volatile boolean running;

    public BufferedAudioRecorder(AudioRecorderInterface sink) {
        this.sink = sink;
    }

    /** Chooses the audio source (a MediaRecorder.AudioSource value, such as 5 = CAMCORDER). */
    public void init(int audioSource) {
        this.audioSource = audioSource;
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        bufferSize = Math.max(minSize, BYTES_PER_SECOND / 10);
    }

    /**
     * Opens the microphone and starts feeding the sink: initWavFile(rate, channels, speed), then
     * addPCMData for each block read. Does nothing while already recording.
     */
    public synchronized void startRecording(double speed) {
        if (running) {
            return;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(audioSource, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            sink.lackPermission();
            return;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            sink.lackPermission();
            return;
        }
        sink.initWavFile(SAMPLE_RATE, CHANNELS, speed);
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            record.release();
            sink.closeWavFile();
            sink.lackPermission();
            return;
        }
        audioRecord = record;
        running = true;
        readerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop();
            }
        }, "BufferedAudioRecorder");
        readerThread.start();
    }

    /**
     * Stops reading at once (the reader's wait is interrupted), waits for the reader thread,
     * releases the microphone and closes the WAV.
     */
    public synchronized void stopRecording() {
        if (!running) {
            return;
        }
        running = false;
        readerThread.interrupt();
        try {
            readerThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        readerThread = null;
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            // never started
        }
        audioRecord.release();
        audioRecord = null;
        sink.closeWavFile();
    }

    private void readLoop() {
        // Short blocks of 10 ms, so the WAV holds no more than the time recorded.
        byte[] buffer = new byte[BYTES_PER_SECOND / 100];
        long startNanos = System.nanoTime();
        long total = 0;
        while (running) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                break;
            }
            if (read > 0) {
                sink.addPCMData(buffer, read);
                total += read;
            }
            // AudioRecord.read blocks until the microphone has data; where it returns at once, the
            // loop waits so the recording keeps real time.
            long aheadMs = total * 1000L / BYTES_PER_SECOND - (System.nanoTime() - startNanos) / 1000000L;
            if (aheadMs > 0) {
                try {
                    Thread.sleep(aheadMs);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }
}
