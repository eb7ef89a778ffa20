package FenleRen;

import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the device's videos from MediaStore off the UI thread: path, duration and a small
 * thumbnail each, newest first.
 */
public final class MediaLoader {
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION
    };

    /**
     * Queries in the background; the handler then gets message what with the List of
     * MediaDataManager.VideoItem as obj, or the Throwable the query threw.
     */
    public void load(Context context, Handler handler, int what) {
        final Context appContext = context.getApplicationContext();
        TaskScheduler.getInstance().submit(handler, new Callable() {
            @Override
            public Object call() {
                return queryVideos(appContext);
            }
        }, what);
    }

    /**
     * Rows whose file is gone (deleted since the last media scan) are left out.
     */
    List<MediaDataManager.VideoItem> queryVideos(Context context) {
        List<MediaDataManager.VideoItem> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                    continue;
                }
                videos.add(new MediaDataManager.VideoItem(path, cursor.getLong(1),
                        ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND)));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }
}
