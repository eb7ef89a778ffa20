/*
 * Fetches artist data from remote REST endpoints through DataAcquirer: hot and lossless artist
 * lists, artists filtered by sex, area and initial, and an artist's albums, songs and profile. It
 * also drives paged loading of one artist's songs into the inherited playing list. Each
 * asynchronous method wraps a synchronous fetch in a Job submitted to DataRequestThreadPool; run
 * stores the result in a field and onPostRun hands it to an ArtistListener. Song paging shares
 * state in mArtistId, mPageNo and mMusicList. Every synchronous fetch first checks its arguments
 * and, when they fail, returns an empty result carrying error code -904 without sending a request.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.player.StreamPlayer$OnCompletionListener;
import com.baidu.utils.TextUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 艺人接口控制类
 */
public class ArtistManager extends PlayinglistManager {
	/**
	 * Read once without a lock and again inside the lock, so volatile is needed for other threads
	 * to see the fully built instance.
	 */
	private static volatile ArtistManager instance;

	// / <summary>
	// / 大陆-1
	// / 港台-2
	// / 欧美-3
	// / 日韩-4
	// / </summary>
	public static final String AREA_TYPE_CHINA = "1";
	public static final String AREA_TYPE_HONGKONGANDTAIWAN = "2";
	public static final String AREA_TYPE_EUROPE = "3";
	public static final String AREA_TYPE_JAPANANDKOREA = "4";
	/**
	 * The value 5 is not listed in the summary above.
	 */
	public static final String AREA_TYPE_OTHER = "5";
	
	/**
	 * Sex codes are plain strings; getArtistListSync forwards whatever sex string it receives as
	 * the sex request parameter.
	 */
	public static final String SEX_TYPE_MAN = "1";
	public static final String SEX_TYPE_WOMAN = "2";
	public static final String SEX_TYPE_COMBINATION = "3";
	public static final String SEX_TYPE_OTHER = "4";

	/**
	 * Holds the last song-list response that ArtistMusicListListener accepted; hasMore reads its
	 * mCount as the total number of songs.
	 */
	MusicList mMusicList;

	/**
	 * Page counter for the current artist; loadSingerSongs resets it to 1 and loadMore increments
	 * it before each further request.
	 */
	int mPageNo = 1;
	/**
	 * Page size requested for every song page of the current artist; it is passed through
	 * ViewUtils.getPageSize before being sent.
	 */
	private int mPageSize = 50;
	private int mArtistId;
	
	private ArtistManager(Context context) {
		super(context);
		// getArtistMusicListSync reads mContext for every song request, so the context given here
		// is the one all paged song loads use.
		mContext = context;
	}

