/*
 * Callback for the "2000" fetch that sets the returned music's bitrate to "2000" before passing it
 * to DownloadController.onMusicFetched, so the duplicate checks and the file name use that
 * bitrate.
 */
package FenleRen;

import com.baidu.music.model.DownloadEntry;
import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager$MusicListener;

final class ExpMusicListener implements MusicManager$MusicListener {
    private DownloadController controller;
    private DownloadEntry entry;

    ExpMusicListener(DownloadController downloadController, DownloadEntry downloadEntry) {
        this.controller = downloadController;
        this.entry = downloadEntry;
    }

    @Override
    public final void onGetMusic(Music music) {
        if (music != null) {
            music.bitrate = "2000";
        }
        this.controller.onMusicFetched(this.entry, music);
    }

    /**
     * No-op; only onGetMusic moves the download on.
     */
    @Override
    public final void onGetMusicBitrate(Music music) {
    }
}
