package com.baidu.music.onlinedata;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;

/**
 * 艺人相关
 */
public  interface ArtistManager$ArtistListener{
	/**
	 * Also receives the lossless artist list.
	 */
	public abstract void onGetHotArtistList(ArtistList artistList);

	/**
	 * Receives both plain and lossless song lists.
	 */
	public abstract void onGetArtistMusicList(MusicList musicList);

	public abstract void onGetArtistAlbumList(AlbumList albumList);

	public abstract void onGetArtist(Artist artist);

    /**
     * 获取某个区域的歌手
     * @param artistList
     */
    public void onGetArtistInArea(ArtistList artistList);
}
