/*
 * Reads and writes short-video settings in the private "ShortVideo" shared preferences. These are
 * the slide-hint flag, music path, start, text, picture, id, source and singer, and the list of
 * fragment models. Each setter opens a fresh editor, writes one key and passes it to
 * EditorCommitUtil.commit. Each getter reads one key with a default, an empty string for text
 * values. Fragment models are packed into one string and parsed back into items.
 */
package FenleRen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.common.utility.StringUtils;

import java.util.LinkedList;
import java.util.List;

public final class MusicPrefs {

    /**
     * Each setter and getter pair shares one key; renaming a key loses values already saved under
     * the old name.
     */
    private static String musicPathKey = "VIDEO_MUSIC_PATH";
    private static String musicStartKey = "VIDEO_MUSIC_START";
    private static String musicTextKey = "VIDEO_MUSIC_TEXT";
    private static String musicPicKey = "VIDEO_MUSIC_PIC";
    private static String musicIdKey = "VIDEO_MUSIC_ID";
    private static String musicSourceKey = "VIDEO_MUSIC_SOURCE";
    private static String fragmentModelKey = "VIDEO_FRAGMENT_MODEL";
    private static String musicSingerKey = "VIDEO_MUSIC_SINGER";

    /**
     * 禁用拍摄视频上下滑提示
     */
    public static void disableVideoSlideHint(Context context) {
        // The file name and the "VideoSlideHint" key are literals repeated in the getter and must
        // stay identical.
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putBoolean("VideoSlideHint", false);
        EditorCommitUtil.commit(spEditor);
    }

    public static boolean isVideoSlideHint(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        // Defaults to true, so the hint shows until disableVideoSlideHint has run once.
        return sec.getBoolean("VideoSlideHint", true);
    }

    public static void setMusicPath(Context context, String musicPath) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putString(musicPathKey, musicPath);
        EditorCommitUtil.commit(spEditor);
    }

    public static String getMusicPath(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        // Returns an empty string, never null, when no path is saved.
        return sec.getString(musicPathKey, "");
    }

    public static void setMusicStart(Context context, long musicStart) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putLong(musicStartKey, musicStart);
        EditorCommitUtil.commit(spEditor);
    }

    public static long getMusicStart(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        // Returns 0 when no start has been saved.
        return sec.getLong(musicStartKey, 0);
    }

    public static void setMusicText(Context context, String musicText) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putString(musicTextKey, musicText);
        EditorCommitUtil.commit(spEditor);
    }

    public static String getMusicText(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        return sec.getString(musicTextKey, "");
    }

    public static void setMusicPic(Context context, String musicPic) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putString(musicPicKey, musicPic);
        EditorCommitUtil.commit(spEditor);
    }

    public static String getMusicPic(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        return sec.getString(musicPicKey, "");
    }

    public static String getMusicId(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        return sec.getString(musicIdKey, "");
    }

    public static String getMusicSource(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        return sec.getString(musicSourceKey, "");
    }

    public static void setFragmentModels(Context context, List<ModelItem> list) {
        // Each model is written as duration, a comma, speed, then "$". A null or empty list stores
        // an empty string, which the reader turns back into an empty list.
        StringBuilder stringBuilder = new StringBuilder("");
        if (list != null && list.size() > 0) {
            for (ModelItem item : list) {
                stringBuilder.append(item.duration)
                        .append(',')
                        .append(item.speed)
                        .append("$");
            }
        }
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putString(fragmentModelKey, stringBuilder.toString());
        EditorCommitUtil.commit(spEditor);
    }

    public static List<ModelItem> getFragmentModels(Context context) {
        // Always returns a fresh list, possibly empty, never null.
        List<ModelItem> list = new LinkedList<>();
        try {
            SharedPreferences sec = context.getSharedPreferences("ShortVideo",
                    Activity.MODE_PRIVATE);
            String value = sec.getString(fragmentModelKey, "");
            // The empty-string case covers both a missing key and a list saved empty.
            if (StringUtils.isEmpty(value)) {
                return list;
            }
            // "$" is escaped because split takes a regex; the trailing "$" leaves no empty last
            // piece since split drops trailing empty strings.
            String arr[] = value.split("\\$");
            if (arr != null && arr.length > 0) {
                for (String item : arr) {
                    // Empty pieces, e.g. from a doubled "$", are skipped.
                    if (StringUtils.isEmpty(item)) {
                        continue;
                    }
                    String item_arr[] = item.split(",");
                    // Pieces without exactly one comma are dropped silently.
                    if (item_arr != null && item_arr.length == 2) {
                        // A non-numeric part throws NumberFormatException, caught below. Items
                        // parsed before it stay in the list, and those after it are lost.
                        list.add(new ModelItem(Integer.valueOf(item_arr[0]), Float.valueOf(item_arr[1])));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
	
	/**
	 * The singer is stored and read like the other text values, defaulting to an empty string.
	 */
	public static void setMusicSinger(Context context, String singer) {
        SharedPreferences.Editor spEditor = context.getSharedPreferences("ShortVideo",
                Activity.MODE_PRIVATE).edit();
        spEditor.putString(musicSingerKey, singer);
        EditorCommitUtil.commit(spEditor);
    }

    public static String getMusicSinger(Context context) {
        SharedPreferences sec = context.getSharedPreferences("ShortVideo", Activity.MODE_PRIVATE);
        return sec.getString(musicSingerKey, "");
    }
}
