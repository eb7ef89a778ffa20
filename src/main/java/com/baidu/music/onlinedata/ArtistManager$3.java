package com.baidu.music.onlinedata;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;

import java.util.List;

/**
 * Bridges artist-list results into the playing list. Only onGetArtistMusicList is used; the other
 * callbacks are deliberately empty.
 */
class ArtistManager$3 implements ArtistManager$ArtistListener {
	final ArtistManager manager;
	private final PlayinglistManager$OnGetMusicListListener listener;

	ArtistManager$3(ArtistManager artistManager,
			PlayinglistManager$OnGetMusicListListener onGetMusicListListener) {
		manager = artistManager;
		listener = onGetMusicListListener;
	}

	@Override
	public void onGetArtistMusicList(MusicList musicList) {
		// Only code 50000 delivers items. The listener runs before mMusicList is replaced, so
		// hasMore still sees the previous page.
		if ((musicList != null)
				&& (musicList.getErrorCode() == 50000)) {
			List<Music> items = musicList.getItems();
			if (listener != null) {
				listener.onGetMusicList(items);
			}
			manager.mMusicList = musicList;
		} else {
			// A null result is dropped without any error notification.
			if (musicList != null) {
				manager.notifyError(musicList.getErrorCode());
			}
		}
	}

	@Override
	public void onGetArtist(Artist artist) {
	}

	@Override
	public void onGetArtistAlbumList(AlbumList albumList) {
	}

	@Override
	public void onGetArtistInArea(ArtistList artistList) {
	}

	@Override
	public void onGetHotArtistList(ArtistList artistList) {
	}
}
