// Stand-in support for the native media engine (com.ss.android.medialib, org.libsdl.app): reads a
// video's duration and frame size from its MP4 header or android.media.MediaMetadataRetriever,
// writes header-only MP4 files for recorded footage, copies videos, gives frames as ARGB pixels,
// and posts engine callbacks to the main looper.
package standin.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class MediaFiles {

    /** Grey shown where no decoded frame can be had. */
    private static final int NO_FRAME_COLOR = 0xFF808080;

    private static Handler mainHandler;

    private MediaFiles() {
    }

    /**
     * Runs the callback on the main looper, as the engine's callbacks arrive there.
     */
    public static synchronized void postToMain(Runnable callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(callback);
    }

    /**
     * Returns {durationMs, width, height} of a video, from its MP4 header ('mvhd' and 'tkhd') or,
     * failing that, from MediaMetadataRetriever; null when neither knows the file.
     */
    public static long[] probe(String path) {
        if (path == null || path.length() == 0 || !new File(path).isFile()) {
            return null;
        }
        long[] info = readMp4Header(path);
        if (info == null) {
            info = readMetadata(path);
        }
        return info;
    }

    /**
     * Writes a header-only MP4 (ftyp + moov with mvhd and one video tkhd) that stands for footage
     * the engine would have encoded: it carries the duration and frame size the info calls read.
     */
    public static boolean writeVideoHeader(String path, long durationMs, int width, int height) {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(openOutput(path));
            out.writeInt(24);
            out.writeBytes("ftyp");
            out.writeBytes("isom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeBytes("mp41");
            out.writeInt(8 + 108 + 100);
            out.writeBytes("moov");
            // mvhd, version 0, timescale 1000 so the duration is in ms
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(1000);
            out.writeInt((int) durationMs);
            out.writeInt(0x00010000);
            out.writeShort(0x0100);
            out.write(new byte[10]);
            writeUnityMatrix(out);
            out.write(new byte[24]);
            out.writeInt(2);
            // trak with tkhd, version 0, flags enabled | in movie
            out.writeInt(100);
            out.writeBytes("trak");
            out.writeInt(92);
            out.writeBytes("tkhd");
            out.writeInt(3);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(1);
            out.writeInt(0);
            out.writeInt((int) durationMs);
            out.write(new byte[8]);
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(0);
            writeUnityMatrix(out);
            out.writeInt(width << 16);
            out.writeInt(height << 16);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Copies a video and sets the copy's mvhd and tkhd durations to durationMs, so a cut reports
     * the cut length.
     */
    public static boolean copyVideo(String src, String dst, long durationMs) {
        if (!copy(src, dst)) {
            return false;
        }
        try {
            RandomAccessFile file = new RandomAccessFile(dst, "rw");
            try {
                long[] moov = findBox(file, 0, file.length(), "moov");
                if (moov != null) {
                    patchDurations(file, moov[0], moov[1], durationMs);
                }
            } finally {
                file.close();
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /** Plain byte copy; creates the target folder. */
    public static boolean copy(String src, String dst) {
        if (src == null || dst == null || !new File(src).isFile()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = openOutput(dst);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * ARGB pixels (width x height) of the frame at timeUs, as MediaMetadataRetriever decodes it;
     * a plain grey frame where it gives none (for example the header-only recordings).
     */
    public static int[] framePixels(String path, long timeUs, int width, int height) {
        int[] pixels = new int[Math.max(0, width) * Math.max(0, height)];
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            frame = null;
        } finally {
            release(retriever);
        }
        if (frame != null && width > 0 && height > 0) {
            Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        } else {
            java.util.Arrays.fill(pixels, NO_FRAME_COLOR);
        }
        return pixels;
    }

    private static long[] readMetadata(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (duration == null) {
                return null;
            }
            return new long[]{Long.parseLong(duration), width == null ? 0 : Long.parseLong(width),
                    height == null ? 0 : Long.parseLong(height)};
        } catch (Exception e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static long[] readMp4Header(String path) {
        try {
            RandomAccessFile file = new RandomAccessFile(path, "r");
            try {
                long[] moov = findBox(file, 0, file.length(), "moov");
                if (moov == null) {
                    return null;
                }
                long[] info = new long[3];
                long[] mvhd = findBox(file, moov[0], moov[1], "mvhd");
                if (mvhd == null) {
                    return null;
                }
                file.seek(mvhd[0]);
                int version = file.readInt() >>> 24;
                file.skipBytes(version == 1 ? 16 : 8);
                long timescale = file.readInt() & 0xFFFFFFFFL;
                long duration = version == 1 ? file.readLong() : file.readInt() & 0xFFFFFFFFL;
                info[0] = timescale == 0 ? 0 : duration * 1000 / timescale;
                // The first track with a frame size is the video track.
                long pos = moov[0];
                long[] trak;
                while ((trak = findBox(file, pos, moov[1], "trak")) != null) {
                    long[] tkhd = findBox(file, trak[0], trak[1], "tkhd");
                    if (tkhd != null) {
                        file.seek(tkhd[0]);
                        int tkVersion = file.readInt() >>> 24;
                        file.skipBytes((tkVersion == 1 ? 32 : 20) + 8 + 8 + 36);
                        long width = (file.readInt() & 0xFFFFFFFFL) >> 16;
                        long height = (file.readInt() & 0xFFFFFFFFL) >> 16;
                        if (width > 0 && height > 0) {
                            info[1] = width;
                            info[2] = height;
                            break;
                        }
                    }
                    pos = trak[1];
                }
                return info;
            } finally {
                file.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Finds the first box of the given type between start and end; returns {contentStart,
     * boxEnd}.
     */
    private static long[] findBox(RandomAccessFile file, long start, long end, String type)
            throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            file.seek(pos);
            long size = file.readInt() & 0xFFFFFFFFL;
            byte[] name = new byte[4];
            file.readFully(name);
            long header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return null;
            }
            if (type.equals(new String(name, "ISO-8859-1"))) {
                return new long[]{pos + header, Math.min(pos + size, end)};
            }
            pos += size;
        }
        return null;
    }

    /** Sets the mvhd duration and each trak's tkhd duration, both in the movie timescale. */
    private static void patchDurations(RandomAccessFile file, long start, long end, long durationMs)
            throws IOException {
        long[] mvhd = findBox(file, start, end, "mvhd");
        if (mvhd == null) {
            return;
        }
        file.seek(mvhd[0]);
        int version = file.readInt() >>> 24;
        file.skipBytes(version == 1 ? 16 : 8);
        long scale = file.readInt() & 0xFFFFFFFFL;
        long units = durationMs * scale / 1000;
        writeDuration(file, version, units);
        long pos = start;
        long[] trak;
        while ((trak = findBox(file, pos, end, "trak")) != null) {
            long[] tkhd = findBox(file, trak[0], trak[1], "tkhd");
            if (tkhd != null) {
                file.seek(tkhd[0]);
                int tkVersion = file.readInt() >>> 24;
                file.skipBytes(tkVersion == 1 ? 16 + 8 : 8 + 8);
                writeDuration(file, tkVersion, units);
            }
            pos = trak[1];
        }
    }

    private static void writeDuration(RandomAccessFile file, int version, long units) throws IOException {
        if (version == 1) {
            file.writeLong(units);
        } else {
            file.writeInt((int) Math.min(units, 0xFFFFFFFFL));
        }
    }

    private static void writeUnityMatrix(DataOutputStream out) throws IOException {
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int value : matrix) {
            out.writeInt(value);
        }
    }

    /** Opens path for writing, creating its folder. */
    static OutputStream openOutput(String path) throws IOException {
        File target = new File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        return new FileOutputStream(target);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // nothing held
        }
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
