package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.SearchSceneResult;

/**
 * Background job for searchScenesAsync. run fetches on the pool thread, then onPostRun delivers
 * the result.
 */
class SceneManager$7 extends Job {
  SearchSceneResult searchSceneResult;
  final SceneManager this$0;
  private final String scene;
  private final String song;
  private final String singer;
  private final String searchText;
  private final SceneManager$SearchSceneCallBackListener listener;

  SceneManager$7(SceneManager paramSceneManager, String paramScene, String paramSong, String paramSinger, String paramSearchText, SceneManager$SearchSceneCallBackListener paramListener)
  {
    this.this$0 = paramSceneManager;
    this.scene = paramScene;
    this.song = paramSong;
    this.singer = paramSinger;
    this.searchText = paramSearchText;
    this.listener = paramListener;
  }

  @Override
  protected void onPostRun()
  {
    // Code 50000 delivers the result if scenes, albums, artists or songs (checked in that order)
    // are non-empty, otherwise null. Any other code reports the error and then passes the result
    // on. A null result gives no callback.
    if ((this.searchSceneResult != null) && (this.searchSceneResult.getErrorCode() == 50000)) {
      if ((this.searchSceneResult.mSceneInfos != null) && (this.searchSceneResult.mSceneInfos.size() > 0)) {
        if (this.listener != null)
          this.listener.onResult(this.searchSceneResult);
      }
      else if ((this.searchSceneResult.mAlbums != null) && (this.searchSceneResult.mAlbums.size() > 0)) {
        if (this.listener != null)
          this.listener.onResult(this.searchSceneResult);
      }
      else if ((this.searchSceneResult.mArtists != null) && (this.searchSceneResult.mArtists.size() > 0)) {
        if (this.listener != null)
          this.listener.onResult(this.searchSceneResult);
      }
      else if ((this.searchSceneResult.mMusics != null) && (this.searchSceneResult.mMusics.size() > 0)) {
        if (this.listener != null)
          this.listener.onResult(this.searchSceneResult);
      }
      else if (this.listener != null)
        this.listener.onResult(null);
    }
    else if (this.searchSceneResult != null) {
      this.this$0.notifyError(this.searchSceneResult.getErrorCode());
      if (this.listener != null)
        this.listener.onResult(this.searchSceneResult);
    }
  }

  @Override
  protected void run()
  {
    this.searchSceneResult = this.this$0.searchSceneSync(this.scene, this.song, this.singer, this.searchText);
  }
}
