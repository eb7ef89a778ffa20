/*
 * Runs MusicListFetcher on TaskScheduler with a handler wrapping this presenter, and passes what
 * comes back to the attached view. An Exception result only ends the search on the view. Any other
 * result is cast to IESMuicList and given to onSearchResult. Before that, hasMore is set to false
 * when the result is null, says it has no more, or carries no songs.
 */
package FenleRen;

import android.os.Message;

import com.ss.android.mediaedit.live.music.model.IESMuicList;
import com.ss.android.mediaedit.live.music.model.MusicList;

import java.util.ArrayList;

public final class MusicSearchPresenter extends ViewPresenter<MusicSearchView> implements MessageHandler {
    /**
     * Starts true and is only ever set to false here. offset is read by MusicListFetcher and is
     * not advanced in this class.
     */
    public boolean hasMore = true;
    public int offset;
    private MusicList musicList;
    private WeakHandler handler = new WeakHandler(this);

    public MusicSearchPresenter() {
        musicList = new MusicList();
        musicList.setMusicList(new ArrayList<>());
    }

    public final void loadMusic(String keyword) {
        MusicListFetcher fetcher = new MusicListFetcher(this, keyword);
        TaskScheduler.getInstance().submit(handler, fetcher, 272);
    }

    @Override
    public final void handleMsg(Message message) {
        if (message.obj instanceof Exception) {
            MusicSearchView searchView = this.view;
            if (this.view != null) {
                Object error = message.obj;
                searchView.onSearchFinished();
            }
        } else {
            MusicSearchView searchView = this.view;
            if (searchView != null) {
                IESMuicList musics = (IESMuicList) message.obj;
                if (musics == null || !musics.isHasMore() || musics.getIesMusics() == null || musics.getIesMusics().size() == 0) {
                    hasMore = false;
                }

                searchView.onSearchResult(musics);
            }
        }

    }
}
