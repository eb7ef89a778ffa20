// Stand-in support for the native media engine's audio work: RIFF WAV (PCM) writing, trimming,
// joining and mixing, done for real on the PCM data.
package standin.media;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class WavFiles {

    /** Format used where the engine makes audio from nothing it can decode. */
    public static final int DEFAULT_SAMPLE_RATE = 44100;
    public static final int DEFAULT_CHANNELS = 1;

    private WavFiles() {
    }

    /** The fmt chunk and where the data chunk lies. */
    public static final class Format {
        public int sampleRate;
        public int channels;
        public int bitsPerSample;
        public long dataOffset;
        public long dataLength;

        public int bytesPerFrame() {
            return Math.max(1, channels * bitsPerSample / 8);
        }

        public long durationMs() {
            return dataLength * 1000L / ((long) bytesPerFrame() * Math.max(1, sampleRate));
        }
    }

    /**
     * Streams 16-bit PCM into a WAV file; the RIFF and data sizes are filled in by close().
     */
    public static final class Writer {
        private final RandomAccessFile file;
        private long dataLength;

        public Writer(String path, int sampleRate, int channels) throws IOException {
            File target = new File(path);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            file = new RandomAccessFile(target, "rw");
            file.setLength(0);
            file.write(header(sampleRate, channels, 16, 0));
        }

        public synchronized void write(byte[] data, int offset, int length) throws IOException {
            file.write(data, offset, length);
            dataLength += length;
        }

        public synchronized void close() throws IOException {
            file.seek(4);
            file.write(littleEndian((int) (36 + dataLength)));
            file.seek(40);
            file.write(littleEndian((int) dataLength));
            file.close();
        }
    }

    /** Reads the header of a RIFF WAVE file; null if the file is none. */
    public static Format readFormat(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            byte[] id = new byte[4];
            file.readFully(id);
            if (!"RIFF".equals(new String(id, "ISO-8859-1"))) {
                return null;
            }
            file.skipBytes(4);
            file.readFully(id);
            if (!"WAVE".equals(new String(id, "ISO-8859-1"))) {
                return null;
            }
            Format format = null;
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(id);
                long size = readLittleInt(file) & 0xFFFFFFFFL;
                String chunk = new String(id, "ISO-8859-1");
                long next = file.getFilePointer() + size + (size & 1);
                if ("fmt ".equals(chunk)) {
                    format = new Format();
                    file.skipBytes(2);
                    format.channels = readLittleShort(file);
                    format.sampleRate = readLittleInt(file);
                    file.skipBytes(6);
                    format.bitsPerSample = readLittleShort(file);
                } else if ("data".equals(chunk) && format != null) {
                    format.dataOffset = file.getFilePointer();
                    format.dataLength = Math.min(size, file.length() - format.dataOffset);
                    return format;
                }
                file.seek(next);
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            MediaFiles.closeQuietly(file);
        }
    }

    /**
     * Writes startMs..startMs+lengthMs of src to dst as WAV. A src that is no WAV (for example a
     * compressed song) can't be decoded here: its span becomes silence of the same length, taken
     * from the file's duration where MediaMetadataRetriever knows it. Returns 0, or -1 when src
     * can't be read or dst can't be written.
     */
    public static int trim(String src, String dst, long startMs, long lengthMs) {
        Format format = readFormat(src);
        if (format == null) {
            if (src == null || !new File(src).isFile()) {
                return -1;
            }
            long[] info = MediaFiles.probe(src);
            long available = info != null && info[0] > 0 ? info[0] - startMs : lengthMs;
            long span = Math.max(0, Math.min(lengthMs, available));
            return silence(dst, span, DEFAULT_SAMPLE_RATE, DEFAULT_CHANNELS) ? 0 : -1;
        }
        long frame = format.bytesPerFrame();
        long from = Math.min(format.dataLength, msToBytes(format, Math.max(0, startMs)));
        long count = Math.min(format.dataLength - from, msToBytes(format, Math.max(0, lengthMs)));
        count -= count % frame;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            skipFully(in, format.dataOffset + from);
            out = MediaFiles.openOutput(dst);
            out.write(header(format.sampleRate, format.channels, format.bitsPerSample, count));
            copyBytes(in, out, count);
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            MediaFiles.closeQuietly(in);
            MediaFiles.closeQuietly(out);
        }
    }

    /**
     * Joins the WAV files in order into dst, in the format of the first one readable. A piece
     * that is missing is filled with silence of fillMs[i], so later pieces keep their place.
     */
    public static boolean concat(String[] sources, long[] fillMs, String dst) {
        Format target = null;
        for (String source : sources) {
            target = readFormat(source);
            if (target != null) {
                break;
            }
        }
        int rate = target != null ? target.sampleRate : DEFAULT_SAMPLE_RATE;
        int channels = target != null ? target.channels : DEFAULT_CHANNELS;
        OutputStream out = null;
        try {
            long total = 0;
            for (int i = 0; i < sources.length; i++) {
                Format format = readFormat(sources[i]);
                total += format != null ? convertedLength(format, rate, channels)
                        : msToBytes(rate, channels, fillMs[i]);
            }
            out = MediaFiles.openOutput(dst);
            out.write(header(rate, channels, 16, total));
            for (int i = 0; i < sources.length; i++) {
                Format format = readFormat(sources[i]);
                if (format == null) {
                    out.write(new byte[(int) msToBytes(rate, channels, fillMs[i])]);
                } else if (format.sampleRate == rate && format.channels == channels && format.bitsPerSample == 16) {
                    InputStream in = new FileInputStream(sources[i]);
                    try {
                        skipFully(in, format.dataOffset);
                        copyBytes(in, out, format.dataLength - format.dataLength % format.bytesPerFrame());
                    } finally {
                        in.close();
                    }
                } else {
                    out.write(toBytes(readSamples(sources[i], rate, channels)));
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            MediaFiles.closeQuietly(out);
        }
    }

    /**
     * Mixes two WAV files sample by sample with the given weights, clipped to 16 bits, into out in
     * the first track's format; an empty path means no track. The mix is as long as the longer
     * track. Returns 0, or -1 when no track can be read or out can't be written.
     */
    public static int mix(String first, double firstWeight, String second, double secondWeight, String out) {
        Format firstFormat = isEmpty(first) ? null : readFormat(first);
        Format secondFormat = isEmpty(second) ? null : readFormat(second);
        if ((!isEmpty(first) && firstFormat == null) || (!isEmpty(second) && secondFormat == null)) {
            return -1;
        }
        Format base = firstFormat != null ? firstFormat : secondFormat;
        if (base == null) {
            return -1;
        }
        try {
            short[] a = firstFormat != null ? readSamples(first, base.sampleRate, base.channels) : new short[0];
            short[] b = secondFormat != null ? readSamples(second, base.sampleRate, base.channels) : new short[0];
            short[] mixed = new short[Math.max(a.length, b.length)];
            for (int i = 0; i < mixed.length; i++) {
                double value = (i < a.length ? a[i] * firstWeight : 0) + (i < b.length ? b[i] * secondWeight : 0);
                mixed[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
            }
            OutputStream output = MediaFiles.openOutput(out);
            try {
                output.write(header(base.sampleRate, base.channels, 16, mixed.length * 2L));
                output.write(toBytes(mixed));
            } finally {
                output.close();
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Writes a WAV of durationMs of silence. */
    public static boolean silence(String dst, long durationMs, int sampleRate, int channels) {
        OutputStream out = null;
        try {
            long length = msToBytes(sampleRate, channels, durationMs);
            out = MediaFiles.openOutput(dst);
            out.write(header(sampleRate, channels, 16, length));
            byte[] zeros = new byte[8192];
            for (long left = length; left > 0; left -= zeros.length) {
                out.write(zeros, 0, (int) Math.min(zeros.length, left));
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            MediaFiles.closeQuietly(out);
        }
    }

    /**
     * Reads the PCM (8 or 16 bits) of a WAV file as 16-bit samples in the given rate and channel
     * count (nearest sample; channels repeated or dropped).
     */
    static short[] readSamples(String path, int sampleRate, int channels) throws IOException {
        Format format = readFormat(path);
        if (format == null) {
            return new short[0];
        }
        byte[] data = new byte[(int) format.dataLength];
        InputStream in = new FileInputStream(path);
        try {
            skipFully(in, format.dataOffset);
            new DataInputStream(in).readFully(data);
        } finally {
            in.close();
        }
        int sampleBytes = format.bitsPerSample / 8;
        int srcFrames = data.length / format.bytesPerFrame();
        int frames = (int) ((long) srcFrames * sampleRate / Math.max(1, format.sampleRate));
        short[] samples = new short[frames * channels];
        for (int i = 0; i < frames; i++) {
            int srcFrame = (int) ((long) i * format.sampleRate / sampleRate);
            for (int c = 0; c < channels; c++) {
                int at = srcFrame * format.bytesPerFrame() + (c % format.channels) * sampleBytes;
                short value;
                if (sampleBytes == 1) {
                    value = (short) (((data[at] & 0xFF) - 128) << 8);
                } else {
                    value = (short) ((data[at] & 0xFF) | (data[at + 1] << 8));
                }
                samples[i * channels + c] = value;
            }
        }
        return samples;
    }

    private static long convertedLength(Format format, int rate, int channels) {
        if (format.sampleRate == rate && format.channels == channels && format.bitsPerSample == 16) {
            return format.dataLength - format.dataLength % format.bytesPerFrame();
        }
        long srcFrames = format.dataLength / format.bytesPerFrame();
        return srcFrames * rate / Math.max(1, format.sampleRate) * channels * 2;
    }

    private static long msToBytes(Format format, long ms) {
        return ms * format.sampleRate / 1000 * format.bytesPerFrame();
    }

    private static long msToBytes(int sampleRate, int channels, long ms) {
        return Math.max(0, ms) * sampleRate / 1000 * channels * 2;
    }

    private static byte[] header(int sampleRate, int channels, int bits, long dataLength) {
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        System.arraycopy(littleEndian((int) (36 + dataLength)), 0, header, 4, 4);
        put(header, 8, "WAVE");
        put(header, 12, "fmt ");
        System.arraycopy(littleEndian(16), 0, header, 16, 4);
        header[20] = 1;
        header[22] = (byte) channels;
        System.arraycopy(littleEndian(sampleRate), 0, header, 24, 4);
        System.arraycopy(littleEndian(sampleRate * channels * bits / 8), 0, header, 28, 4);
        header[32] = (byte) (channels * bits / 8);
        header[34] = (byte) bits;
        put(header, 36, "data");
        System.arraycopy(littleEndian((int) dataLength), 0, header, 40, 4);
        return header;
    }

    private static byte[] toBytes(short[] samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }

    private static void put(byte[] target, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[at + i] = (byte) text.charAt(i);
        }
    }

    private static byte[] littleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    private static int readLittleInt(RandomAccessFile file) throws IOException {
        int b0 = file.read(), b1 = file.read(), b2 = file.read(), b3 = file.read();
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    private static int readLittleShort(RandomAccessFile file) throws IOException {
        int b0 = file.read(), b1 = file.read();
        return b0 | (b1 << 8);
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                throw new IOException("short file");
            }
            count -= skipped;
        }
    }

    private static void copyBytes(InputStream in, OutputStream out, long count) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        while (count > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (n <= 0) {
                break;
            }
            out.write(buffer, 0, n);
            count -= n;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
