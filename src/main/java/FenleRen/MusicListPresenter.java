/*
 * Pages songs into one growing MusicList and reports it to a MusicListCallback. Results arrive as
 * Messages through a WeakHandler, and a what of 1010 carries either a List of songs or an
 * Exception. Each successful page is appended, after which offset advances by the page size for
 * the next request, which MusicPageCallable reads. The loading flag is cleared on every message,
 * whatever its code.
 */
package FenleRen;

import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.live.music.model.Music;
import com.ss.android.mediaedit.live.music.model.MusicList;

import java.util.ArrayList;
import java.util.List;

public final class MusicListPresenter implements MessageHandler {
    public String TAG = "MusicListPresenter";
    /**
     * The same instance is passed to every callback, so listeners see earlier pages plus the new
     * one.
     */
    public MusicList musicList;
    public MusicListCallback callback;
    public WeakHandler handler;
    public int offset = 0;
    /**
     * The number of songs in the last page loaded; 0 (an empty page) ends the paging.
     */
    public int hasMore = 1;
    public boolean loading;

    public MusicListPresenter(MusicListCallback musicListCallback) {
        this.callback = musicListCallback;
        this.musicList = new MusicList();
        this.musicList.setMusicList(new ArrayList<>());
        this.handler = new WeakHandler(this);
    }

    @Override
    public final void handleMsg(Message message) {
        loading = false;

        switch (message.what) {
            case 1010:
                if (message.obj instanceof Exception) {
                    Logger.e(TAG, "error when loading");
                    // On error offset and hasMore stay unchanged, so the same page can be
                    // requested again.
                    callback.onMusicListLoaded(null);
                    return;
                }
                List list = (List) message.obj;
                MusicList loadedList = new MusicList();
                loadedList.setMusicList(list);
                Logger.e(TAG, "" + loadedList.getMusicList());
                if (loadedList.getMusicList() != null) {
                    for (Music music : loadedList.getMusicList()) {
                        this.musicList.getMusicList().add(music);
                    }
                }
                // offset and hasMore change only after the callback returns, so the callback still
                // sees the values from before this page. Example: offset 0 and a 16-song page give
                // offset 16 and hasMore 16; a null list leaves offset alone and sets hasMore to 0.
                callback.onMusicListLoaded(this.musicList);
                this.offset += list == null ? 0 : list.size();
                this.hasMore = list == null ? 0 : list.size();
                return;
            default:
        }
    }
}
