package com.baidu.music.onlinedata;

/**
 * Base of the SDK's song-list managers; holds the listener a player tells about its play list.
 */
public abstract class PlayinglistManager {

    /**
     * Hears changes of the play list and of the song playing.
     */
    public interface OnPlayListListener {
        void onPlayListChanged();

        void onPlayStatusChanged();

        void onPlayError(int error);

        void onPlayInfoChanged();

        void onPlayListEnd();

        void onModeChanged(int mode);

        void onModelChanged();
    }
}
