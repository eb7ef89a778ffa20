/*
 * Loads album data: paged track lists for one album that feed the PlayinglistManager base, plus
 * recommended, lossless and new album lists. loadAlbum and playAlbum reset to page 1, record the
 * list mode and completion listener, and request the album on DataRequestThreadPool with a
 * listener built around mGetMusicListListener. loadMore advances mPageNo and requests again, and
 * hasMore compares the album's total with the current list. The album request takes its page from
 * mPageNo and mPageSize, so page state is shared by all callers of the singleton. Each list query
 * has a synchronous form and an Async form that queues work on the pool.
 */
package com.baidu.music.onlinedata;

import FenleRen.DataAcquirer;
import FenleRen.LogUtil;
import FenleRen.ViewUtils;

import android.content.Context;

import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Album;
import com.baidu.music.model.AlbumList;
import com.baidu.music.player.StreamPlayer$OnCompletionListener;

import java.util.HashMap;

public class AlbumManager
  extends PlayinglistManager
{
  private static volatile AlbumManager instance = null;
  Album mAlbum;
  private long mAlbumId;
  private PlayinglistManager$OnGetMusicListListener mGetMusicListListener = new AlbumManager$1(this);
  /**
   * Page counters read by getAlbumImp; mPageNo starts at 1 and is reset by loadAlbum.
   */
  int mPageNo = 1;
  private int mPageSize = 50;
  StreamPlayer$OnCompletionListener mCompletionListener = new AlbumManager$2(this);
  
  private AlbumManager(Context context)
  {
    super(context);
    this.mContext = context;
  }
  
  /**
   * Double-checked locking on the class; the first context passed is the one kept.
   */
  protected static AlbumManager getAlbumManagerInstance(Context context)
  {
    if (instance != null) {
      return instance;
    }
    synchronized (AlbumManager.class)
    {
      if (instance == null) {
        instance = new AlbumManager(context);
      }
    }
    return instance;
  }
  
  public void loadAlbum(long albumId)
  {
    loadAlbum(albumId, PlayinglistManager$MusicListType.load);
  }
  
  private void loadAlbum(long albumId, PlayinglistManager$MusicListType musicListType)
  {
    this.mAlbumId = albumId;
    // Reset before loadData, so a new album always starts at page 1, even after earlier loadMore
    // calls.
    this.mPageNo = 1;
    this.mMusicType = musicListType;
    setmCompletionListener(this.mCompletionListener);
    loadData();
    // The ad listen type and id are set after the request is queued: type "2" and the album id as
    // a decimal string.
    setAdListenTypeAndId("2", new StringBuilder(String.valueOf(albumId)).toString());
  }
  
  @Override
  public void setAdListenTypeAndId(String type, String id)
  {
    super.setAdListenTypeAndId(type, id);
  }
  
  private void loadData()
  {
    LogUtil.info("AlbumManager", "PageNum = " + this.mPageNo + "...");
    getMusicList(this.mGetMusicListListener);
  }
  
  @Override
  public void loadMore()
  {
    // mPageNo grows here with no check against hasMore.
    this.mPageNo += 1;
    loadData();
  }
  
  public void playAlbum(long albumId)
  {
    loadAlbum(albumId, PlayinglistManager$MusicListType.play);
  }
  
  @Override
  protected boolean hasMore()
  {
    // For example, a total of 120 with 100 tracks in the list gives true, and 120 tracks gives
    // false. With no album or no list the result is false.
    return (this.mAlbum != null) && (getCurrentList() != null) && (this.mAlbum.getTotalCount() > getCurrentList().size());
  }
  
  private void getMusicList(PlayinglistManager$OnGetMusicListListener listener)
  {
    getAlbumAsync(this.mAlbumId, new AlbumManager$3(this, listener));
  }
  
  public void getAlbumListAsync(Context context, int pageNo, int pageSize, AlbumManager$AlbumListener listener)
  {
    DataRequestThreadPool.submit(new AlbumManager$4(this, context, pageNo, pageSize, listener));
  }
  
  public AlbumList getAlbumList(Context context, int pageNo, int pageSize)
  {
    return getAlbumListImp(context, pageNo, pageSize, false);
  }
  
  public void getLosslessAlbumListAsync(Context context, int pageNo, int pageSize, AlbumManager$AlbumListener listener)
  {
    DataRequestThreadPool.submit(new AlbumManager$5(this, context, pageNo, pageSize, listener));
  }
  
  public AlbumList getLosslessAlbumList(Context context, int pageNo, int pageSize)
  {
    return getAlbumListImp(context, pageNo, pageSize, true);
  }
  
  private AlbumList getAlbumListImp(Context context, int pageNo, int pageSize, boolean lossless)
  {
    AlbumList albumList = new AlbumList();
    // A negative page or a non-positive size returns error code -904 without a request; page 0 is
    // accepted.
    if ((pageNo < 0) || (pageSize <= 0)) {
      albumList.setErrorCode(-904);
    }
    else
    {
      // The requested size goes through ViewUtils.getPageSize before use. order 0 and is_recommend
      // 1 are fixed, and the lossless variant adds lossless=1.
      pageSize = ViewUtils.getPageSize(pageSize);
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("order", "0");
      map.put("is_recommend", "1");
      if (lossless) {
        map.put("lossless", "1");
      }
      map.put("page_no", String.valueOf(pageNo));
      map.put("page_size", String.valueOf(pageSize));
      DataAcquirer acquirer = new DataAcquirer();
      albumList = (AlbumList)acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/album/albumlist?", map, albumList);
    }
    return albumList;
  }
  
  public void getNewAlbumListAsync(Context context, int count, AlbumManager$AlbumListener listener)
  {
    DataRequestThreadPool.submit(new AlbumManager$6(this, context, count, listener));
  }
  
  public AlbumList getNewAlbumListSync(Context context, int count)
  {
    AlbumList albumList = new AlbumList();
    // count must be positive or error -904 is returned; it serves as the page size of the
    // recommend query.
    if (count <= 0) {
      albumList.setErrorCode(-904);
    }
    else
    {
      count = ViewUtils.getPageSize(count);
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("page_size", String.valueOf(count));
      DataAcquirer acquirer = new DataAcquirer();
      albumList = (AlbumList)acquirer.fetchObject(context, "http://openapi.baidu.com/rest/2.0/music/plaza/recommendalbum?", map, albumList);
    }
    return albumList;
  }
  
  private Album getAlbumImp(long albumId, boolean lossless)
  {
    Album album = new Album();
    if (albumId < 0L) {
      album.setErrorCode(-904);
    }
    else
    {
      // The normalized size is written back to mPageSize, and the page comes from mPageNo, so this
      // request depends on the state left by loadAlbum and loadMore rather than on arguments.
      this.mPageSize = ViewUtils.getPageSize(this.mPageSize);
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("albumid", String.valueOf(albumId));
      map.put("page_no", String.valueOf(this.mPageNo));
      map.put("page_size", String.valueOf(this.mPageSize));
      if (lossless) {
        map.put("lossless", "1");
      }
      DataAcquirer acquirer = new DataAcquirer();
      // Uses the singleton's mContext, since this method takes no context parameter.
      album = (Album)acquirer.fetchObject(this.mContext, "http://openapi.baidu.com/rest/2.0/music/album/info?", map, album);
    }
    return album;
  }
  
  final Album getAlbum(long albumId)
  {
    return getAlbumImp(albumId, false);
  }
  
  private void getAlbumAsync(long albumId, AlbumManager$AlbumListener listener)
  {
    DataRequestThreadPool.submit(new AlbumManager$7(this, albumId, listener));
  }
  
  public Album getLosslessAlbum(long albumId)
  {
    return getAlbumImp(albumId, true);
  }
  
  public void getLosslessAlbumAsync(Context context, long albumId, AlbumManager$AlbumListener listener)
  {
    DataRequestThreadPool.submit(new AlbumManager$8(this, albumId, listener));
  }
}
