/*
 * Receives the accumulated song list after each page, or null after a load error.
 */
package FenleRen;

import com.ss.android.mediaedit.live.music.model.MusicList;

public interface MusicListCallback {
    void onMusicListLoaded(MusicList musicList);
}
