/*
 * Exposes music search as blocking methods, each with an Async twin that runs it on
 * DataRequestThreadPool and hands the result to a listener, and also drives playback of a
 * recommended song list. The blocking methods validate their arguments, put query parameters in a
 * map and let a DataAcquirer fetch the response and turn it into a model object. Rejected
 * arguments still return a model object, marked with error code -904. Playing a recommendation
 * first installs mCompletionListener, then requests the list asynchronously, and
 * RecommandSonglistListener later passes the list to setPlayingList. One instance per process is
 * created lazily from the first Context supplied.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.OnlineDataConfig;
import FenleRen.StatsReporter;
import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Avatar;
import com.baidu.music.model.LrcPicList;
import com.baidu.music.model.Music;
import com.baidu.music.model.SearchResult;
import com.baidu.music.model.SearchSuggestion;
import com.baidu.music.player.StreamPlayer;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索-API类
 */
public class SearchManager extends PlayinglistManager {
	/**
	 * Volatile so that the unsynchronized first check in getSearchManagerInstance sees an instance
	 * that another thread has fully constructed.
	 */
	private static volatile SearchManager instance = null;
	private Context mContext;
	// 搜素缓存过期时间 30分钟
	private static final long VALID_TIME = 1000 * 60 * 30;
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setAdListenTypeAndId(String type, String id) {
		super.setAdListenTypeAndId(type, id);
	}
	private OnlineDataConfig mOnlineDataLog;
	private SearchManager(Context context) {
		super(context);
		this.mContext = context;
		mOnlineDataLog = OnlineDataConfig.getInstance(context);
	}

	/**
	 * Double-checked locking: the fast path returns without taking the lock, and once the instance
	 * exists the context passed on later calls is ignored.
	 */
	protected static SearchManager getSearchManagerInstance(Context context) {
		if (instance != null)
			return instance;
		synchronized (SearchManager.class) {
			if (instance == null) {
				instance = new SearchManager(context);
			}
			return instance;
		}
	}

	/**
	 * 根据截取的曲目id开始播放当前推荐列表
	 * 
	 * @param songId
	 */
	public void playRecommandSongList(long songId) {

		// Installed before the load so that, once the list plays, the end of each track advances
		// playback through next(STATE_AUTO).
		setmCompletionListener(mCompletionListener);
		loadRecommandSongListData(songId);
		// The load above only submits a request, so this runs before the recommended list has
		// arrived.
		setAdListenTypeAndId("8", String.valueOf(songId));
	}

	/**
	 * 根据截取的曲目信息开始播放当前推荐列表
	 * 
	 * @param music
	 */
	public void playRecommandSongList(Music music) {
		setmCompletionListener(mCompletionListener);
		// mId must parse as a long, or NumberFormatException is thrown before anything is
		// requested; the Music is passed along so the listener can fall back to playing it alone.
		loadRecommandSongListData(Long.parseLong(music.mId), music);
		setAdListenTypeAndId("8", music.mId);
	}

	/**
	 * play selected list at specified position.
	 * 
	 * @param musicList
	 *            play list
	 * @param position
	 *            fetching item at specified position in list to play
	 */
	public void playList(List<Music> musicList, int position) {
		// A null list or an out-of-range position is ignored and the current playlist is left
		// untouched; for example, a list of size 3 accepts only positions 0 to 2.
		if (musicList != null && position >= 0 && position < musicList.size()) {
			setPlayList(musicList);
			setCurrentIndex(position);
			playCurrent();
		}
	}

	// 加载推荐播放列表
	private void loadRecommandSongListData(long songId) {
		loadRecommandSongListData(songId, null);
	}

	private void loadRecommandSongListData(long songId, Music music) {
		CommonAcquire.getCommonInstance(mContext).getRecommandSonglistAsync(
				songId, new RecommandSonglistListener(music));
	}

	/**
	 * Define a class of recommend Listener to get list.
	 */
	private class RecommandSonglistListener implements OnRecommandSonglistListener {
		/**
		 * Read only when the server returns an empty list; if it is null in that case, nothing is
		 * played.
		 */
		Music mMusic = null;

		public RecommandSonglistListener(Music music) {
			this.mMusic = music;
		}

		@Override
		public void onLoaded(RecommandSonglist data) {
			// A null response or any error code is dropped without notifying anyone.
			if (data != null && data.getErrorCode() == ErrorCode.OK) {
				List<Music> musicList = null;
				int position = 0;
				// 当列表数据为空时，只播放当前歌曲
				if (data.mItems == null || data.mItems.size() < 1) {
					if (null != mMusic) {
						// The fallback entry copies only author and name into a new Music, so it
						// carries no id, and position stays 0.
						musicList = new ArrayList<Music>();
						Music music2 = new Music();
						music2.mAuthor = mMusic.mAuthor;
						music2.mName = mMusic.mName;
						musicList.add(music2);
					} else {
						return;
					}
				}
				// 列表下载完成并且有数据，开始播放
				else {
					musicList = data.mItems;
					// Playback starts at the position the server reports, not at 0.
					position = data.mPosition;
				}
				setPlayingList(musicList, position);
			}
		}

	}

