package com.baidu.music.onlinedata;

import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.utils.CollectionUtil;

/**
 * A song's third-party page (show link).
 */
final class ShowLinkUtil {

    private ShowLinkUtil() {
    }

    /**
     * The show link of the song's first file at bitrate quality, from the song-info request of
     * the MusicManager already in use; null when the request fails or names none.
     */
    static String getSongOnlineUrl(long songId, String quality) {
        Music music = MusicManager.getInstance(null).getMusicSync(songId, MusicManager.TYPE_LISTEN, quality);
        if (!music.isAvailable() || CollectionUtil.isEmpty(music.getItems())) {
            return null;
        }
        MusicFile file = music.getItems().get(0);
        return file == null ? null : file.mShowLink;
    }
}
