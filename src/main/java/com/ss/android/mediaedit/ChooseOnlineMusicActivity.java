/*
 * Hosts the online music picker: it binds views, registers on the default EventBus and, when the
 * network is up, asks a MusicRefreshTask for collections. Those come back through onRefreshResult
 * as one tab and one MusicListFragment page each. Tapping the search field hides the tabs and
 * pager, widens the search background's right margin and swaps a new MusicSearchFragment into the
 * result container; back or cancel reverses this. Queries and clears go out as MusicEvent posts on
 * the bus. A FinishCutMusicEvent becomes the result intent, and the activity then finishes.
 */
package com.ss.android.mediaedit;

import de.greenrobot.event.EventBus;
import FenleRen.PagedListView;
import FenleRen.MusicItemClickListener;
import FenleRen.MusicListFragment;
import FenleRen.MusicPagerAdapter;
import FenleRen.MusicRefreshTask;
import FenleRen.MusicSearchFragment;
import FenleRen.OriginXUpdater;
import FenleRen.SearchCollapseAnimatorListener;
import FenleRen.SearchCollapseRunnable;
import FenleRen.SearchEditorActionListener;
import FenleRen.SearchExpandRunnable;
import FenleRen.SearchFocusChangeListener;
import FenleRen.SearchTextWatcher;
import FenleRen.UiUtil;
import FenleRen.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.basicapi.ui.view.SSViewPager;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.mediabasic.activity.LiveSSActivity;
import com.ss.android.mediabasic.event.MusicChooseEvent;
import com.ss.android.mediaedit.live.music.model.MusicCollectionItem;
import com.ss.android.mediaedit.live.shortvideo.event.FinishCutMusicEvent;
import com.ss.android.mediaedit.live.shortvideo.event.HideSoftInputEvent;
import com.ss.android.mediaedit.live.shortvideo.event.MusicEvent;
import com.ss.android.basicapi.ui.view.PagerSlidingTabStrip;

import java.util.List;

/**
 * 选择在线音乐的Activity
 */
public class ChooseOnlineMusicActivity extends LiveSSActivity implements PagedListView,View.OnClickListener{

    PagerSlidingTabStrip mPagerSlidingTabStrip;
    SSViewPager mSsViewPager;
    RelativeLayout mSearchEditTextContainer;
    RelativeLayout mEditLayout;
    RelativeLayout mBgLayout;
    public ImageView mDeleteSearchText;
    public EditText mSearchEditView;
    ImageView mBack;
    TextView mCancle;
    /**
     * X the search hint animates back to when search collapses in onBackPressed; it stays 0 until
     * set after layout.
     */
    public int mOriginX = 0;
    View mDivider2;

    private MusicPagerAdapter mPagerAdapter;
    private FragmentManager mFgManager;
    private MusicSearchFragment mSearchListFragment;

    public LinearLayout mSearchHintLayout;
    public TextView mSeachHintText;

    private MusicRefreshTask mMusicCollectionPresenter;
    /**
     * Last collection list from onRefreshResult, also installed as the adapter's musicCollections.
     */
    public List<MusicCollectionItem> mMusicItems;

    public static final String TAG = ChooseOnlineMusicActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_online_music);

        mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_tab_strip);
        mSsViewPager = (SSViewPager) findViewById(R.id.ss_viewpager);
        mSearchEditTextContainer = (RelativeLayout) findViewById(R.id.rl_search_container);
        mEditLayout = (RelativeLayout) findViewById(R.id.rl_edit_layout);
        mBgLayout = (RelativeLayout) findViewById(R.id.rl_search_bg);
        mDeleteSearchText = (ImageView) findViewById(R.id.iv_delete_search);
        mSearchEditView = (EditText) findViewById(R.id.tv_search1);
        mBack = (ImageView) findViewById(R.id.back);
        mCancle = (TextView) findViewById(R.id.tv_cancle);
        mDivider2 = findViewById(R.id.divider2);
        mSearchHintLayout = (LinearLayout) findViewById(R.id.ll_search_hint);
        mSeachHintText = (TextView) findViewById(R.id.tv_search_music_hint);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Listeners and bus registration come before initDatas, which starts the load whose
        // callback uses the views bound above.
        initListeners();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so it pairs with the guarded register in initListeners and never unregisters
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        mSearchEditTextContainer.setOnClickListener(this);
        mDeleteSearchText.setOnClickListener(this);
        mSearchEditView.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        mEditLayout.setOnClickListener(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A GONE pager is how search mode is marked (changeToSearchUI sets it), so back first
        // leaves search and only otherwise closes the activity.
        if (mSsViewPager.getVisibility() == View.GONE) {
            showTabs();
            mCancle.setVisibility(View.INVISIBLE);
            mSearchEditView.setCursorVisible(false);
            mSearchEditView.setText("");
            changeRightMargin(0);
            ViewPropertyAnimator animate = mSearchHintLayout.animate().x(mOriginX).setDuration(200);
            animate.setListener(new SearchCollapseAnimatorListener(this));
            animate.start();
            // Code 1 is the same event clearSearch posts to clear the shown search results.
            EventBus.getDefault().post(new MusicEvent("", 1));
        } else {
            super.onBackPressed();
        }
        // Posted in both branches, including after the default back handling has run.
        EventBus.getDefault().post(new MusicEvent("", 3));
    }

    private void initDatas() {
        mDivider2.setVisibility(View.VISIBLE);
        mDeleteSearchText.setVisibility(View.GONE);

        /**
         * 初始化歌曲类型列表
         */
        fetchTabItems();

        // onRefreshResult ignores any result that arrives while mPagerAdapter is still null.
        mPagerAdapter = new MusicPagerAdapter(getSupportFragmentManager());

        mSsViewPager.addOnPageChangeListener(new MusicItemClickListener(this));
        // 避免初始化为edit状态
        mSearchEditView.clearFocus();
        mSearchEditView.setCursorVisible(false);
        mSearchEditView.setOnEditorActionListener(new SearchEditorActionListener(this));
        mSearchEditView.addTextChangedListener(new SearchTextWatcher(this));
        mSearchEditView.setOnFocusChangeListener(new SearchFocusChangeListener());
        mCancle.setVisibility(View.INVISIBLE);
        // changeToSearchUI uses this manager, so it must be set before any tap on the search
        // field.
        mFgManager = getSupportFragmentManager();
        // 布局完成后再获取搜索提示的原始X坐标
        mSearchHintLayout.post(new OriginXUpdater(this));
    }

    /**
     * EventBus calls this for each posted HideSoftInputEvent while the activity is registered.
     */
    public void onEvent(HideSoftInputEvent event) {
        ViewUtils.hideSoftInput(this, mSearchEditView);
    }

    public void onEvent(FinishCutMusicEvent event) {
        // The event's fields are copied into the result extras; setResult comes before finish so
        // the caller receives RESULT_OK with them.
        if (event != null) {
            Intent intent = new Intent();
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PATH", event.a);
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_TEXT", event.c);
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_PIC", event.b);
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_AUTHOR", event.d);
            intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_MUSIC_CUT_START_TIME", event.e);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 发送搜索事件
     * @param musicName name
     */
    public final void performSearch(String musicName) {
        // Code 2 carries the query text, unlike codes 1 and 3, which are posted with an empty
        // string.
        EventBus.getDefault().post(new MusicEvent(musicName, 2));
    }

    /**
     * 初始化音乐歌单
     */
    private void fetchTabItems() {
        // Offline, no task is created, so onRefreshResult never runs and no tabs or pages are
        // built.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            UiUtil.showToastResId(this, R.string.network_unavailable);
            mDivider2.setVisibility(View.GONE);
        } else {
            mMusicCollectionPresenter = new MusicRefreshTask();
            mMusicCollectionPresenter.attachView(this);
            mMusicCollectionPresenter.load(1);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadError() {
    }

    public void showLoadEmpty() {

    }


    @Override
    public void onRefreshResult(boolean success, List musicCollectionItems, boolean noMore) {
        // The edit layout is shown only after a successful load, and a failed load hides it again.
        if (success) {
            //loading加载成功时,才显示其他几个控件
            mEditLayout.setVisibility(View.VISIBLE);
        } else {
            mEditLayout.setVisibility(View.GONE);
        }
        // A null list leaves the current pages as they are.
        if (musicCollectionItems == null
                || mPagerAdapter == null
                || mSsViewPager == null
                || mPagerSlidingTabStrip == null) {
            return;
        }

        mMusicItems = musicCollectionItems;
        // The old list is emptied before the field is pointed at the new one.
        mPagerAdapter.musicCollections.clear();
        mPagerAdapter.musicCollections = mMusicItems;
        // One MusicListFragment per collection, in list order, so page i matches musicCollections
        // index i. An empty list gives zero pages.
        mPagerAdapter.fragments.clear();
        if (mMusicItems != null && mMusicItems.size() > 0) {
            for (int i = 0; i < mMusicItems.size(); i++) {
                mPagerAdapter.fragments.add(MusicListFragment.newInstance(mMusicItems.get(i).getMcName(), mMusicItems.get(i).getMcId()));
            }
        }
        mSsViewPager.setAdapter(mPagerAdapter);
        mPagerSlidingTabStrip.defaultDivider = true;
        mPagerSlidingTabStrip.textAllCaps = false;
        mPagerSlidingTabStrip.tabTextSize = (int) UiUtil.getDefaultTextSizePx(getApplicationContext());
        mPagerSlidingTabStrip.pager = mSsViewPager;
        // Checked after setAdapter so the tab strip is never wired to a pager without pages.
        if (mSsViewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mSsViewPager.setOnPageChangeListener(mPagerSlidingTabStrip.pageListener);
        // One tab state flag per page, e.g. 5 collections give a boolean array of length 5.
        mPagerSlidingTabStrip.tabStates = new boolean[mSsViewPager.getAdapter().getCount()];
        mSsViewPager.getAdapter().getCount();
        // Tabs are rebuilt only after the pager, listener and state array are in place.
        mPagerSlidingTabStrip.notifyDataSetChanged();
        mPagerSlidingTabStrip.shouldExpand = false;
        // Keeps one page on each side of the current one alive.
        mSsViewPager.setOffscreenPageLimit(1);
        //默认选中第一个
        mSsViewPager.setCurrentItem(0);
    }

    public void showLoadMoreLoading() {

    }

    @Override
    public void showLoadMoreError() {

    }

    public void onLoadMoreResult(List musicCollectionItems, boolean noMore) {

    }

    public void showLoadLatestLoading() {

    }

    @Override
    public void showLoadLatestError() {

    }

    public void onLoadLatestResult(List musicCollectionItems, boolean noMore) {
    }

    private void showEditText() {
        // 显示EditText
        mSearchEditView.post(new SearchExpandRunnable(this));
    }

    /**
     * 清理正在显示的搜索结果列表
     */
    public final void clearSearch() {
        Logger.e(TAG, "没有搜索");
        // 清理正在显示的搜索结果列表
        EventBus.getDefault().post(new MusicEvent("", 1));
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Results are cleared first, then the query text is emptied.
        if (viewId == R.id.iv_delete_search) {
            clearSearch();
            mSearchEditView.setText("");
        } else if (viewId == R.id.back) {
            onBackPressed();
        } else if (viewId == R.id.tv_cancle) {
            // Mirrors back's search branch but collapses the field through a posted runnable and
            // leaves the query text as it is.
            showTabs();
            mCancle.setVisibility(View.INVISIBLE);
            mSearchEditView.post(new SearchCollapseRunnable(this));
            // 清理正在显示的搜索结果列表
            EventBus.getDefault().post(new MusicEvent("", 1));
        } else if (viewId == R.id.tv_search1) {
            // Tapping the field announces the choice on the bus, expands the edit text and
            // switches to search mode.
            EventBus.getDefault().post(new MusicChooseEvent());
            showEditText();
            changeToSearchUI();
        }
    }

    public final void changeRightMargin(int rightMargin) {
        // The cast requires mBgLayout to sit inside a RelativeLayout; the argument is converted by
        // UiUtil.dpToPx, so 51 widens the margin in search mode and 0 restores it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBgLayout.getLayoutParams();
        layoutParams.rightMargin = (int) UiUtil.dpToPx(this, rightMargin);
        mBgLayout.setLayoutParams(layoutParams);
    }

    private void changeToSearchUI() {

        // Hiding the pager here is what onBackPressed tests to detect search mode.
        mPagerSlidingTabStrip.setVisibility(View.GONE);
        mSsViewPager.setVisibility(View.GONE);

        changeRightMargin(51);

        mCancle.setVisibility(View.VISIBLE);
        // A new fragment is made on each entry, and replace drops any earlier one from the
        // container; commit runs asynchronously.
        mSearchListFragment = new MusicSearchFragment();
        FragmentTransaction ft = mFgManager.beginTransaction();
        ft.replace(R.id.search_result_container, mSearchListFragment);
        ft.commit();
    }

    private void showTabs() {
        mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
        mSsViewPager.setVisibility(View.VISIBLE);
    }
}