	/**
	 * 搜索歌曲
	 * 
	 * @param skey
	 *            搜索关键字
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @return 搜索结果
	 */
	public SearchResult searchMusic(String skey, int pageNo, int pageSize) {

		SearchResult result = new SearchResult();
		// An empty key, a negative page or a non-positive size returns error -904 without any
		// network access and without the stats report below.
		if (!TextUtil.isEmpty(skey) && pageNo >= 0 && pageSize > 0) {
			// The stats URL is the base URL, then "&", the skey pair, "&" and the action name for
			// code 8, so for a base of base?x=1 it reads base?x=1&<skey pair>&<action>.
			String url = OnlineDataConfig.urlBuilder.getBaseUrl();
			StringBuilder sb = new StringBuilder();
			// 拼接url
			sb.append(url);
			sb.append("&");
			// 拼接参数key
			String param = StatsReporter.buildParam("skey", skey);
			sb.append(param);
			sb.append("&");
			String action = StatsReporter.getActionName(8);
			sb.append(action);
			// When the network flag is set, the stats URL is sent right away through an async
			// call; otherwise it is stored through saveLog under the same code 8.
			if (ViewUtils.isFlagSet(OnlineDataConfig.networkFlag)) {
				StatsReporter.sendUrlAsync(sb.toString());
			} else {
				OnlineDataConfig.urlBuilder.saveLog(8, sb.toString());
			}
			// The size is passed through ViewUtils.getPageSize only after validation, so the value
			// sent may differ from the argument.
			pageSize = ViewUtils.getPageSize(pageSize);
			HashMap<String, String> param2 = new HashMap<String, String>();
			param2.put("query", skey);
			param2.put("page_no", String.valueOf(pageNo));
			param2.put("page_size", String.valueOf(pageSize));
			DataAcquirer<SearchResult> acquirer = new DataAcquirer<SearchResult>();
			// VALID_TIME is 1000 * 60 * 30 = 1,800,000 ms and is handed to the acquirer as the
			// cache lifetime; the object the acquirer returns replaces the SearchResult created
			// above.
			result = (SearchResult) acquirer.fetchObject(mContext,
					"http://openapi.baidu.com/rest/2.0/music/search/common?", param2, result, VALID_TIME);
		} else
			result.setErrorCode(-904);
		return result;
	}

