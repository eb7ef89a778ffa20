/*
 * Lets the user pick where playback of a chosen audio file starts before returning it. Path,
 * title, author and cover come from the launching intent, and a MediaPlayer plays the file from
 * mStartTime. Dragging the handle moves it along a clamped track, redraws the CutMusicSeekBar and
 * maps the position to a start time in milliseconds; lifting the finger replays from there.
 * Confirm posts a FinishCutMusicEvent with path, start time, cover, name and author, then
 * finishes. The player is released in onStop and onDestroy and rebuilt in onRestart.
 */
package com.ss.android.mediaedit;

import de.greenrobot.event.EventBus;
import FenleRen.MusicCompletionListener;
import FenleRen.UiUtil;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.mediabasic.activity.LiveSSActivity;
import com.ss.android.mediaedit.live.shortvideo.event.FinishCutMusicEvent;
import com.ss.android.mediaedit.live.shortvideo.widget.CutMusicSeekBar;

import java.util.Locale;

public class CutMusicActivity extends LiveSSActivity implements View.OnClickListener,View.OnTouchListener{

    public static final String TAG = CutMusicActivity.class.getSimpleName();

    private SimpleDraweeView mCoverView;
    private ImageView mDragView;
    private TextView mMusicTitle;
    private TextView mMusicAuthor;
    private TextView mMusicCutStartTime;
    private TextView mMusicCutEndTime;
    private TextView mEnsure;
    private View mBack;
    private CutMusicSeekBar mMusicSeekBar;
    private RelativeLayout mCoverLayout;

    private String mMusicCoverUriStr;
    private String mMusicName;
    private String mMusicSinger;
    private String mMusicPath;
    private MediaPlayer mMusicMediaPlayer;

