/*
 * Holds the one currently selected piece of music as plain strings, so other code can read it
 * without the source model. fillFrom copies id, title, artist and album from a MusicModel. For
 * BAIDU entries they come from the nested Baidu Music model, otherwise from the model's own
 * fields. reset returns every field to the starting empty, LOCAL, unselected state.
 */
package FenleRen;

import com.baidu.music.model.Music;
import com.ss.android.mediaedit.live.music.model.MusicModel;
import com.ss.android.mediaedit.live.music.model.MusicModel.MusicType;

/**
 * 已选音乐
 */
public final class SelectedMusic {
    private static SelectedMusic instance;

    public MusicType musicType = MusicType.LOCAL;

    public boolean selected;
    /**
     * Starts null, unlike the other strings, until fillFrom or reset runs.
     */
    public String musicId;
    public String title = "";
    public String artist = "";
    public String album = "";

    private SelectedMusic() {
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static SelectedMusic getInstance() {
        if (instance == null) {
            instance = new SelectedMusic();
        }
        return instance;
    }

    public final void fillFrom(MusicModel musicModel) {
        // A null model leaves the current selection unchanged.
        if (musicModel != null) {
            selected = true;
            musicType = musicModel.getMusicType();
            if (musicType == MusicType.BAIDU) {
                Music baiduMusicModel = musicModel.getBaiduMusicModel();
                // A BAIDU entry without its Baidu model still counts as selected, with every text
                // field empty.
                if (baiduMusicModel == null) {
                    musicId = "";
                    title = "";
                    artist = "";
                    album = "";
                } else {
                    musicId = nonNull(baiduMusicModel.mId);
                    title = nonNull(baiduMusicModel.mTitle);
                    artist = nonNull(baiduMusicModel.mArtist);
                    album = nonNull(baiduMusicModel.mAlbumTitle);
                }
            } else {
                musicId = nonNull(musicModel.getId_str());
                title = nonNull(musicModel.getName());
                artist = nonNull(musicModel.getSinger());
                // Non-Baidu models carry no album here, so it is cleared.
                album = "";
            }
        }
    }

    private static String nonNull(String string) {
        return string == null ? "" : string;
    }

    public final void reset() {
        album = "";
        artist = "";
        musicId = "";
        musicType = MusicType.LOCAL;
        title = "";
        selected = false;
    }
}
