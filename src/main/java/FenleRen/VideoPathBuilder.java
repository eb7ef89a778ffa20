package FenleRen;

/**
 * Names the extra output that the engine's concat may write beside the recorded video.
 */
public final class VideoPathBuilder {
    private VideoPathBuilder() {
    }

    /**
     * The video path with its length in ms and its frame size put before the extension; for
     * example "dir/a.mp4", 15000, 720, 1280 gives "dir/a_15000_720x1280.mp4".
     */
    public static String buildPath(String videoPath, int durationMs, int width, int height) {
        int dot = videoPath.lastIndexOf('.');
        int slash = videoPath.lastIndexOf('/');
        String base = dot > slash ? videoPath.substring(0, dot) : videoPath;
        String suffix = dot > slash ? videoPath.substring(dot) : "";
        return base + "_" + durationMs + "_" + width + "x" + height + suffix;
    }
}
