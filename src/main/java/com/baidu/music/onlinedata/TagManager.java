/*
 * Plays or loads songs for a single tag, 10 per page, through the shared PlayinglistManager list.
 * playTag and loadTag store the tag, reset mPageNo to 1 and set mMusicType, which decides whether
 * a page goes to setPlayingList or to setMusicList. Each page is fetched on DataRequestThreadPool
 * and delivered to mGetMusicListListener. When a track ends, mCompletionListener either calls
 * loadMore, while hasMore reports that the server total exceeds the songs held, or advances
 * playback.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TagList;
import com.baidu.music.player.StreamPlayer;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 * 标签API类
 */
public class TagManager extends PlayinglistManager {
	private static volatile TagManager instance = null;
	private String mTag;
	/**
	 * Starts at 1, is reset to 1 for each new tag, and is incremented by loadMore before each
	 * fetch.
	 */
	int mPageNo = 1;
	private int mPageSize = 10;
	/**
	 * The last non-empty page received; hasMore reads its mCount total, and an empty page sets
	 * this field back to null.
	 */
	MusicList mMusicList;

	private TagManager(Context context) {
		super(context);
		this.mContext = context;
	}

	protected static TagManager getTagManagerInstance(Context context) {
		if (instance != null)
			return instance;
		synchronized (TagManager.class) {
			if (instance == null) {
				instance = new TagManager(context);
			}
			return instance;
		}
	}

	public void playTag(String tag) {
		loadTag(tag, MusicListType.play);
	}

	public void loadTag(String tag) {
		loadTag(tag, MusicListType.load);
	}

	private void loadTag(String tag, MusicListType musicListType) {
		mTag = tag;
		// Resetting here means a new tag starts from page 1 even after paging through a previous
		// tag.
		mPageNo = 1;
		mMusicType = musicListType;

		setmCompletionListener(mCompletionListener);
		loadData();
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
		// True only when the server total exceeds the number of songs held now; for example,
		// mCount 25 with 20 songs held gives true, and with 25 held gives false.
		return (mMusicList != null && getCurrentList() != null)
				&& (mMusicList.mCount > getCurrentList().size()) ? true : false;
	}

	private OnGetMusicListListener mGetMusicListListener = new OnGetMusicListListener() {
		@Override
		public void onGetMusicList(PlayinglistObject object) {
			// Empty or missing pages are dropped and clear mMusicList, so no further pages are
			// requested.
			if (object == null || object.mList == null
					|| object.mList.size() <= 0) {
				mMusicList = null;
				// In play mode, an empty page after page 1 advances playback with next instead of
				// leaving it on the finished track.
				if (mMusicType == MusicListType.play && mPageNo > 1) {
					next(PlayUtils.STATE_AUTO);
				}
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

			// Without more pages the next track starts; otherwise only the next page is requested
			// here and next is not called.
			if (!hasMore()) {
				next(PlayUtils.STATE_AUTO);

				return;
			}

			loadMore();
		}
	};

	private void getMusicList(final OnGetMusicListListener listener) {
		// mTag, mPageNo and mPageSize are read when the request is submitted, so later changes do
		// not affect this request.
		getMusicListAsync(mContext, mTag, mPageNo, mPageSize, new TagListener() {
			@Override
			public void onFinish(Object obj) {
				if (listener != null) {
					listener.onGetMusicList((PlayinglistObject) obj);
				}
			}
		});
	}

	/**
	 * 获取标签列表
	 * 
	 * @param context
	 *            Context
	 * @param listener
	 *            异步回调
	 */
	public void getTagListAsync(final Context context,
			final TagListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				TagList tagList = getTagListSync(context);
				if (listener != null) {
					listener.onFinish(tagList);
				}
			}
		});
	}

	/**
	 * 获取标签列表
	 * 
	 * @param context
	 *            Context
	 * @return TagList
	 */
	public TagList getTagListSync(Context context) {
		TagList taglist = new TagList();
		DataAcquirer<TagList> acquirer = new DataAcquirer<TagList>();
		// Passes a null parameter map because the catalog request takes no arguments.
		taglist = acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/tag/catalog?", null,
				taglist);
		return taglist;
	}

	/**
	 * 根据标签获取歌单列表
	 * 
	 * @param context
	 *            Context
	 * @param tagName
	 *            标签名
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @param listener
	 *            异步回调 MusicList
	 */
	private void getMusicListAsync(final Context context, final String tagName,
			final int pageNo, final int pageSize, final TagListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				MusicList musicList = getMusicListSync(context, tagName,
						pageNo, pageSize);
				if (listener != null) {
					listener.onFinish(musicList);
				}
			}
		});
	}

	/**
	 * 根据标签获取歌单列表
	 * 
	 * @param context
	 *            Context
	 * @param tagName
	 *            标签名
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @return MusicList
	 */
	final MusicList getMusicListSync(Context context, String tagName,
			int pageNo, int pageSize) {
		MusicList musicList = new MusicList();
		// Same -904 rule as the search methods, but the page size is sent as given, without
		// passing through ViewUtils.getPageSize.
		if (!TextUtil.isEmpty(tagName) && pageNo >= 0 && pageSize > 0) {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("tagname", String.valueOf(tagName));
			param.put("page_no", String.valueOf(pageNo));
			param.put("page_size", String.valueOf(pageSize));
			DataAcquirer<MusicList> acquirer = new DataAcquirer<MusicList>();
			musicList = acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/tag/songlist?",
					param, musicList);
		} else
			musicList.setErrorCode(-904);
		return musicList;
	}
}
