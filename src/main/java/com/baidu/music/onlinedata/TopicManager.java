/*
 * Plays or loads an official list identified by a code, and also fetches the paged catalog of such
 * lists. loadTopic stores the code, resets mPageNo to 1, installs mCompletionListener and requests
 * songs through getTopicAsync. getTopicAsync runs getTopicSync on DataRequestThreadPool and passes
 * the resulting Topic to mGetMusicListListener, which sends the songs to setPlayingList or
 * setMusicList depending on mMusicType. There is no hasMore override in this class, so every track
 * end simply calls next.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Topic;
import com.baidu.music.model.TopicList;
import com.baidu.music.player.StreamPlayer;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 * API类
 */
public class TopicManager extends PlayinglistManager {
	private static volatile TopicManager instance = null;
	private String mTopicName;

	/**
	 * Read by getTopicAsync when it submits a request and by the two-argument getTopicSync.
	 */
	int mPageNo = 1;
	/**
	 * Normalized in place by getTopicSync while holding the lock on this instance, because tasks
	 * on several pool threads read and write it.
	 */
	private int mPageSize = 50;

	protected TopicManager(Context context) {
		super(context);
		this.mContext = context;
	}

	protected static TopicManager getTopicManagerInstance(Context context) {
		if (instance != null)
			return instance;
		synchronized (TopicManager.class) {
			if (instance == null) {
				instance = new TopicManager(context);
			}
			return instance;
		}
	}

	public void playTopic(String topicName) {
		loadTopic(topicName, MusicListType.play);
	}

	public void loadTopic(String topicName) {
		loadTopic(topicName, MusicListType.load);
	}

	private void loadTopic(String topicName, MusicListType musicListType) {
		mTopicName = topicName;
		mPageNo = 1;
		mMusicType = musicListType;
		setmCompletionListener(mCompletionListener);
		loadData();
		setAdListenTypeAndId("5", topicName);
	}

	@Override
	public void setAdListenTypeAndId(String type, String id) {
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

	private OnGetMusicListListener mGetMusicListListener = new OnGetMusicListListener() {

		@Override
		public void onGetMusicList(PlayinglistObject object) {
			Topic musicList = (Topic) object;
			// Only a null or error result is skipped; an empty mList is still passed on.
			if (musicList == null || musicList.hasError()) {
				return;
			}

			if (mMusicType == MusicListType.play) {
				setPlayingList(musicList.mList, 0);
			} else {
				setMusicList(musicList.mList);
			}
		}
	};

	StreamPlayer.OnCompletionListener mCompletionListener = new StreamPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(StreamPlayer player, int playzerkeycun) {

			// No page check here: every completion moves to the next track.
			next(PlayUtils.STATE_AUTO);
		}
	};

	protected void getMusicList(final OnGetMusicListListener listener) {
		getTopicAsync(mTopicName, new TopicListener() {
			@Override
			public void onFinish(Object obj) {
				if (listener != null) {
					listener.onGetMusicList((PlayinglistObject) obj);
				}
			}
		});
	}

	/**
	 * 异步获取官方制作列表详细信息
	 * @param code 官方列表code
	 * @param listener 异步回调接口
	 */
	private void getTopicAsync(final String code, final TopicListener listener) {
		final int pageNo = mPageNo;
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// The page number is the one captured when the task was submitted, so a later
				// loadMore does not change which page this task fetches.
				Topic topic = getTopicSync(mContext, code, pageNo);
				if (listener != null) {
					listener.onFinish(topic);
				}
			}
		});
	}

	/**
	 * 异步获取官方列表
	 * 
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @param listener
	 *            异步回调
	 */
	public void getTopicListAsync(final Context context, final int pageNo,
			final int pageSize, final TopicListener listener) {
		DataRequestThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				TopicList topicList = getTopicListSync(context, pageNo,
						pageSize);
				if (listener != null) {
					listener.onFinish(topicList);
				}
			}
		});
	}

	/**
	 * 获取官方列表
	 * 
	 * @param pageNo
	 *            页码 [0-N]
	 * @param pageSize
	 *            返回结果数量 [1-50]
	 * @return 官方列表
	 */
	public TopicList getTopicListSync(Context context, int pageNo, int pageSize) {
		TopicList tpicList = new TopicList();
		// 需要判断参数
		if (pageNo >= 0 && pageSize > 0) {
			pageSize = ViewUtils.getPageSize(pageSize);
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("page_no", String.valueOf(pageNo));
			param.put("page_size", String.valueOf(pageSize));
			DataAcquirer<TopicList> acquirer = new DataAcquirer<TopicList>();
			tpicList = acquirer.fetchObject(context,
					"http://openapi.baidu.com/rest/2.0/music/officialdiy/diylist?", param, tpicList);
		} else {
			tpicList.setErrorCode(-904);
		}
		return tpicList;
	}

	/**
	 * 获取官方列表详细信息
	 * 
	 * @param code 官方列表code
	 * @return 官方列表详细信息
	 */
	final Topic getTopicSync(final Context context, final String code) {
		// Uses the page that is current at call time, unlike getTopicAsync, which captures the
		// page at submission.
		return getTopicSync(context, code, mPageNo);
	}

	private Topic getTopicSync(final Context context, final String code, final int pageNo) {
		Topic topic = new Topic();
		if (TextUtil.isEmpty(code)) {
			topic.setErrorCode(-904);
		}
		else {
			int pageSize;
			// The lock makes the read, normalize and write of mPageSize a single step across pool
			// threads, and the request then uses the local copy.
			synchronized (this) {
				mPageSize = ViewUtils.getPageSize(mPageSize);
				pageSize = mPageSize;
			}
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("code", code);
			param.put("page_no", String.valueOf(pageNo));
			param.put("page_size", String.valueOf(pageSize));
			DataAcquirer<Topic> acquirer = new DataAcquirer<Topic>();
			topic = acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/officialdiy/songlist?", param, topic);
		}
		return topic;
	}
}
