/*
 * Callbacks for a music item being selected or deselected, or the selection being cleared.
 */
package FenleRen;

import com.ss.android.mediaedit.live.music.model.MusicModel;

public interface MusicSelectionListener {
    void onMusicSelected(MusicModel musicModel);

    void onMusicDeselected(MusicModel musicModel);

    void onMusicCleared();
}
