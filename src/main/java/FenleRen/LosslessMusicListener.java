/*
 * Callback for the "1000" lossless fetch that passes the returned music, null included, unchanged
 * to DownloadController.onMusicFetched with the entry captured at construction.
 */
package FenleRen;

import com.baidu.music.model.DownloadEntry;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.LosslessManager$LosslessListener;

final class LosslessMusicListener implements LosslessManager$LosslessListener {
    private DownloadController controller;
    private DownloadEntry entry;

    /**
     * The user song list result is not used; this callback does nothing.
     */
    @Override
    public final void onGetUserSongList(MusicList musicList) {
    }

    LosslessMusicListener(DownloadController downloadController, DownloadEntry downloadEntry) {
        this.controller = downloadController;
        this.entry = downloadEntry;
    }

    @Override
    public final void onGetLosslessMusic(Music music) {
        this.controller.onMusicFetched(this.entry, music);
    }
}
