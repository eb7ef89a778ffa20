package FenleRen;

import com.ss.android.mediaedit.live.music.model.IESMuicList;

/**
 * The view of a song search: one page of results, or the end of a search that failed.
 */
public interface MusicSearchView {
    void onSearchResult(IESMuicList musicList);

    void onSearchFinished();
}
