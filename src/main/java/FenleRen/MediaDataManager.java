package FenleRen;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The chooser's shared data: the device's videos as MediaLoader last found them. Leaving the
 * chooser clears it.
 */
public final class MediaDataManager {
    public static final MediaDataManager instance = new MediaDataManager();

    /**
     * Newest first, as MediaLoader returns them. Read and written on the main thread.
     */
    public final List<VideoItem> videos = new ArrayList<>();

    private MediaDataManager() {
    }

    public void clear() {
        videos.clear();
    }

    /**
     * One video of the device's media store.
     */
    public static final class VideoItem {
        public final String path;
        /** Length in ms as the media store gives it. */
        public final long duration;
        /** A small frame of the video, or null when none can be decoded. */
        public final Bitmap thumbnail;

        public VideoItem(String path, long duration, Bitmap thumbnail) {
            this.path = path;
            this.duration = duration;
            this.thumbnail = thumbnail;
        }
    }
}
