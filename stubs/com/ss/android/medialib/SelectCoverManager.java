// Stand-in for the native cover-picking engine's front (com.ss.android.medialib): the singleton
// holding the cover engine object and the frame-drawing call.
package com.ss.android.medialib;

public class SelectCoverManager {
    private static SelectCoverManager instance;

    /** True while no cover environment is up; the cover screen clears it before initEnv. */
    public boolean destroyed = true;

    /** The cover engine object. */
    public final SelectCoverInvoker coverInvoker = new SelectCoverInvoker();

    public static synchronized SelectCoverManager getInstance() {
        if (instance == null) {
            instance = new SelectCoverManager();
        }
        return instance;
    }

    /**
     * Draws the frame at timeUs as the selected cover. Returns 0, -1 when no environment is up,
     * -2 when the frame can't be had.
     */
    public int drawFrame(int timeUs) {
        if (destroyed) {
            return -1;
        }
        return coverInvoker.drawFrame(timeUs);
    }

    /** Receives the thumbnails that getThumbnail asks for, one call per requested time. */
    public interface interface_name {
        void interface_func(int width, int height, int[] data);
    }
}
