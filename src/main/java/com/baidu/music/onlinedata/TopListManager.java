/*
 * Plays or loads a chart selected by one of the EXTRA_TYPE_ codes, 50 songs per page, and also
 * fetches chart catalogs. loadTopList stores the code in mTopListType, resets mPageNo to 1,
 * installs mCompletionListener and requests page 1. getMusicList reads those fields and runs
 * getTopListMusicSync on DataRequestThreadPool, and the result reaches mGetMusicListListener. That
 * listener sends non-empty pages to setPlayingList or to setMusicList depending on mMusicType, and
 * keeps the page in mMusicList. When a track ends, hasMore compares that page's total with the
 * current list to choose between loadMore and next.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.ViewUtils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.model.TopLists;
import com.baidu.music.player.StreamPlayer;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 * 排行榜API类
 */
public class TopListManager extends PlayinglistManager {
	private static volatile TopListManager instance = null;

	/** 新歌榜 */
	public static final String EXTRA_TYPE_NEW_SONGS = "1";
	/** 最热金曲 */
	public static final String EXTRA_TYPE_HOT_SONGS = "2";
	/** K歌金曲 */
	public static final String EXTRA_TYPE_KTV_SONGS = "6";
	/** 华语金曲 */
	public static final String EXTRA_TYPE_HEGEMONY_SONGS = "7";
	/** 流行音乐排行 */
	public static final String EXTRA_TYPE_BILLBOARD_SONGS = "8";
	/** 摇滚排行 */
	public static final String EXTRA_TYPE_ROCK_SONGS = "11";
	/** 爵士 */
	public static final String EXTRA_TYPE_JAZ_SONGS = "12";
	/** 民谣 */
	public static final String EXTRA_TYPE_BALLADRY_SONGS = "13";
	/** 电影原声带 */
	public static final String EXTRA_TYPE_FILM_SONGS = "14";
	/** 欧美上升最快 */
	public static final String EXTRA_TYPE_UP_FAST_WESTEN_SONGS = "17";
	/** 港台上升最快 */
	public static final String EXTRA_TYPE_UP_FAST_CHINESE_SONGS = "16";
	/** 华语金曲精选 */
	public static final String EXTRA_TYPE_HITTO_CHINESE_SONGS = "18";

	/**
	 * Page counter, set to 1 by loadTopList and incremented by loadMore before each fetch.
	 */
	int mPageNo = 1;
	/**
	 * Requested page size; getTopListMusicSync still passes it through ViewUtils.getPageSize
	 * before sending.
	 */
	private int mPageSize = 50;
	/**
	 * Set by the constructor and used by getTopListMusicAsync for every page request.
	 */
	Context mContext;

	MusicList mMusicList;

	protected TopListManager(Context context) {
		super(context);
		this.mContext = context;
	}

	protected static TopListManager getTopListInstance(Context context) {
		if (instance != null)
			return instance;
		synchronized (TopListManager.class) {
			if (instance == null) {
				instance = new TopListManager(context);
			}
			return instance;
		}
	}

	public void playTopList(String fromType) {
		loadTopList(fromType, MusicListType.play);
	}

	public void loadTopList(String fromType) {
		loadTopList(fromType, MusicListType.load);
	}

