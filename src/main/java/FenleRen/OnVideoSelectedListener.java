package FenleRen;

/**
 * Told which video the user tapped in the media chooser grid.
 */
public interface OnVideoSelectedListener {
    void selectVideo(String path);
}