	/**
	 * 获取本类单例
	 * 
	 * @param context
	 * @return
	 */
	protected static ArtistManager getArtistManagerInstance(Context context) {
		// Only the first call's context is kept; later calls return the existing instance and
		// ignore the context they pass.
		if (instance == null) {
			synchronized (ArtistManager.class) {
				if (instance == null) {
					instance = new ArtistManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 播放歌手的歌曲列表
	 * 
	 * @param artistId
	 */
	public void playSingerSongs(int artistId) {
		loadSingerSongs(artistId,PlayinglistManager$MusicListType.play);
	}
	
	/**
	 * 加载歌手的歌曲列表
	 * 
	 * @param artistId
	 */
	public void loadSingerSongs(int artistId) {
		loadSingerSongs(artistId,PlayinglistManager$MusicListType.load);
	}
	
	/**
	 * 加载或播放歌手的歌曲列表
	 * 
	 * @param artistId
	 * @param type
	 */
	private void loadSingerSongs(int artistId, PlayinglistManager$MusicListType type) {
		// getMusicList copies these values into the submitted job, so changing them later does not
		// alter a request already in flight.
		this.mArtistId = artistId;
		this.mPageNo = 1;
		this.mMusicType = type;
		// mCompletionListener is a field initialised when the manager is constructed, so it is
		// already set here.
		setmCompletionListener(mCompletionListener);
		// The request is only submitted here; the songs arrive later through
		// ArtistMusicListListener.
		loadData();
		setAdListenTypeAndId("1",""+artistId);
	}

	@Override
	public void setAdListenTypeAndId(String adListenType, String adListenId) {
		super.setAdListenTypeAndId(adListenType,adListenId);
	}
	
	private void loadData() {
		getMusicList(mGetMusicListListener);
	}

	@Override
	public void loadMore() {
		// For example, after the first page mPageNo goes from 1 to 2, and the next request asks
		// for page 2 with the same page size and artist.
		this.mPageNo++;
		loadData();
	}

	@Override
	protected boolean hasMore() {
		// True only when a response has been stored and its total exceeds the loaded count; for
		// example, mCount 120 with 50 songs loaded gives true, while 50 loaded of 50 gives false.
		return mMusicList != null && getCurrentList() != null
				&& mMusicList.mCount > getCurrentList().size();
	}

	private PlayinglistManager$OnGetMusicListListener mGetMusicListListener = new ArtistManager$1(this);

	private void getMusicList(final PlayinglistManager$OnGetMusicListListener l) {
		// Wraps the playing-list listener so that only responses with error code 50000 reach it;
		// other responses go to notifyError instead.
		getArtistMusicListAsync(mArtistId, mPageNo, mPageSize, new ArtistMusicListListener(this, l));
	}

	/**
	 * 获取热门艺人列表
	 * 
	 * @param context
	 * @param pageNo
	 * @param pageSize
	 * @param listener
	 */
	public void getHotArtistListAsync(final Context context, final int pageNo,
			final int pageSize, final ArtistListener listener) {
		// run stores the fetched list and onPostRun delivers it, so the listener receives whatever
		// run produced, including an error-coded list.
		DataRequestThreadPool.submit(new Job() {

			ArtistList artistList;

			@Override
			protected void run() {
				artistList = getHotArtistList(context, pageNo, pageSize);
			}

			@Override
			protected void onPostRun() {
				if (listener != null)
					listener.onGetHotArtistList(artistList);
			}
		});
	}

	/**
	 * 获取热门艺人列表
	 * 
	 * @param context
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public ArtistList getHotArtistList(Context context, int pageNo, int pageSize) {
		// The lossless flag is false, so the request carries no lossless parameter.
		return getHotArtistListImp(context, pageNo, pageSize, false);
	}

	/**
	 * 获取热门无损艺人列表
	 * 
	 * @param context
	 * @param pageNo
	 * @param pageSize
	 * @param listener
	 */
	public void getLosslessArtistListAsync(final Context context, final int pageNo,
			final int pageSize, final ArtistListener listener) {
		DataRequestThreadPool.submit(new Job() {

			ArtistList artistList;

			@Override
			protected void run() {
				artistList = getLosslessArtistList(context, pageNo, pageSize);
			}

			@Override
			protected void onPostRun() {
				// Lossless results are delivered through onGetHotArtistList as well, so a listener
				// cannot tell the two apart by callback alone.
				if (listener != null)
					listener.onGetHotArtistList(artistList);
			}
		});
	}

	/**
	 * 获取热门无损艺人列表
	 * 
	 * @param context
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public ArtistList getLosslessArtistList(Context context, int pageNo,
			int pageSize) {
		return getHotArtistListImp(context, pageNo, pageSize, true);
	}

	/**
	 * 获取热门艺人列表的具体实现
	 * 
	 * @param context
	 * @param pageNo
	 * @param pageSize
	 * @param bLossless
	 * @return
	 */
	private ArtistList getHotArtistListImp(Context context, int pageNo,
			int pageSize, boolean bLossless) {
		ArtistList data = new ArtistList();
		// A pageNo of 0 passes this check; only negative pages and non-positive sizes are
		// rejected.
		if (pageNo < 0 || pageSize <= 0) {
			data.setErrorCode(-904);
			return data;
		}

		pageSize = ViewUtils.getPageSize(pageSize);

		HashMap<String, String> params = new HashMap<String, String>();
		// Both hot and lossless requests send order 1; the lossless request differs only by the
		// added lossless=1 parameter.
		params.put("order", "1");
		params.put("page_no", String.valueOf(pageNo));
		params.put("page_size", String.valueOf(pageSize));
		if (bLossless) {
			params.put("lossless", "1");
		}
		DataAcquirer<ArtistList> acquirer = new DataAcquirer<ArtistList>();
		String baseUrl = "http://openapi.baidu.com/rest/2.0/music/artist/artistlist?";
		// The empty list built above is passed into fetchObject, and whatever fetchObject returns
		// replaces it.
		data = acquirer.fetchObject(context, baseUrl, params, data);
		return data;
	}

	/**
	 * 获取热门艺人列表
	 * 
	 * @param context
	 * @param sex
	 *            性别
	 * @param area
	 *            地区
	 * @param pageSize
	 * @param abc
	 *            第一个字符
	 * @param listener
	 */
	public void getArtistListInArea(final Context context, final int pageNo, final int pageSize,
			final String sex, final String area, final String abc, final ArtistListener listener) {
		// Runs as an ArtistsInAreaJob, which carries every argument in its fields, and reports
		// through onGetArtistInArea.
		DataRequestThreadPool.submit(new ArtistsInAreaJob(this, context, pageNo, pageSize, sex, area, abc, listener));
	}

	/**
	 * 获取热门艺人列表
	 * 
	 * @param context
	 * @param sex
	 * @param area
	 * @param pageSize
	 * @param abc
	 * @return
	 */
	final ArtistList getArtistListSync(Context context, int pageNo, int pageSize,
			String sex, String area, String abc) {
		ArtistList data = new ArtistList();
		// Rejected only when both sex and area are empty; one of them alone is enough, and pageNo
		// and pageSize are not range-checked here.
		if (TextUtil.isEmpty(sex) && TextUtil.isEmpty(area)) {
			data.setErrorCode(-904);
			return data;
		}

		pageSize = ViewUtils.getPageSize(pageSize);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_no", String.valueOf(pageNo));
		params.put("page_size", String.valueOf(pageSize));
		// Both keys are always put, even when one value is empty; only abc is left out when it is
		// empty.
		params.put("area", area);
		params.put("sex", sex);
		params.put("order", "1");
		if (!TextUtil.isEmpty(abc)) {
			params.put("abc", abc);
		}
		DataAcquirer<ArtistList> acquirer = new DataAcquirer<ArtistList>();
		String baseUrl = "http://openapi.baidu.com/rest/2.0/music/artist/artistlist?";
		data = acquirer.fetchObject(context, baseUrl, params, data);
		return data;
	}

	/**
	 * 获取艺人专辑列表
	 * 
	 * @param context
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @param listener
	 */
	public void getArtistAlbumListAsync(final Context context,final int artistId, final int pageNo,
			final int pageSize, final ArtistListener listener) {
		DataRequestThreadPool.submit(new Job() {

			AlbumList tData;

			@Override
			protected void run() {
				tData = getArtistAlbumListSync(context, artistId, pageNo, pageSize);
			}

			@Override
			protected void onPostRun() {
				// Album results reach only onGetArtistAlbumList; the other callbacks are not
				// called.
				if (listener != null)
					listener.onGetArtistAlbumList(tData);
			}
		});
	}

	/**
	 * 获取艺人专辑列表
	 * 
	 * @param context
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public AlbumList getArtistAlbumListSync(final Context context,final int artistId, int pageNo,
			int pageSize) {
		AlbumList data = new AlbumList();
		// Same bounds as the artist list, so a negative artistId still passes and is sent as it
		// stands.
		if (pageNo < 0 || pageSize <= 0) {
			data.setErrorCode(-904);
			return data;
		}

		pageSize = ViewUtils.getPageSize(pageSize);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("artistid", String.valueOf(artistId));
		params.put("page_no", String.valueOf(pageNo));
		params.put("page_size", String.valueOf(pageSize));
		DataAcquirer<AlbumList> acquirer = new DataAcquirer<AlbumList>();
		String baseUrl = "http://openapi.baidu.com/rest/2.0/music/artist/albumlist?";
		data = acquirer.fetchObject(context, baseUrl, params, data);
		return data;
	}

	/**
	 * 获取艺人歌曲列表
	 * 
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @param listener
	 */
	private void getArtistMusicListAsync(final int artistId, final int pageNo,
			final int pageSize, final ArtistListener listener) {
		// Unlike the public asynchronous fetches, this one is used only by song paging and always
		// uses the manager's mContext.
		DataRequestThreadPool.submit(new Job() {

			MusicList musicList;

			@Override
			protected void run() {
				musicList = getArtistMusicListSync(artistId, pageNo, pageSize);
			}

			@Override
			protected void onPostRun() {
				if (listener != null)
					listener.onGetArtistMusicList(musicList);
			}
		});
	}

	/**
	 * 获取艺人歌曲列表
	 * 
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	final MusicList getArtistMusicListSync(int artistId, int pageNo, int pageSize) {
		// Uses the stored mContext rather than a caller-supplied context, so it needs a manager
		// built with a usable context.
		return getArtistMusicListImp(mContext, artistId, pageNo, pageSize, false);
	}

	/**
	 * 获取艺人无损歌曲列表
	 * 
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @param listener
	 * @return
	 */
	public Job getArtistLosslessMusicListAsync(final Context context,
			final int artistId, final int pageNo, final int pageSize,
			final ArtistListener listener) {
		// Kept in a local so it can be both submitted and returned to the caller.
		Job postTask = new Job() {

			MusicList data;

			@Override
			protected void run() {
				data = getArtistLosslessMusicList(context, artistId, pageNo,
						pageSize);
			}

			@Override
			protected void onPostRun() {
				if (listener != null)
					listener.onGetArtistMusicList(data);
			}
		};

		DataRequestThreadPool.submit(postTask);
		return postTask;
	}

	/**
	 * 获取艺人无损歌曲列表
	 * 
	 * @param context
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public MusicList getArtistLosslessMusicList(Context context,
			int artistId, int pageNo, int pageSize) {
		return getArtistMusicListImp(context, artistId, pageNo, pageSize, true);
	}

	/**
	 * 获取艺人歌曲列表的具体实现
	 * 
	 * @param context
	 * @param artistId
	 * @param pageNo
	 * @param pageSize
	 * @param bLossless
	 * @return
	 */
	private MusicList getArtistMusicListImp(Context context, int artistId,
			int pageNo, int pageSize, boolean bLossless) {
		MusicList data = new MusicList();
		// Checks only the paging arguments; any artistId is accepted and sent as its decimal
		// string.
		if (pageNo < 0 || pageSize <= 0) {
			data.setErrorCode(-904);
			return data;
		}

		String artistIds = String.valueOf(artistId);
		pageSize = ViewUtils.getPageSize(pageSize);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("artistid", artistIds);
		params.put("page_no", String.valueOf(pageNo));
		params.put("page_size", String.valueOf(pageSize));
		if (bLossless) {
			params.put("lossless", "1");
		}
		DataAcquirer<MusicList> acquirer = new DataAcquirer<MusicList>();
		String baseUrl = "http://openapi.baidu.com/rest/2.0/music/artist/songlist?";
		data = acquirer.fetchObject(context, baseUrl, params, data);
		return data;
	}
	
	/**
	 * 获取歌手的个人信息
	 * 
	 * @param context
	 * @param artistId
	 * @param listener
	 * @return
	 */
	public Job getArtistAsync(final Context context, final int artistId, final ArtistListener listener) {
		Job postTask = new Job() {

			Artist data;

			@Override
			protected void run() {
				data = getArtistSync(context, artistId);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetArtist(data);
				}
			}
		};

		DataRequestThreadPool.submit(postTask);
		return postTask;
	}
	
	/**
	 * 获取歌手的个人信息
	 * 
	 * @param context
	 * @param artistId
	 * @return
	 */
	public Artist getArtistSync(Context context, int artistId) {
		Artist data = new Artist();
		// Only negative ids are rejected, so 0 is sent as artistid=0.
		if (artistId < 0) {
			data.setErrorCode(-904);
			return data;
		}

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("artistid", String.valueOf(artistId));

		DataAcquirer<Artist> acquirer = new DataAcquirer<Artist>();
		String baseUrl = "http://openapi.baidu.com/rest/2.0/music/artist/info?";
		data = acquirer.fetchObject(context, baseUrl, params, data);
		return data;
	}
	
	StreamPlayer$OnCompletionListener mCompletionListener = new ArtistManager$2(this);

	static class ArtistMusicListListener implements ArtistListener {
		final ArtistManager manager;
		private final PlayinglistManager$OnGetMusicListListener listener;

		ArtistMusicListListener(ArtistManager artistManager,
				PlayinglistManager$OnGetMusicListListener onGetMusicListListener) {
			manager = artistManager;
			listener = onGetMusicListListener;
		}

		@Override
		public void onGetArtistMusicList(MusicList musicList) {
			// Only code 50000 updates mMusicList and notifies the listener; a null response is
			// dropped without any error report.
			if ((musicList != null)
					&& (musicList.getErrorCode() == 50000)) {
				List<Music> items = musicList.getItems();
				if (listener != null) {
					listener.onGetMusicList(items);
				}
				// Stored after the listener is called, so during onGetMusicList hasMore still sees
				// the previous response.
				manager.mMusicList = musicList;
			} else {
				if (musicList != null) {
					// Errors are reported through the manager rather than the wrapped listener,
					// which hears only about accepted pages.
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

	/**
	 * Carries every argument of getArtistListInArea as a final field so run can call
	 * getArtistListSync with them later.
	 */
	static class ArtistsInAreaJob extends Job {
		final ArtistManager manager;
		private final String area;
		private final ArtistListener listener;
		private final int pageSize;
		private final String sex;
		private final String abc;
		private final int pageNo;
		private final Context context;
		/**
		 * Written by run and read by onPostRun, so onPostRun depends on run having finished first.
		 */
		ArtistList artArea;

		ArtistsInAreaJob(ArtistManager artistManager, Context context,
				int pageNo, int pageSize, String sex,
				String area, String abc,
				ArtistListener listener) {
			this.manager = artistManager;
			this.context = context;
			this.pageNo = pageNo;
			this.pageSize = pageSize;
			this.sex = sex;
			this.area = area;
			this.abc = abc;
			this.listener = listener;
		}

		@Override
		protected void onPostRun() {
			if (listener != null) {
				listener.onGetArtistInArea(artArea);
			}
		}

		@Override
		protected void run() {
			artArea = manager.getArtistListSync(context, pageNo, pageSize, sex,
					area, abc);
		}
	}

	/**
	 * 艺人相关
	 */
	public  interface ArtistListener{
		/**
		 * Each fetch reports through one callback: the hot and lossless artist lists through this
		 * one, songs through onGetArtistMusicList, albums through onGetArtistAlbumList, the
		 * profile through onGetArtist, and filtered lists through onGetArtistInArea.
		 */
		public abstract void onGetHotArtistList(ArtistList artistList);

		public abstract void onGetArtistMusicList(MusicList musicList);

		public abstract void onGetArtistAlbumList(AlbumList albumList);

		public abstract void onGetArtist(Artist artist);

		/**
		 * 获取某个区域的歌手
		 * @param artistList
		 */
		public void onGetArtistInArea(ArtistList artistList);
	}
}
