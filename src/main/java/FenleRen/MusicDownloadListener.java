/*
 * Callback for fetches at other bitrates that passes the music, null included, to
 * DownloadController.onMusicFetched with the entry captured at construction, keeping the bitrate
 * the service returned.
 */
package FenleRen;

import com.baidu.music.model.DownloadEntry;
import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager$MusicListener;

final class MusicDownloadListener implements MusicManager$MusicListener {
    private DownloadController controller;
    private DownloadEntry entry;

    MusicDownloadListener(DownloadController downloadController, DownloadEntry downloadEntry) {
        this.controller = downloadController;
        this.entry = downloadEntry;
    }

    @Override
    public final void onGetMusic(Music music) {
        this.controller.onMusicFetched(this.entry, music);
    }

    /**
     * No-op; bitrate results are not used.
     */
    @Override
    public final void onGetMusicBitrate(Music music) {
    }
}