	// 排行榜标识
	private String mTopListType = "";
	private void loadTopList(String fromType, MusicListType musicListType) {
		this.mTopListType = fromType;
		mPageNo = 1;
		mMusicType = musicListType;
		setmCompletionListener(mCompletionListener);
		loadData();
		// The load above only submits a request, so this runs before any page arrives; the chart
		// code is passed as the id.
		setAdListenTypeAndId("4", fromType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAdListenTypeAndId(String type, String id) {
		// Overrides only to make the method public, since the parent version is not public; the
		// behavior is the parent's.
		super.setAdListenTypeAndId(type, id);
	}

	private void loadData() {
		getMusicList(mGetMusicListListener);
	}

	@Override
	public void loadMore() {
		mPageNo++;
		loadData();
	}

	@Override
	protected boolean hasMore() {
		// Also requires a chart code; for example, mCount 120 with 100 songs held gives true, so
		// the next track end requests page mPageNo + 1.
		return (mMusicList != null) && (!TextUtils.isEmpty(mTopListType))
				&& (getCurrentList() != null)
				&& (mMusicList.mCount > getCurrentList().size()) ? true : false;
	}

	/**
	 * OnGetMusicListListener to get top list by different type.
	 */
	private OnGetMusicListListener mGetMusicListListener = new OnGetMusicListListener() {
		@Override
		public void onGetMusicList(PlayinglistObject object) {
			// A null, list-less or empty page is ignored, and unlike TagManager, mMusicList keeps
			// the previous page.
			if (object == null || object.mList == null
					|| object.mList.size() <= 0) {
				return;
			}

			mMusicList = (MusicList) object;
			if (mMusicType == MusicListType.play) {

				setPlayingList(object.mList, 0);
			} else {
				setMusicList(object.mList);
			}
		}
	};

	StreamPlayer.OnCompletionListener mCompletionListener = new StreamPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(StreamPlayer player, int playzerkeycun) {
			// Same choice as in TagManager: with no more pages, advance playback; otherwise fetch
			// the next page.
			if (!hasMore()) {
				next(PlayUtils.STATE_AUTO);
				return;
			}

			loadMore();
		}
	};

	/**
	 * 根据排行榜类型获取当前点击类型对应歌单的信息
	 * 
	 * @param type
	 *            [1-18]
	 *            <li>1:新歌榜</li>
	 *            <li>2:最热金曲</li>
	 *            <li>6:K歌金曲</li>
	 *            <li>7:华语金曲</li>
	 *            <li>8:流行音乐排行</li>
	 *            <li>11:摇滚</li>
	 *            <li>12:爵士</li>
	 *            <li>13:民谣</li>
	 *            <li>14:电影原声带</li>
	 *            <li>16:港台上升最快</li>
	 *            <li>17:欧美上升最快</li>
	 *            <li>18:华语金曲精选</li>
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @param listener
	 *            异步回调
	 */
	private void getTopListMusicAsync(final String type, final int pageNo,
			final int pageSize, final TopListListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				MusicList musicList = getTopListMusicSync(mContext, type,
						pageNo, pageSize);
				if (listener != null) {
					listener.onFinish(musicList);
				}
			}
		});
	}

	/**
	 * 根据排行榜类型获取当前点击类型对应歌单的信息
	 * 
	 * @param type
	 *            [1-18]
	 *            <li>1:新歌榜</li>
	 *            <li>2:最热金曲</li>
	 *            <li>6:K歌金曲</li>
	 *            <li>7:华语金曲</li>
	 *            <li>8:流行音乐排行</li>
	 *            <li>11:摇滚</li>
	 *            <li>12:爵士</li>
	 *            <li>13:民谣</li>
	 *            <li>14:电影原声带</li>
	 *            <li>16:港台上升最快</li>
	 *            <li>17:欧美上升最快</li>
	 *            <li>18:华语金曲精选</li>
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @return 歌曲列表
	 */
	final MusicList getTopListMusicSync(Context context, String type,
			int pageNo, int pageSize) {

		MusicList musics = new MusicList();
		// The type is stamped before validation, so a rejected request still reports which chart
		// it was for.
		musics.setType(type);

		// An empty type, a negative page or a non-positive size returns -904 without a request.
		if (!TextUtil.isEmpty(type) && pageNo >= 0 && pageSize > 0) {
			pageSize = ViewUtils.getPageSize(pageSize);
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("type", type);
			param.put("page_no", String.valueOf(pageNo));
			param.put("page_size", String.valueOf(pageSize));
			DataAcquirer<MusicList> acquirer = new DataAcquirer<MusicList>();
			musics = acquirer.fetchObject(context,
					"http://openapi.baidu.com/rest/2.0/music/billboard/billlist?", param, musics);

		} else {
			musics.setErrorCode(-904);
		}
		return musics;
	}

	/**
	 * 异步获取排行榜描述列表
	 * 
	 * @param context
	 *            Context
	 * @param listener
	 *            异步回调
	 */
	protected void getTopListDescAsync(final Context context,
			final TopListListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				TopListDescriptionList list = getTopListDescSync(context);
				if (listener != null) {
					listener.onFinish(list);
				}
			}
		});
	}

	/**
	 * 获取歌曲的类型描述
	 * 
	 * @return 歌曲排行榜描述列表
	 */
	protected TopListDescriptionList getTopListDescSync(Context context) {

		TopListDescriptionList topListDescList = new TopListDescriptionList();
		DataAcquirer<TopListDescriptionList> acquirer = new DataAcquirer<TopListDescriptionList>();
		// Uses the same catalog endpoint as getTopListSync, but the response is turned into a
		// TopListDescriptionList instead of TopLists.
		topListDescList = acquirer.fetchObject(context,
				"http://openapi.baidu.com/rest/2.0/music/billboard/catalog?", null, topListDescList);

		return topListDescList;
	}

	/**
	 * 获取当前App支持的播放列表类型分类<br>
	 * <p>
	 * 返回当前排行榜支持的分类：新歌榜,热歌榜..
	 * </p>
	 * 
	 * @param context
	 *            Context
	 * @param listener
	 *            异步回调
	 */
	public void getTopListAsync(final Context context,
			final TopListListener listener) {

		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				TopLists topLists = getTopListSync(context);
				// 当得到返回后，检查listener状态，因为传下来的listener可能为null。
				if (listener != null)
					listener.onFinish(topLists);
			}
		});
	}

	/**
	 * 得到歌曲的具体排行榜-同步
	 * 
	 * @return 歌曲排行榜列表
	 */
	protected TopLists getTopListSync(Context context) {
		TopLists topLists = new TopLists();
		DataAcquirer<TopLists> acquirer = new DataAcquirer<TopLists>();
		topLists = acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/billboard/catalog?",
				null, topLists);
		return topLists;
	}

	/**
	 * 从网络获取歌曲
	 */
	protected void getMusicList(final OnGetMusicListListener listener) {
		// The chart code and page are read at submission time, so each loadMore starts a separate
		// request for its own page.
		getTopListMusicAsync(mTopListType, mPageNo, mPageSize,
				new TopListListener() {
					@Override
					public void onFinish(Object obj) {
						if (listener != null) {
							listener.onGetMusicList((PlayinglistObject) obj);
						}
					}
				});
	}
}