    /**
     * Length in milliseconds from the player; stays 0 when no player could be made.
     */
    public int mMusicDuration;
    /**
     * Chosen start in milliseconds; it is kept across onStop and onRestart, so playback resumes
     * from it.
     */
    public int mStartTime = 0;
    private int mDownX;
    private int mViewX;
    private int mFinalX;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cutmusic);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Arguments must load before playback, which needs the path, and playback must start
        // before initBottomView, which formats the duration.
        initArguments();
        initViews();
        initMusicPlay();
        initMusicInfos();
        initBottomView();
        initCoverView();

    }

    private void initCoverView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCoverLayout.getLayoutParams();
        // The cover is kept square, with its side equal to the screen height minus UiUtil.dpToPx
        // of 427.
        layoutParams.width =  (int) (UiUtil.getScreenHeight(this) - UiUtil.dpToPx(this,427));
        layoutParams.height = layoutParams.width;
        mCoverLayout.setLayoutParams(layoutParams);
    }

    private void initMusicPlay() {
        playCurMusic();
    }

    private void initMusicInfos() {
        if (!TextUtils.isEmpty(mMusicCoverUriStr)) {
            Uri uri1 = Uri.parse(mMusicCoverUriStr);
            mCoverView.setImageURI(uri1);
        }
        if (!TextUtils.isEmpty(mMusicName)) {
            mMusicTitle.setText(mMusicName);
        }
        if (!TextUtils.isEmpty(mMusicSinger)) {
            mMusicAuthor.setText(mMusicSinger);
        }
    }

    private void initBottomView() {
        // Handle's leftmost X, e.g. 28 + 3 - 16 = 15 when dpToPx returns its input; it is the same
        // bound moveDragBar clamps to.
        int startx = (int) (UiUtil.dpToPx(this,28) + UiUtil.dpToPx(this,3) - UiUtil.dpToPx(this,16));
        // 28 is the seek bar's left end, which changeSeekBar maps to a start time of 0.
        int progress = (int) UiUtil.dpToPx(this,28);
        mDragView.setX(startx);
        mMusicSeekBar.progress = progress;
        mMusicSeekBar.postInvalidate();
        mMusicCutStartTime.setText("00:00");
        // With no player the duration is 0, so this shows "00:00".
        mMusicCutEndTime.setText(formatVideoDuration(mMusicDuration));
    }

    private void initViews() {
        mCoverView = (SimpleDraweeView) findViewById(R.id.music_cover);
        mDragView = (ImageView) findViewById(R.id.iv_drag_view);
        mMusicTitle = (TextView) findViewById(R.id.tv_music_name);
        mMusicAuthor = (TextView) findViewById(R.id.tv_music_author);
        mMusicCutStartTime = (TextView) findViewById(R.id.tv_start_time);
        mMusicCutEndTime = (TextView) findViewById(R.id.tv_end_time);
        mEnsure = (TextView) findViewById(R.id.tv_cut_music_finish);
        mBack = findViewById(R.id.iv_back);
        mMusicSeekBar = (CutMusicSeekBar) findViewById(R.id.music_seek_bar);
        mCoverLayout = (RelativeLayout) findViewById(R.id.ll_cover_layout);

        mBack.setOnClickListener(this);
        mEnsure.setOnClickListener(this);
        mDragView.setOnTouchListener(this);
    }

    private void initArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            mMusicName = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT");
            mMusicSinger = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_AUTHOR");
            mMusicCoverUriStr = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC");
            mMusicPath = intent.getStringExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH");
        }
    }

    private void playCurMusic() {
        // Any earlier player is released first, so onRestart never leaves two players alive.
        if(mMusicMediaPlayer != null){
            if(mMusicMediaPlayer.isPlaying()){
                mMusicMediaPlayer.pause();
            }
            mMusicMediaPlayer.stop();
            mMusicMediaPlayer.release();
            mMusicMediaPlayer = null;
        }
        // With no path no player is made and mMusicDuration keeps its previous value.
        if(mMusicPath == null){
            Logger.e(TAG,"下载音频文件不存在: " + mMusicPath);
            return;
        } else {
            // MediaPlayer.create returns a prepared player, or null when the file can't be opened.
            mMusicMediaPlayer = MediaPlayer.create(CutMusicActivity.this, Uri.parse(mMusicPath));
            if(mMusicMediaPlayer == null) {
                Logger.e(TAG,"打不开文件: " + mMusicPath);
                return;
            }
            mMusicMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMusicDuration = mMusicMediaPlayer.getDuration();//文件长度，毫秒
            Logger.e(TAG,"MUSIC LENTH: " + mMusicDuration);
            // Playback starts before the completion listener is attached.
            playMusic(mStartTime);
            mMusicMediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
        }
    }

    public final void playMusic(int startTime) {
        if(mMusicPath != null){
            if (mMusicMediaPlayer != null) {
                // Playback starts first and then jumps to the requested offset.
                mMusicMediaPlayer.start();
                mMusicMediaPlayer.seekTo(startTime);
            }
        }
    }

    private void stopMusic() {
        if (mMusicMediaPlayer != null) {
            if (mMusicMediaPlayer.isPlaying()) {
                mMusicMediaPlayer.pause();
            }
            mMusicMediaPlayer.stop();
            mMusicMediaPlayer.release();
            mMusicMediaPlayer = null;
        }
    }

    private String formatVideoDuration(int duration){
        // Example: 3725000 ms gives second 5, minute 62, hour 1, minute 2, so "01:02:05"; 95000 ms
        // gives "01:35".
        int second = duration / 1000;
        second = second % 60;//秒
        int minute = duration / 1000 / 60;
        int hour = minute / 60;
        minute = minute % 60;//分钟
        if(hour == 0){
            return String.format(Locale.CHINA, "%02d:%02d", minute, second);

        }else{
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.onBackPressed();
        } else if (id == R.id.tv_cut_music_finish) {
            EventBus.getDefault().post(new FinishCutMusicEvent(mMusicPath, mStartTime, mMusicCoverUriStr, mMusicName, mMusicSinger));
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The raw X at touch-down plus the handle's X at that moment give the new handle X
                // on each move: view X + finger delta.
                mDownX = (int) event.getRawX();
                mViewX = (int) mDragView.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                mFinalX = (int) event.getRawX() - mDownX + mViewX;
                moveDragBar(mFinalX);
                changeSeekBar();
                break;
            case MotionEvent.ACTION_UP:
                resetMusicPlayStart(mStartTime);
                break;
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving.
        return true;
    }

    private void changeSeekBar() {
        // Handle X is shifted back to a seek bar position: handle X 15 gives 15 + 16 - 3 = 28, the
        // left end.
        int startx = (int) (mFinalX + UiUtil.dpToPx(this,16) - UiUtil.dpToPx(this,3));
        int progress = (int) UiUtil.dpToPx(this,28);
        int endx = (int) (UiUtil.getScreenWidth(this) - UiUtil.dpToPx(this,28) - UiUtil.dpToPx(this,6));
        if(startx >= progress){
            progress = startx;
        }
        if(progress > endx){
            progress = endx;
        }
        mMusicSeekBar.progress = progress;
        mMusicSeekBar.postInvalidate();

        int seekBarWdith = (int) (endx-UiUtil.dpToPx(this, 28));
        int realWidth = (int) (progress - UiUtil.dpToPx(this, 28));
        // Example with dpToPx returning its input, a 360 wide screen and a 60000 ms track: endx
        // 326, track width 298, handle X 162 gives progress 175 and realWidth 147, so start = 147
        // / 298 * 60000 = 29597 ms, shown as "00:29".
        int percent = (int) ((double)realWidth / seekBarWdith * mMusicDuration);
        mStartTime = percent;
        Logger.e(TAG,"start time : " + percent);
        mMusicCutStartTime.setText(formatVideoDuration(mStartTime));
    }

    private void resetMusicPlayStart(int startTime) {
        // Compared in whole seconds, so a start dragged to the very end (e.g. 59600 ms of a 59800
        // ms track) does not replay.
        if (startTime / 1000 == mMusicDuration / 1000) {
            return;
        }
        if (mMusicMediaPlayer != null) {
            mMusicMediaPlayer.seekTo(startTime);
            playMusic(mStartTime);
        }
    }

    private void moveDragBar(int finalX) {
        // With the numbers above the handle stays within 15 to 313, which changeSeekBar maps to
        // progress 28 to 326, the whole track.
        int startx = (int) (UiUtil.dpToPx(this,28) + UiUtil.dpToPx(this,3) - UiUtil.dpToPx(this,16));
        if(finalX < startx){
            finalX = startx;
        }
        int endx = (int) (UiUtil.getScreenWidth(this) - UiUtil.dpToPx(this,28) - UiUtil.dpToPx(this,16) - UiUtil.dpToPx(this,3));
        if(finalX > endx){
            finalX = endx;
        }
        mDragView.animate().x(finalX).setDuration(0).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMusic();
    }

    /**
     * stopMusic releases the player here; onRestart makes a new one and plays from the kept
     * mStartTime.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopMusic();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        playCurMusic();
    }
}
