/*
 * Shows online music search results in a paged list and handles preview, download and caching of
 * the chosen track. A search starts from an EventBus MusicEvent, goes through
 * MusicSearchPresenter, and returns to onSearchResult, which fills musicModels for
 * LocalMusicAdapter; MusicListScrollListener asks for more pages. Choosing an online track
 * downloads it under a 61-second timeout timer; other tracks start playback behind a loading
 * dialog. Worker callbacks post small Runnable tasks to the UI thread, and these share the dialog,
 * timer and adapter fields. onCreateView must run first, because it builds every helper and
 * registers with EventBus.
 */
package FenleRen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.mediabasic.event.MusicChooseEvent;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.music.model.IESMuicList;
import com.ss.android.mediaedit.live.music.model.Music;
import com.ss.android.mediaedit.live.music.model.MusicModel;
import com.ss.android.mediaedit.live.shortvideo.event.HideSoftInputEvent;
import com.ss.android.mediaedit.live.shortvideo.event.MusicEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicSearchFragment extends BaseFragment implements MusicSearchView, MusicSelectionListener, PlayerCallback, DownloadListener2, View.OnClickListener
{
  /**
   * Log tag, also used by the scroll listener and the timeout task.
   */
  static final String TAG = MusicSearchFragment.class.getSimpleName();
  private ListView listView;
  private LinearLayout emptyView;
  /**
   * Local preview player; it is released on pause, on download start and success, on timeout and
   * on stop events.
   */
  LocalMusicPlayer playerHelper;
  /**
   * Player used for non-online tracks; it is paused on pause, view teardown, a new search and stop
   * events.
   */
  BaiduMusicPlayer musicSearcher;
  MusicSearchPresenter searchRequest;
  private View listContainer;
  String searchKeyword;
  /**
   * Offset of the latest page request, taken from musicModels.size() on scroll.
   */
  int loadOffset;
  private LoadingDialog searchDialog;
  /**
   * Every page received so far; it is cleared on a new search and given to the adapter as its
   * list.
   */
  List<MusicModel> musicModels = new ArrayList();
  LocalMusicAdapter musicAdapter;
  /**
   * loadingDialog covers caching and downloadDialog covers a file download; each is nulled when
   * closed, so later tasks skip it.
   */
  CustomProgressDialog loadingDialog;
  CustomProgressDialog downloadDialog;
  /**
   * Timeout for the current download; it is cancelled and nulled on success, failure or view
   * teardown.
   */
  Timer downloadTimer;
  /**
   * Fixed file under AutoUgcFiles.rootDir, reused for every download and passed to openCutMusic on
   * success.
   */
  private String downloadPath;
  MusicModel selectedMusic;
  /**
   * Item total at which the last load-more fired; a new search resets it to 0.
   */
  int lastScrollEnd;

  /**
   * Hands playback of the tapped model to MusicManager2 together with both players.
   */
  @Override
  public final void onMusicSelected(MusicModel paramMusicModel) {
    MusicManager2.getInstance();
    MusicManager2.playMusic(paramMusicModel, this.musicSearcher, this.playerHelper);
  }

  /**
   * The work is posted to the activity's UI thread; with no activity the update is only logged.
   */
  @Override
  public final void onCacheProgress(int paramInt, String paramString)
  {
    if (getActivity() == null)
      Logger.e(TAG, "maybe activity has been destroyed...");
    else
      getActivity().runOnUiThread(new DownloadProgressUpdateTask(this, paramString, paramInt));
  }

  /**
   * Appends one page to musicModels and hands the whole list to the adapter. A null or empty page
   * hides the list and shows the empty view when no earlier pages are held.
   */
  @Override
  public final void onSearchResult(IESMuicList paramIESMuicList) {
    dismissSearchDialog();
    // Once the search dialog is closed, results for a fragment that is not attached or has no
    // activity are dropped.
    if ((getActivity() != null) && (this.attached)) {
      // The empty view appears only when this page is empty and no earlier page is held; an empty
      // later page keeps the current list.
      if (((paramIESMuicList == null) || (paramIESMuicList.getIesMusics() == null) || (paramIESMuicList.getIesMusics().size() == 0)) && this.musicModels.isEmpty()) {
        this.listView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
      }
      if ((paramIESMuicList != null) && (paramIESMuicList.getIesMusics() != null) && (paramIESMuicList.getIesMusics().size() > 0)) {
        Iterator localIterator = paramIESMuicList.getIesMusics().iterator();
        while (localIterator.hasNext()) {
          Music localMusic = (Music)localIterator.next();
          MusicModel localMusicModel = new MusicModel();
          // The duration is scaled by 1000, so 30 becomes 30000.
          localMusicModel.setDuration(localMusic.getDuration() * 1000);
          if ((localMusic.getCoverMedium() != null) && (localMusic.getCoverMedium().getUrlList() != null) && (localMusic.getCoverMedium().getUrlList().size() > 0)) {
            // The first cover URL becomes the album; without one the album is left unset.
            localMusicModel.setAlbum((String)localMusic.getCoverMedium().getUrlList().get(0));
          }
          MusicModel.MusicType localMusicType = MusicModel.MusicType.ONLINE;
          localMusicModel.setSinger(localMusic.getAuthorName());
          if (localMusicType.equals(MusicModel.MusicType.ONLINE)) {
            // The first play URL becomes the path, which is later logged and downloaded with the
            // model.
            localMusicModel.setPath((String)localMusic.getPlayUrl().getUrlList().get(0));
          } else {
            String str1 = localMusic.getExtra();
            String str2 = "12345";
            try {
              str2 = new JSONObject(str1).getJSONObject("meta").getString("song_id");
            } catch (JSONException localJSONException) {
              localJSONException.printStackTrace();
            }
            if (str2 == null) {
              str2 = "1";
            }
            localMusicModel.setPath(str2);
          }
          localMusicModel.setMusicType(MusicModel.MusicType.ONLINE);
          localMusicModel.setSinger(localMusic.getAuthorName());
          localMusicModel.setName(localMusic.getMusicName());
          // Models build up across pages.
          this.musicModels.add(localMusicModel);
          localMusicModel.setId_str(localMusic.getMid());
        }
        if (this.musicAdapter != null) {
          // The adapter gets the same list object, so notifyDataSetChanged shows every page
          // appended so far.
          this.musicAdapter.musicList = musicModels;
          this.musicAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * musicAdapter must already exist, which onCreateView ensures.
   */
  @Override
  public final void onPlayStarted()
  {
    this.musicAdapter.setPlaying(true);
  }

  /**
   * Cleanup runs in ResetListTask on the UI thread; nothing happens without an activity.
   */
  @Override
  public final void onPlayTimeout() {
    if (getActivity() != null)
      getActivity().runOnUiThread(new ResetListTask(this));
  }

  @Override
  public final void onSearchFinished() {
    dismissSearchDialog(); }

  /**
   * Download failure: DownloadFailTask does the cleanup on the UI thread, and nothing happens if
   * the activity is gone.
   */
  @Override
  public final void onError(Exception e) {
    Logger.e(TAG, "下载失败");
    ChooseOnlineMusicActivity localActivity = (ChooseOnlineMusicActivity)getActivity();
    if (localActivity != null)
      localActivity.runOnUiThread(new DownloadFailTask(this, localActivity));
  }

  @Override
  public final void onProgress(int paramInt) {
    if (getActivity() != null)
      getActivity().runOnUiThread(new DownloadProgressTask(this, paramInt));
  }

  /**
   * Cancels the timeout first, then stops the local player, closes the dialog and opens the
   * downloaded file at downloadPath for cutting.
   */
  @Override
  public final void onSuccess(String paramString) {
    Logger.e(TAG, "下载成功:" + paramString + ", " + this.downloadPath);
    if (this.downloadTimer != null) {
      this.downloadTimer.cancel();
      this.downloadTimer = null;
    }
    this.playerHelper.release();
    this.downloadDialog.dismiss();
    MusicManager2.getInstance();
    MusicManager2.openCutMusic(this.selectedMusic, this.downloadPath, getActivity());
  }

  /**
   * Clears the selection and playing flags on every return; an empty adapter also hides the list
   * and the empty view.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    if (this.musicAdapter != null)
    {
      if (this.musicAdapter.getCount() == 0) {
        resetResults();
      }
      this.musicAdapter.clearSelection();
      this.musicAdapter.setPlaying(false);
    }
  }

  /**
   * Stops both players whenever the fragment leaves the foreground.
   */
  @Override
  public void onPause()
  {
    super.onPause();
    if (this.playerHelper != null) {
      this.playerHelper.release();
    }
    if (this.musicSearcher != null)
      this.musicSearcher.pause();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
  }

  /**
   * Closes any search dialog, then posts HideSoftInputEvent on every call, even when no dialog was
   * open.
   */
  private void dismissSearchDialog()
  {
    if (this.searchDialog != null) {
      this.searchDialog.dismiss();
      this.searchDialog = null;
    }
    EventBus.getDefault().post(new HideSoftInputEvent());
  }

  /**
   * Pauses the searcher and cancels a pending timeout before the view is destroyed.
   */
  @Override
  public void onDestroyView()
  {
    if (this.musicSearcher != null) {
      this.musicSearcher.pause();
    }
    if (this.downloadTimer != null) {
      this.downloadTimer.cancel();
      this.downloadTimer = null;
    }
    super.onDestroyView();
  }

  /**
   * EventBus calls this on the main thread; any music choice stops both players.
   */
  public void onEventMainThread(MusicChooseEvent event) {
    if (event != null) {
    	if (musicSearcher != null)
          musicSearcher.pause();
    	if (playerHelper != null)
    		playerHelper.release();
    	
        // Relies on musicAdapter from onCreateView; the list flags are cleared only when it holds
        // items.
        if (this.musicAdapter.getCount() > 0)
        {
          this.musicAdapter.setPlaying(false);
          this.musicAdapter.clearSelection();
        }
    }
  }

	/**
	 * Type 1 resets the results, 2 starts a new search for musicName, and 3 stops both players;
	 * any other type is ignored.
	 */
	public void onEvent(MusicEvent paramMusicEvent) {
		switch (paramMusicEvent.musicType) {
		case 1:
			resetResults();
			return;
		case 2:
			// Offset, paging and earlier pages are reset before the keyword check, so an empty
			// keyword still drops the old results.
			if (searchRequest != null) {
				searchRequest.offset = 0;
				searchRequest.hasMore = true;
			}
			lastScrollEnd = 0;
			musicModels.clear();
			musicAdapter.notifyDataSetChanged();
			String keyword = paramMusicEvent.musicName;
			// Without an activity the old results are already cleared and no request is sent.
			if (getActivity() == null) {
				return;
			}
			if (StringUtils.isEmpty(keyword)) {
				UiUtil.showToastResId(getActivity(), R.string.empty_query);
				return;
			}
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			searchKeyword = keyword;
			// If LoadingDialog.show returns null, no request is sent.
			searchDialog = LoadingDialog.show(getActivity(), getContext()
					.getResources().getString(R.string.search));
			
			if (searchDialog == null) {
				return;
			}
			searchDialog.setCancelable(true);
			searchDialog.setIndeterminate(true);
			if (musicSearcher != null)
				musicSearcher.pause();
			// The request goes out before the adapter receives a fresh empty list; onSearchResult
			// later attaches musicModels again.
			if (searchRequest != null) {
				searchRequest.loadMusic(keyword);
			}
			musicAdapter.setPlaying(false);
			this.musicAdapter.clearSelection();
			musicAdapter.musicList = new ArrayList<MusicModel>();
			musicAdapter.notifyDataSetChanged();
			return;
		case 3:
			if (musicSearcher != null)
				musicSearcher.pause();
			if (playerHelper != null)
				playerHelper.release();
			return;
		}
	}

  /**
   * Hides both the list and the empty view, stops playback and gives the adapter an empty list;
   * musicModels itself is kept, so the next page still appends to it.
   */
  private void resetResults()
  {
    this.listView.setVisibility(View.GONE);
    this.emptyView.setVisibility(View.GONE);
    if (this.musicSearcher != null)
      this.musicSearcher.pause();
    if (this.playerHelper != null)
      this.playerHelper.release();
    this.musicAdapter.musicList = new ArrayList();
    this.musicAdapter.notifyDataSetChanged();
  }

  /**
   * Builds both players, the presenter, the adapter and the scroll listener. The list and the
   * empty view start hidden until a search result arrives.
   */
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.fragment_music_search_list, paramViewGroup, false);

    this.listView = ((ListView)localView.findViewById(R.id.listView));
    localView.findViewById(R.id.tv_empty);
    this.listContainer = localView.findViewById(R.id.ll_listView);
    this.emptyView = ((LinearLayout)localView.findViewById(R.id.empty_view));
    this.musicSearcher = new BaiduMusicPlayer(getActivity().getApplicationContext(), this);
    this.playerHelper = new LocalMusicPlayer(getActivity(), this);
    this.searchRequest = new MusicSearchPresenter();
    // The presenter reports back through this view field, so it must be set before any loadMusic
    // call.
    this.searchRequest.view = this;
    this.musicAdapter = new LocalMusicAdapter(getActivity(), this);
    this.listView.setAdapter(this.musicAdapter);
    this.emptyView.setVisibility(View.GONE);
    this.listView.setVisibility(View.GONE);
    this.listView.setOnScrollListener(new MusicListScrollListener(this));
    this.listContainer.setOnClickListener(this);
    // The guard keeps a re-created view from registering the fragment twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return localView;
  }

  /**
   * Pauses through MusicManager2 using both players.
   */
  @Override
  public final void onMusicCleared() {
    MusicManager2.getInstance();
    MusicManager2.pauseMusic(this.musicSearcher, this.playerHelper);
  }

  @Override
  public void onClick(View paramView) {
    paramView.getId();
  }

  /**
   * For ONLINE tracks it downloads to downloadPath behind a progress dialog and a 61000 ms timeout
   * timer. Other types close any old loading dialog, open a new one and start playback on
   * musicSearcher.
   */
  @Override
  public final void onMusicDeselected(MusicModel paramMusicModel)
  {
    if (getActivity() == null) {
      return;
    }
    this.selectedMusic = paramMusicModel;
    ChooseOnlineMusicActivity localActivity = (ChooseOnlineMusicActivity)getActivity();
    if (localActivity != null) {
      if (paramMusicModel.getMusicType().equals(MusicModel.MusicType.ONLINE)) {
        Logger.e(TAG, "download music:" + paramMusicModel.getPath());
        this.downloadDialog = CustomProgressDialog.show(localActivity, getString(R.string.ss_loading));
        this.downloadPath = (AutoUgcFiles.rootDir + "download.mp3");
        paramMusicModel.getPath();
        // The local preview is stopped before the download starts.
        this.playerHelper.release();
        MusicManager2.getInstance();
        MusicManager2.downloadMusic(this.selectedMusic, this.downloadPath, this);
        TimerTask localTimerTask = new MusicSearchDownloadTimeoutTask(this);
        Logger.e(TAG, "启动定时器");
        this.downloadTimer = new Timer();
        // MusicSearchDownloadTimeoutTask fires after 61 s unless onSuccess or DownloadFailTask
        // cancels the timer first.
        this.downloadTimer.schedule(localTimerTask, 61000L);
      } else {
        // An earlier loading dialog is closed so only one stays on screen.
        if (this.loadingDialog != null) {
          this.loadingDialog.dismiss();
          this.loadingDialog = null;
        }
        this.loadingDialog = CustomProgressDialog.show(getActivity(), getContext().getResources().getString(R.string.ss_loading));
        this.musicSearcher.startPlayback();
      }
    }
  }
}
