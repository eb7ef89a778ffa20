package FenleRen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The application context, set by VideoApplication.onCreate, and the file helpers around it.
 */
public final class AppContext {
    public static Context context;

    /**
     * A folder of that name (e.g. "auto/tmp") under the external storage root, created if missing.
     * AutoUgcFiles falls back to the app's files dir when it can't be written.
     */
    public static File getDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        dir.mkdirs();
        return dir;
    }

    public static boolean mkdirs(String path) {
        return new File(path).mkdirs();
    }

    /**
     * True for a non-empty path to a file or folder that exists.
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Deletes everything in the folder except the given paths.
     */
    public static void deleteFilesExcept(String dirPath, Set<String> keepPaths) {
        Set<String> keep = new HashSet<>();
        for (String path : keepPaths) {
            keep.add(new File(path).getAbsolutePath());
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!keep.contains(file.getAbsolutePath())) {
                deleteFile(file);
            }
        }
    }

    /**
     * Copies the file, creating the target's folder if needed. False when anything fails.
     */
    public static boolean copyFile(String sourcePath, String targetPath) {
        try {
            return copyStreamToFile(new FileInputStream(sourcePath), targetPath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the whole stream to the file and closes the stream. False when anything fails.
     */
    public static boolean copyStreamToFile(InputStream in, String targetPath) {
        OutputStream out = null;
        try {
            File target = new File(targetPath);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts every entry of the zip stream into the folder, then closes the stream. Entries whose
     * names lead outside the folder are skipped.
     */
    public static void unzip(InputStream in, String dirPath) throws IOException {
        File dir = new File(dirPath);
        String dirCanonical = dir.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dirCanonical)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    FileOutputStream fos = new FileOutputStream(out);
                    try {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = zip.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
        } finally {
            zip.close();
        }
    }

    /**
     * The size of the file for stat events: unit "unit_mb" gives megabytes with two decimals, e.g.
     * "1.50"; any other unit gives the byte count.
     */
    public static String getFileSize(String path, String unit) {
        long bytes = new File(path).length();
        if ("unit_mb".equals(unit)) {
            return String.format(Locale.US, "%.2f", bytes / 1048576.0);
        }
        return String.valueOf(bytes);
    }

    /**
     * Free bytes on the volume the recordings go to (AutoUgcFiles.rootDir).
     */
    public static long getAvailableSpace() {
        return new File(AutoUgcFiles.rootDir).getUsableSpace();
    }

    /**
     * Decodes the image file subsampled to about the given size, or null if it can't be decoded.
     */
    public static Bitmap decodeScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = AppUtils.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The parameters of the URL's query and fragment (an OAuth redirect puts the token in the
     * fragment), decoded, e.g. "x://cb#access_token=a%20b&expires_in=3600" gives access_token "a b"
     * and expires_in "3600".
     */
    public static Bundle parseUrlParams(String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        putParams(bundle, uri.getEncodedQuery());
        putParams(bundle, uri.getEncodedFragment());
        return bundle;
    }

    private static void putParams(Bundle bundle, String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                bundle.putString(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