	/**
	 * 搜索歌曲
	 * 
	 * @param skey
	 *            搜索关键字
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @param listener
	 *            异步回调
	 */
	public void searchMusicAsync(final String skey, final int pageNo,
			final int pageSize, final SearchListener listener) {
		// The listener is called on a pool worker thread, not the caller's thread; with a null
		// listener the search still runs and its result is discarded.
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				SearchResult result = searchMusic(skey, pageNo, pageSize);
				if (listener != null) {
					listener.onFinish(result);
				}
			}
		});
	}

	/**
	 * 获取搜索提示
	 * 
	 * @param skey
	 *            搜索关键字
	 * @return 搜索提示
	 */
	public SearchSuggestion getSearchSuggestion(String skey) {
		// Unlike searchMusic, no page arguments and no cache lifetime are passed, and no stats URL
		// is sent.
		SearchSuggestion result = new SearchSuggestion();

		if (TextUtil.isEmpty(skey)) {
			result.setErrorCode(-904);
		} else {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("query", skey);
			DataAcquirer<SearchSuggestion> acquirer = new DataAcquirer<SearchSuggestion>();
			result = (SearchSuggestion) acquirer.fetchObject(mContext,
					"http://openapi.baidu.com/rest/2.0/music/search/suggestion?", param, result);
		}
		return result;
	}

	/**
	 * 获取搜索提示
	 * 
	 * @param skey
	 *            搜索关键字
	 * @param listener
	 *            异步回调
	 */
	public void getSearchSuggestionAsync(final String skey,
			final SearchListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				SearchSuggestion suggestion = getSearchSuggestion(skey);
				if (listener != null) {
					listener.onFinish(suggestion);
				}
			}
		});
	}

	/**
	 * 根据歌曲名和歌手名搜素歌词
	 * 
	 * @param songtitle
	 *            歌曲名
	 * @param songartist
	 *            歌曲艺术家
	 * @return 歌词地址
	 */
	@Deprecated
	public String searchLyricSync(String songtitle, String songartist) {
		String lyricUrl = null;
		// An empty title returns null at once; the artist is optional and, when present, is joined
		// to the title with "$$$" to form a single search key.
		if (!TextUtil.isEmpty(songtitle)) {
			String key = songtitle;
			if (!TextUtil.isEmpty(songartist)) {
				key = songtitle + "$$$" + songartist;
			}

			// Requests page 1 with 10 results and takes only the first hit's lyric link; a null
			// result, a null item list or an empty list leaves the return value null.
			SearchResult result = searchMusic(key, 1, 10);
			if (result != null && result.mItems != null) {
				List<Music> list = result.mItems;
				if (list.size() != 0) {
					Music music = list.get(0);
					lyricUrl = music.mLrcLink;
				}
			}
		}
		return lyricUrl;
	}

	/**
	 * 根据歌曲名和歌手名搜素歌词
	 * 
	 * @param songtitle
	 *            歌曲名
	 * @param songartist
	 *            歌曲艺术家
	 * @param listener
	 *            异步回调
	 */
	@Deprecated
	public void searchLyricAsync(final String songtitle,
			final String songartist, final SearchListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				// The listener receives a String, possibly null, rather than a SearchResult.
				String lrcLink = searchLyricSync(songtitle, songartist);
				if (listener != null) {
					listener.onFinish(lrcLink);
				}
			}
		});
	}

	/**
	 * 根据艺人名称搜素艺人图片
	 * 
	 * @param artistName
	 *            艺人名
	 * @return 艺人图片地址
	 */
	public String searchArtistAvatar(String artistName) {

		String path = null;
		// Sends type 0 to the photo endpoint, while searchAlbumPictureSync sends 1 and getLyricPic
		// sends 2 on a related endpoint.
		if (!TextUtil.isEmpty(artistName)) {
			Avatar avatar = new Avatar();
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("query", artistName);
			param.put("type", "0");
			DataAcquirer<Avatar> acquirer = new DataAcquirer<Avatar>();
			avatar = acquirer.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/search/photo?",
					param, avatar);
			// A null response yields a null path instead of throwing.
			path = avatar != null ? avatar.mUrl : null;
		}
		return path;
	}

	/**
	 * 根据艺人名称搜素艺人图片
	 * 
	 * @param artistName
	 *            艺人名
	 * @param listener
	 *            异步回调
	 */
	public void searchArtistAvatarAsync(final String artistName,
			final SearchListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				String path = searchArtistAvatar(artistName);
				if (listener != null) {
					listener.onFinish(path);
				}
			}
		});
	}

	/**
	 * 根据专辑名和歌手名搜素专辑图片
	 * 
	 * @param albumName
	 *            专辑名
	 * @param artistName
	 *            歌手名
	 * @return 专辑图片地址
	 */
	@Deprecated
	public String searchAlbumPictureSync(String albumName, String artistName) {

		String path = null;
		// Proceeds when at least one of the two names is non-empty; both names are joined with
		// "$$" into a single query.
		if (!TextUtil.isEmpty(albumName) || !TextUtil.isEmpty(artistName)) {
			Avatar avatar = new Avatar();
			String key = albumName + "$$" + artistName;
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("query", key);
			param.put("type", "1");
			DataAcquirer<Avatar> acquirer = new DataAcquirer<Avatar>();
			avatar = acquirer.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/search/photo?",
					param, avatar);
			path = avatar != null ? avatar.mUrl : null;
		}
		return path;
	}

	/**
	 * 根据专辑名和歌手名搜素专辑图片
	 * 
	 * @param albumName
	 *            专辑名
	 * @param artistName
	 *            歌手名
	 * @param listener
	 *            异步回调
	 */
	@Deprecated
	public void searchAlbumPictureAsync(final String albumName,
			final String artistName, final SearchListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				String url = searchAlbumPictureSync(albumName, artistName);
				if (listener != null)
					listener.onFinish(url);
			}
		});
	}

	/**
	 * 根据 歌曲或者专辑获取歌词海报
	 * 
	 * @param context
	 *            Context
	 * @param songName
	 *            歌曲名
	 * @param artistName
	 *            歌手名
	 * @return 歌词海报列表
	 */
	public LrcPicList getLyricPic(Context context, String songName, String artistName) {

		// Unlike the other searches there is no emptiness check on songName, and the artist is
		// appended after "$$" only when it is non-empty.
		String key = songName;
		if (!TextUtil.isEmpty(artistName)) {
			key = songName + "$$" + artistName;
		}
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("query", key);
		param.put("type", "2");
		LrcPicList list = new LrcPicList();
		DataAcquirer<LrcPicList> acquirer = new DataAcquirer<LrcPicList>();
		list = acquirer.fetchObject(mContext, "http://openapi.baidu.com/rest/2.0/music/search/lrcpic?",
				param, list);
		return list;
	}

	/**
	 * 根据 歌曲或者专辑获取歌词海报
	 * 
	 * @param albumName
	 *            专辑名
	 * @param artistName
	 *            歌手名
	 * @param listener
	 *            异步回调
	 */
	public void getLyricPicAsync(final Context context, final String albumName,
			final String artistName, final LrcPicSearchListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				LrcPicList lrcPicList = getLyricPic(context, albumName, artistName);
				if (listener != null)
					listener.onFinish(lrcPicList);
			}
		});
	}

	/**
	 * Advances to the next track whenever a track ends; unlike the tag and chart managers, there
	 * is no page loading here.
	 */
	StreamPlayer.OnCompletionListener mCompletionListener = new StreamPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(StreamPlayer player, int playzerkeycun) {

			next(PlayUtils.STATE_AUTO);
		}
	};

}
