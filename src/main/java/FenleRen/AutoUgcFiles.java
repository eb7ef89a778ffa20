/*
 * Resolves and creates the on-disk directories used for recorded media, names new files, and
 * writes bitmaps as PNG. The static initializer asks AppContext for an "auto" directory.
 * isWritable then either keeps that directory, so tmp, cache and filter subdirectories are derived
 * from it, or clears rootDir and lets initDirs rebuild every path under the context's files
 * directory. After that a NoMediaFileThread is started to create the .nomedia marker, and the file
 * suffixes are set. Once set, the path fields end with File.separator, so buildPath can append a
 * generated name directly.
 */
package FenleRen;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class AutoUgcFiles {
    /**
     * The long limits widen the same AudioConstants values that maxCutDuration holds as an int.
     */
    public static final long maxRecordDuration = AudioConstants.MAX_DURATION;
    public static final long minRecordDuration = AudioConstants.MIN_DURATION;
    public static final int maxCutDuration = AudioConstants.MAX_DURATION;
    public static final long minCutDuration = AudioConstants.MIN_DURATION;

    public static long maxCacheSize = 20971520L;

    public static boolean isAvailable() {
        return true;
    }
    public static String rootDir;
    public static String tmpDir;
    public static String cacheDir;
    public static String filterDir;
    /**
     * Set only when the "auto" directory from AppContext is writable; the fallback in initDirs
     * never assigns it, so NoMediaFileThread then skips creating the marker.
     */
    static String noMediaFile;
    public static String videoSuffix;
    public static String audioSuffix;
    public static String imageSuffix;

    static {
        try {
            // A failure here leaves rootDir null, which isWritable treats as empty and routes to
            // initDirs.
            rootDir = AppContext.getDir("auto").getAbsolutePath() + File.separator;
        } catch (Exception e) {
            e.printStackTrace();
            rootDir = null;
        }

        // The subdirectories are derived from AppContext only when the first root passed the
        // writability check; otherwise initDirs has already filled them.
        if (isWritable(rootDir)) {
            try {
                tmpDir = AppContext.getDir("auto/tmp").getAbsolutePath() + File.separator;
                cacheDir = AppContext.getDir("auto/cache").getAbsolutePath() + File.separator;
                filterDir = AppContext.getDir("auto/resource/filter").getAbsolutePath() + File.separator;
                noMediaFile = AppContext.getDir("auto").getAbsolutePath() + File.separator + ".nomedia";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Started after the paths are resolved so the thread reads the final noMediaFile value;
        // the file is created off the class-initializing thread.
        new NoMediaFileThread().start();

        videoSuffix = ".mp4";

        audioSuffix = ".wav";

        imageSuffix = ".png";
    }

    // Falls back to the app's files dir when the given directory can't be written.
    private static boolean isWritable(String dir) {
        boolean writable = false;
        if (TextUtils.isEmpty(dir)) {
            initDirs(AppContext.context);
        } else {
            File f = new File(dir);
            // Only an existing, writable directory is kept, and only then is the result true, so
            // the caller skips its own subdirectory setup whenever the fallback ran.
            if (f.exists() && f.canWrite()) {
                writable = true;
            } else {
                // Clearing rootDir first is what makes initDirs act, since it does nothing while
                // rootDir is non-empty.
                rootDir = null;
                initDirs(AppContext.context);
            }
        }
        return writable;
    }

    public static void initDirs(Context context) {
        // This guard makes the call a no-op once a root is known, so repeated calls keep the first
        // resolved paths.
        if (TextUtils.isEmpty(rootDir)) {
            try {
                String dir = resolveFilesDir(context);
                rootDir = dir + "auto";
                tmpDir = dir + "auto/tmp";
                cacheDir = dir + "auto/cache";
                filterDir = dir + "auto/resource/filter";
                // Directories are created from the bare paths, and the trailing separators are
                // added only afterwards so later concatenation yields file paths inside them.
                AppContext.mkdirs(rootDir);
                AppContext.mkdirs(tmpDir);
                AppContext.mkdirs(cacheDir);
                AppContext.mkdirs(filterDir);
                rootDir = rootDir + File.separator;
                tmpDir = tmpDir + File.separator;
                cacheDir = cacheDir + File.separator;
                filterDir = filterDir + File.separator;
            } catch (Exception e) {
                // Any failure, including the NullPointerException from resolveFilesDir, leaves the
                // root, tmp and cache paths null.
                e.printStackTrace();
                rootDir = null;
                tmpDir = null;
                cacheDir = null;
            }
        }
    }

    public static String buildPath(String dir, String ext) {
        // Example: buildPath(tmpDir, ".mp4") gives tmpDir followed by a random UUID and ".mp4";
        // dir must already end with a separator.
        return dir + uniqueName(ext);
    }

    public static String newVideoName() {
        return uniqueName(videoSuffix);
    }

    public static String newAudioName() {
        return uniqueName(audioSuffix);
    }

    private static String uniqueName(String ext) {
        // A null or empty ext yields just the 36-character UUID string.
        return UUID.randomUUID().toString() + (TextUtils.isEmpty(ext) ? ""
                : ext);
    }

    public static boolean saveBitmap(String filePath, Bitmap bitmap) {
        // Recycles the bitmap after a successful write.
        return saveBitmap(filePath, bitmap, true);
    }

    public static boolean saveBitmap(String filePath, Bitmap bitmap, boolean recycle) {
        File file = new File(filePath);

        try {
            // A false return for an existing file is ignored; the FileOutputStream below truncates
            // and overwrites it anyway.
            file.createNewFile();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // The image is encoded fully into memory before the file is opened for writing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] b = baos.toByteArray();

            FileOutputStream out = new FileOutputStream(file);

            try {
                out.write(b);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // On an I/O failure the bitmap is left unrecycled, so the caller still owns it; a null
            // bitmap throws NullPointerException, which this catch does not handle.
            e.printStackTrace();

            return false;
        }

        // After recycling, the caller must not draw or read the bitmap again.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return true;
    }

    // Combines type, level and index into a single int key.
    public static int packKey(int type, int level, int idx) {
        // Multiplication binds before the shift. Type 3 gives (1 * 2) << 12 = 8192, level 1 adds
        // 256 and idx 5 adds 5, for 8453; any even type contributes 0.
        return ((type & 1) * ((type >> 1) + 1) << 12) + (level << 8) + idx;
    }
    public static boolean isTestMode() {
        return false;
    }

    private static String resolveFilesDir(Context context) {
        String dir = null;

        // initDirs catches this, so a null context ends with null paths rather than a crash.
        if (context == null) {
            throw new NullPointerException("Context is NUll");
        }

        try {

            if (context.getFilesDir() != null) {
                dir = context.getFilesDir().getPath();
            } else {

                // Used only when getFilesDir returns null; the path is built from the package
                // name.
                File fileDir = new File("/data/data/" + context.getPackageName()
                        + "/files/");

                if (fileDir != null) {
                    dir = fileDir.getPath();
                }
            }
        } catch (Throwable e) {
        }

        // Errors from the lookups above are swallowed, so an empty result is turned into this
        // exception instead.
        if (StringUtils.isEmpty(dir)) {
            throw new NullPointerException("Cannot Create Files Dir");
        }

        return dir;
    }

}
