/*
 * Shows one category of online music, loads more rows as the list scrolls, and lets the user
 * preview or pick a song. Previews go through MusicManager2 with both a LocalMusicPlayer and a
 * BaiduMusicPlayer, and the BaiduMusicPlayer reports to MusicListFragmentCallback. Picking an
 * ONLINE song downloads it under a 61-second timeout and opens the cut screen on success. Picking
 * any other type starts BaiduMusicPlayer behind a loading dialog. Helper runnables read and clear
 * the package-visible dialogs, timer and players, so a null field is how they tell that one is
 * gone.
 */
package FenleRen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediabasic.event.MusicChooseEvent;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.live.music.model.Music;
import com.ss.android.mediaedit.live.music.model.MusicList;
import com.ss.android.mediaedit.live.music.model.MusicModel;
import com.ss.android.mediaedit.live.music.model.MusicModel.MusicType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import de.greenrobot.event.EventBus;

public class MusicListFragment extends BaseFragment implements MusicListCallback,
        MusicSelectionListener, PlayerCallback, DownloadListener2 {

    int lastLoadedIndex;
    /**
     * Holds the timer armed for a pending ONLINE download; onSuccess, DownloadErrorRunnable, the
     * timeout task itself and onDestroy each cancel or clear it.
     */
    Timer timeoutTimer;
    /**
     * Song last passed to onMusicDeselected; onSuccess and DownloadProgressRunnable read it to
     * open or cache the cut screen.
     */
    MusicModel selectedMusic;
    LocalMusicAdapter adapter;
    LocalMusicPlayer playbackController;
    MusicListPresenter presenter;
    CustomProgressDialog downloadDialog;//这是下载音乐时的等待界面
    CustomProgressDialog loadingDialog;//点击播放音乐时的等待界面
    boolean hasMore = true;//是否能加载更多
    BaiduMusicPlayer mediaPlayer;
    String musicId;
    String tag = "MusicListFragment";
    private ListView musicListView;
    private String downloadPath;
    private String musicKind;
    /**
     * Built by a field initializer, before the fragment is attached, so MusicListFragmentCallback
     * may capture a null activity and looks it up again when it needs one.
     */
    private PlayerCallback callback = new MusicListFragmentCallback(this);

    public static MusicListFragment newInstance(String musicKind, String musicId) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("music_kind", musicKind);
        bundle.putString("music_id", musicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            musicKind = args.getString("music_kind");
            musicId = args.getString("music_id");
            // The kind is appended as-is: kind "pop" gives the tag "MusicListFragmentpop", and a
            // missing kind gives "MusicListFragmentnull".
            tag = MusicListFragment.class.getSimpleName() + musicKind;
        }
        presenter = new MusicListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e(tag, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_music_list, container, false);
        musicListView = (ListView) view.findViewById(R.id.music_list_view);
        musicListView.setOnScrollListener(new ScrollLoadListener(this));
        ChooseOnlineMusicActivity activity = (ChooseOnlineMusicActivity) getActivity();
        // The adapter, both players and the EventBus registration all need the activity; without
        // it they stay null and bindMusicList skips binding.
        if (activity != null) {
            adapter = new LocalMusicAdapter(activity, this);
            musicListView.setAdapter(adapter);
            playbackController = new LocalMusicPlayer(activity, this);
            mediaPlayer = new BaiduMusicPlayer(activity.getApplicationContext(), callback);

            // The view can be recreated during the fragment's life, and greenrobot EventBus throws
            // on a second register of the same subscriber, so registration is checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        }
        // 加载音乐列表，有缓存时直接使用缓存
        Logger.e(presenter.TAG, "fetchMusicList");
        // A presenter that already holds a non-empty list replays it straight through its
        // callback. Otherwise SongsByColCallable for musicId is queued, and its result comes back
        // through presenter.handler.
        if (presenter.musicList != null && presenter.musicList.getMusicList() != null
                && presenter.musicList.getMusicList().size() > 0) {
            Logger.e(presenter.TAG, "MusicList cached");
            presenter.callback.onMusicListLoaded(presenter.musicList);
        } else {
            TaskScheduler.getInstance().submit(presenter.handler, new SongsByColCallable(musicId), 1010);
        }
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.clearSelection();
            adapter.setPlaying(false);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (playbackController != null)
            playbackController.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 将乐库中的音乐展现到UI
     *
     * @see MusicListCallback#onMusicListLoaded(com.ss.android.mediaedit.live.music.model.MusicList)
     */
    @Override
    public final void onMusicListLoaded(MusicList musicList) {
        // A null list counts as a failed fetch; the no-network toast appears only while the
        // fragment is attached and active.
        if (musicList == null) {
            if (getActivity() != null && isActive)
                UiUtil.showToastResId(getActivity(), R.string.music_list_no_network);
            return;
        }
        Logger.e(tag, "LIST SIZE:" + (musicList.getMusicList() == null ? 0 : musicList.getMusicList().size()));
        if (musicList.getMusicList() != null) {
            bindMusicList(musicList);
        }
    }


    /**
     * Converts server Music records into MusicModel rows and replaces the adapter's whole list
     * with them.
     */
    private void bindMusicList(MusicList musicList) {
        List<MusicModel> musicModels = new ArrayList<MusicModel>();
        for (Music music : musicList.getMusicList()) {
            MusicModel model;
            model = new MusicModel();

            // Scaled by 1000, so a duration of 215 becomes 215000.
            model.setDuration(music.getDuration() * 1000);
            if (music.getCoverMedium() != null && music.getCoverMedium().getUrlList() != null
                    && music.getCoverMedium().getUrlList().size() > 0) {
                model.setAlbum(music.getCoverMedium().getUrlList().get(0));
            }
            MusicType musicType = MusicType.ONLINE;
            // Source value 4 marks a BAIDU song; every other source is treated as ONLINE.
            if (music.getSource() == 4) {
                musicType = MusicType.BAIDU;
            }
            model.setSinger(music.getAuthorName());
            if (musicType.equals(MusicType.ONLINE)) {
                // ONLINE rows store the first play URL as their path and BAIDU rows store the song
                // id. MusicPlayClickListener compares this path to detect a second tap on the same
                // row.
                model.setPath(music.getPlayUrl().getUrlList().get(0));
            } else {
                model.setPath(music.getSongId());
                // SelectedMusic takes a chosen BAIDU song's id, title and artist from here.
                com.baidu.music.model.Music baiduMusic = new com.baidu.music.model.Music();
                baiduMusic.mId = music.getSongId();
                baiduMusic.mTitle = music.getMusicName();
                baiduMusic.mArtist = music.getAuthorName();
                model.setBaiduMusicModel(baiduMusic);
            }
            model.setMusicType(musicType);
            model.setSinger(music.getAuthorName());
            model.setName(music.getMusicName());
            musicModels.add(model);
            model.setId_str(music.getMid());
        }
        if (adapter != null) {
            adapter.musicList = musicModels;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled first so the timeout task cannot post LoadDoneRunnable against a
        // destroyed fragment.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // Both players and the EventBus registration are created together in onCreateView, so when
        // the players are missing, only the base cleanup is needed.
        if (mediaPlayer == null || playbackController == null) {
            super.onDestroy();
            return;
        }
        playbackController.release();
        playbackController = null;
        mediaPlayer.pause();
        BaiduMusicPlayer player = mediaPlayer;
        if (player.timeoutTimer != null) {
            player.timeoutTimer.cancel();
            player.timeoutTimer = null;
        }
        // Listeners are removed before pause, reset and release so no callback reaches the
        // fragment during teardown. The field is then nulled so the player is not touched again.
        if (player.player != null) {
            player.player.setOnCompletionListener(null);
            player.player.setOnBufferingUpdateListener(null);
            player.player.setOnPreparedListener(null);
            player.player.pause();
            player.player.reset();
            player.player.release();
            player.player = null;
        }
        mediaPlayer = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * 音乐选择和清除的回调
     */

    @Override
    public final void onMusicSelected(MusicModel model) {
        MusicManager2.getInstance().playMusic(model, mediaPlayer, playbackController);
    }


    @Override
    public final void onMusicCleared() {
        MusicManager2.getInstance().pauseMusic(mediaPlayer, playbackController);
    }


    @Override
    public final void onMusicDeselected(MusicModel model) {
        selectedMusic = model;
        ChooseOnlineMusicActivity activity = (ChooseOnlineMusicActivity) getActivity();
        if (activity != null) {
            // ONLINE songs always download to the same download.mp3 under AutoUgcFiles.rootDir, so
            // each new download reuses that file.
            if (model.getMusicType().equals(MusicType.ONLINE)) {
                Logger.e(tag, "download music:" + model.getPath());
                model.getPath();
                downloadDialog = CustomProgressDialog.show(activity, getString(R.string.ss_loading));
                downloadPath = AutoUgcFiles.rootDir + "download.mp3";
                // Local preview stops first. The 61000 ms timer is armed before the download
                // starts, so a download that never reports back is still reset by
                // MusicListDownloadTimeoutTask after 61 seconds.
                playbackController.release();
                MusicListDownloadTimeoutTask downloadTimeoutTask = new MusicListDownloadTimeoutTask(this);
                Logger.e(tag, "启动定时器");
                timeoutTimer = new Timer();
                timeoutTimer.schedule(downloadTimeoutTask, 61000);
                MusicManager2.getInstance().downloadMusic(model, downloadPath, this);
            } else {
                // Any earlier loading dialog is closed first so repeated taps never stack two.
                // DownloadProgressRunnable or DownloadDoneRunnable closes this one later.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = CustomProgressDialog.show(activity, getString(R.string.ss_loading));
                mediaPlayer.startPlayback();
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted MusicChooseEvent; it stops both
     * players and resets the row state.
     */
    public void onEventMainThread(MusicChooseEvent musicChooseEvent) {
        if (musicChooseEvent != null) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            if (playbackController != null) {
                playbackController.release();
            }
            if (adapter.getCount() > 0) {
                adapter.setPlaying(false);
                adapter.clearSelection();
            }
        }
    }


    @Override
    public final void onSuccess(String path) {
        Logger.e(tag, "下载成功:" + path + ", " + downloadPath);
        // The timer is cancelled first so the timeout cannot reset the list after the download has
        // finished.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        LocalMusicPlayer controller = playbackController;
        // A null controller means the fragment was destroyed or never got its players, so the cut
        // screen is not opened.
        if (controller == null) {
            return;
        }
        controller.release();
        downloadDialog.dismiss();
        MusicManager2.getInstance().openCutMusic(selectedMusic, downloadPath, getActivity());
        SelectedMusic sm = SelectedMusic.getInstance();
        sm.fillFrom(selectedMusic);
    }

    /**
     * Progress is posted through runOnUiThread because the dialog is a view; reports that arrive
     * after detachment are dropped.
     */
    @Override
    public final void onProgress(final int progress) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DownloadProgressUiRunnable(this, progress));
        }
    }


    /**
     * Same hand-off as onProgress: DownloadErrorRunnable does the UI work, and nothing happens if
     * the fragment is detached.
     */
    @Override
    public final void onError(Exception e) {
        Logger.e(tag, "下载失败");
        ChooseOnlineMusicActivity activity = (ChooseOnlineMusicActivity) getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DownloadErrorRunnable(this, activity, e));
        }
    }

    @Override
    public final void onCacheProgress(int progress, String path) {
    }

    @Override
    public final void onPlayTimeout() {
    }

    @Override
    public final void onPlayStarted() {
        if (adapter != null)
            adapter.setPlaying(true);
    }
}
