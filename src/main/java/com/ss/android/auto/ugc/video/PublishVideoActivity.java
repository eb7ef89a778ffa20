/*
 * Runs the final publish screen for an edited short video. It reads the synthesized video model
 * and metadata from the launch intent's bundle and from KeyValueStore. It shows the cover full
 * screen and lets the user edit a description of up to 50 characters, the cover, a topic activity
 * and a car series. Publishing goes through onClick, then handlePublish, which starts a background
 * title check, then checkUserLoginState, an optional login round trip resumed in onResume, then
 * saveVideoToGallery and finally sendUploadVideoEvent, which routes the upload info by entry
 * source. Background results come back to mHandler tagged with message codes 41, 200 and 201.
 */
package com.ss.android.auto.ugc.video;

import FenleRen.AccountManager;
import FenleRen.AdsAppLauncher;
import FenleRen.AppContext;
import FenleRen.AppManagerHelper;
import FenleRen.ClickEvent;
import FenleRen.ClickThrottle;
import FenleRen.DescriptionEnterListener;
import FenleRen.DisplayUtils;
import FenleRen.EditLayoutInitRunnable;
import FenleRen.EditLayoutResizeRunnable;
import FenleRen.EventBusHelperHolder;
import FenleRen.FetchActUrlCallable;
import FenleRen.GroupSelectClickListener;
import FenleRen.KeyboardAvoidRunnable;
import FenleRen.KeyboardLayoutListener;
import FenleRen.KeyValueStore;
import FenleRen.LoadingDialog;
import FenleRen.MemoryCacheHelperHolder;
import FenleRen.PublishHandler;
import FenleRen.SaveFileCallable;
import FenleRen.SchemeIntentParser;
import FenleRen.ShowKeyboardRunnable;
import FenleRen.SubmitTitleCallable;
import FenleRen.TaskScheduler;
import FenleRen.TextCountWatcher;
import FenleRen.ToastUtils;
import FenleRen.UiUtil;
import FenleRen.ValueRegistry;
import FenleRen.ViewUtils;
import FenleRen.UrlBuilder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ss.android.auto.repluginprovidedjar.constant.UrlHostConstant;
import com.ss.android.auto.repluginprovidedjar.globalbean.mediamaker.VideoUploadInfo;
import com.ss.android.mediabasic.activity.CloseSameActivity;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.mediaedit.MarkVideoService;
import com.ss.android.mediaedit.live.shortvideo.model.SynthModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Keyboard handling works in two parts: a global layout listener reports keyboard changes to
 * onShowKeyBoard and onHideKeyBoard, and those post runnables that move mEditLayout. Helper
 * objects built with this activity read and write its public fields.
 */
public class PublishVideoActivity extends CloseSameActivity implements View.OnClickListener {
    public static final String UPLOAD_VIDEO = "upload_video";
    public static final String TAG = PublishVideoActivity.class.getSimpleName();
    /**
     * Request code for the topic web page started by jumpWebViewActivity; onActivityResult reads
     * act_id, name and is_new back under this code.
     */
    public static final int REQUEST_CODE_UGC_ACT = 512;
    /**
     * onActivityResult reloads the series id, name and icon and rebuilds the series row when a
     * result arrives with this code.
     */
    private static final int REQUEST_CODE_CHOOSE_SERIES = 1001;
    /**
     * Message code passed to TaskScheduler with FetchActUrlCallable so mHandler can tell the
     * activity-URL result apart from the other two tasks.
     */
    private static final int HANDLE_MSG_GET_ACTIVITY_URL = 41;
    private static final String RESULT_SAVE_VIDEO_SUCCESS = "success";
    private static final String RESULT_SAVE_VIDEO_FAIL = "fail";
    /**
     * Message code for the SubmitTitleCallable result submitted by handlePublish.
     */
    private static final int HANDLE_MSG_CHECK_TITLE = 200;
    /**
     * Message code for the SaveFileCallable result submitted by saveVideoToGallery.
     */
    private static final int HANDLE_MSG_SAVE_VIDEO = 201;
    private ImageView mCoverBg;
    private TextView mTvEditCover;
    public TextView mTextCountHint;
    public EditText mEtDescription;
    private TextView mPublishVideo;
    private View mClose;
    private String mCoverPath;
    //点击确定选择的封面
    private int mCoverPos = -1;
    // 动画执行体
    private Runnable mUpAnimaRunnable = null;
    /**
     * Posted runnables are kept in fields so onDestroy can remove any that have not run yet.
     */
    private Runnable mDownAnimaRunnable = null;
    private Runnable mShowSoftInputRunnable = null;
    public RelativeLayout mEditLayout;
    private RelativeLayout mActionBar;
    private View mStoreToGallery;
    private View mStoreToGalleryIcon;
    public LinearLayout mActLayout;
    private View mActDivider;
    private ImageView mActDelete;
    /**
     * An empty string means no topic is attached; updateActView and the delete button rely on that
     * rule.
     */
    private String mActId;
    /**
     * Not assigned in this class; updateActView and jumpWebViewActivity both treat an empty value
     * as having no activity page.
     */
    public String mActivityUrl;
    public String mDesc;
    private SynthModel mSynthModel;
    private int mSource;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoDuration;
    private int mVideoType;
    private int mCoverWidth;
    private int mCoverHeight;
    private int[] mCoverData;
    private String videoDirPath;
    /**
     * Sent as the act_is_new query parameter; onActivityResult resets it to "false" whenever the
     * returned value is empty.
     */
    private String mActIsNew = "false";
    private long mActionId;
    private long mActivityId;
    private String mActName;
    private String mSeriesName;
    /**
     * Starts true, so the gallery hook icon is visible and publishing copies the video to the
     * gallery unless the user toggles it off.
     */
    private boolean isSaveToGallery = true;
    private View mBlur;
    private TextView mTvLabel;
    private TextView mTvSeriesName;
    private LinearLayout mSeriesLayout;
    private RelativeLayout mRootView;

    /**
     * 汽车系列id
     */
    public String mSeriesId;
    private String mCarId;
    private String mMotorId;
    private String mCarName;
    private String mTagId;
    private String mTagName;
    private String mCarTitle;
    private String mEnterFrom;
    private String mDriversTalkSeriesId;
    public ProgressDialog mWaitingDialog;
    private SimpleDraweeView mSdvBrandIcon;
    private String mBrandIcon;
    private boolean mShowBrand = true;
    /**
     * Set to 50 in initEditTextLayout; it drives both the length filter and the "n/50" counter.
     */
    public int mMaxTextCount;

    /**
     * Gates the publish path only; the click event is still sent on every tap, including throttled
     * ones.
     */
    private ClickThrottle mTimeChecker = new ClickThrottle();
    /**
     * Receives results of every TaskScheduler submission in this class, distinguished by message
     * code.
     */
    private Handler mHandler =  new PublishHandler(this);

    /**
     * These layout and keyboard fields are not written in this class; they are shared state for
     * the helper runnables and listeners that receive this activity.
     */
    public int mEditLayoutHeight;
    public int mOriginY;
    public int mKeyBoadHeight;
    public boolean mIsShowKeyBoard;
    /**
     * Set when checkUserLoginState launches login, so onResume knows the user is coming back from
     * that screen.
     */
    private boolean isLogining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initArguments fills mActName, mDesc, mEnterFrom and mCoverPath, which
        // initViews, initCoverView and initEditTextLayout then read. Keyboard monitoring needs
        // mRootView from initViews.
        super.onCreate(savedInstanceState);
        // Window flags and the status bar colour are applied before the layout is inflated.
        hideStatusBar();
        setContentView(R.layout.activity_publish_video);
        initArguments();
        initViews();
        initCoverView();
        initEditTextLayout();
        int statusBarHeight = getStatusBarHeight(this);
        monitorSoftKeyBoardHeight(mRootView, statusBarHeight);
        getActivityUrl();
    }

    private void getActivityUrl(){
        // Runs FetchActUrlCallable off the main thread; its result is delivered to mHandler tagged
        // with message code 41.
        TaskScheduler.getInstance().submit(mHandler, new FetchActUrlCallable(), HANDLE_MSG_GET_ACTIVITY_URL);
    }

    @Override
    protected void onResume() {
        // Finishes a login round trip started by checkUserLoginState. A logged-in user goes
        // straight on to saving, otherwise a toast is shown. Either way the flag clears and the
        // publish button becomes tappable again.
        super.onResume();
        Logger.e(TAG, "onResume().....");
        if (isLogining) {
            if (AccountManager.getInstance().isLogin()) {
                saveVideoToGallery();
            } else {
                UiUtil.showToastResId(PublishVideoActivity.this, R.string.attention_login);
            }
            isLogining = false;
            mPublishVideo.setClickable(true);
        }
    }

    /**
     * Returns early if there is no intent or no bundle, leaving every field at its declared
     * default. Most fields, including mCoverPath and mDesc, are read only when a SynthModel is
     * present. Without one, publish and edit-cover show a toast instead.
     */
    private void initArguments() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("com.ss.android.ugc.extra.ALL_VIDEO_INFO");
        if (bundle == null) {
            return;
        }
        mSource = bundle.getInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_SOURCE", 0);
        mActionId = bundle.getLong("com.ss.android.ugc.live.intent.extra.EXTRA_ACTION_ID", 0);
        // Missing width or height extras default to 100, but only when the bundle exists; an
        // absent bundle leaves them at 0.
        mVideoWidth = bundle.getInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_WIDTH", 100);
        mVideoHeight = bundle.getInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_HEIGHT", 100);
        mActivityId = bundle.getLong("com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_ID", 0);
        videoDirPath = bundle.getString("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH");
        mSynthModel = bundle.getParcelable("com.ss.android.ugc.live.intent.extra.EXTRA_MODEL");
        if (mSynthModel != null) {
            mVideoDuration = mSynthModel.getVideoLength();
            mVideoType = bundle.getInt("com.ss.android.ugc.live.intent.extra.video_type", 1);
            mCoverPath = mSynthModel.getDrawPath();
            mCoverPos = bundle.getInt("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", 0);
            mSeriesId = intent.getStringExtra("series_choose_series_id");
            mSeriesName = intent.getStringExtra("series_choose_series_name");
            mBrandIcon = intent.getStringExtra("series_choose_series_icon");
            long activityId = bundle.getLong("com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_ID", 0);
            // An id of 0 becomes an empty string so it counts as no topic; for example 123 becomes
            // "123".
            mActId = (activityId == 0) ? "" : String.valueOf(activityId);
            mActName = bundle.getString("com.ss.android.ugc.live.intent.extra.VIDEO_UPLOAD_ACTIVITY_NAME");
            // Each KeyValueStore value is cast to String, so a stored value of another type throws
            // ClassCastException here.
            mEnterFrom = (String)KeyValueStore.getInstance().get("enter_from");
            mDriversTalkSeriesId = (String)KeyValueStore.getInstance().get("series_choose_series_id");
            mTagId = (String)KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_ID");
            mTagName = (String)KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TAG_NAME");
            mCarId = (String)KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_ID");
            mCarTitle = (String)KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_TITLE");
            mCarName = (String)KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_CAR_NAME");
            mMotorId = (String)KeyValueStore.getInstance().get("series_choose_series_motor_id");
            mDesc = (String)KeyValueStore.getInstance().get("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_DESCRIPTION");

            String showBrand = (String)KeyValueStore.getInstance().get("series_choose_series_show_brand");
            // Only the exact string "false" hides the brand; null, empty, "true" or any other
            // value shows it.
            if (TextUtils.isEmpty(showBrand) || !"false".equals(showBrand)) {
                mShowBrand = true;
            } else {
                mShowBrand = false;
            }
        }
    }

    /**
     * Looks up views and registers this activity as the shared click listener, so onClick switches
     * on the view id.
     */
    private void initViews() {
        mCoverBg = findViewById(R.id.cover_bg);
        mEtDescription = findViewById(R.id.et_description);
        mPublishVideo = findViewById(R.id.publish);
        mClose = findViewById(R.id.close);
        mTextCountHint = findViewById(R.id.hint2);
        mRootView = findViewById(R.id.rl_root);
        mEditLayout = findViewById(R.id.edit_layout);
        mTvEditCover = findViewById(R.id.edit_cover);
        mActionBar = findViewById(R.id.action_bar);
        mStoreToGallery = findViewById(R.id.store_to_gallery);
        mStoreToGalleryIcon = findViewById(R.id.store_to_gallery_hook);
        mActLayout = findViewById(R.id.act_choose);
        mActDivider = findViewById(R.id.divider_act);
        mActDelete = findViewById(R.id.iv_act_delete);
        // The hook icon mirrors isSaveToGallery: true shows it, false hides it.
        mStoreToGalleryIcon.setVisibility(isSaveToGallery ? View.VISIBLE : View.GONE);
        mBlur = findViewById(R.id.blur);
        mTvLabel = findViewById(R.id.tv_label);

        mPublishVideo.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mEditLayout.setOnClickListener(this);
        mTvEditCover.setOnClickListener(this);
        mBlur.setOnClickListener(this);
        mTvLabel.setOnClickListener(this);
        mStoreToGallery.setOnClickListener(this);
        mActDelete.setOnClickListener(this);
        if(!StringUtils.isEmpty(mActName)){
            mTvLabel.setText(mActName);
        }
        // Posted rather than run now, so EditLayoutInitRunnable runs on a later loop turn, after
        // mEditLayout has been laid out.
        mEditLayout.post(new EditLayoutInitRunnable(this));

        mEtDescription.setLineSpacing(DisplayUtils.dpToPx(2.0F), 1.0F);
        if(!TextUtils.isEmpty(mDesc)){
            mEtDescription.setText(mDesc);
            // Puts the cursor after the prefilled description, for example at index 5 for "hello".
            mEtDescription.setSelection(mDesc.length());
        }

        // Both calls branch on mEnterFrom and mActId, so they must follow initArguments.
        initSeriesView();
        updateActView();
    }

    /**
     * Also called again from onActivityResult after a series is chosen, which is why it looks up
     * its views again each time. The row stays hidden for the two car-series-video entries, for an
     * empty series name, and when mShowBrand is false.
     */
    private void initSeriesView() {
        mSeriesLayout = findViewById(R.id.series_choose);
        if("host_feed_car_series_video".equals(mEnterFrom) || "host_h5_feed_car_series_video".equals(mEnterFrom)){
            mSeriesLayout.setVisibility(View.GONE);
        }else{
            if(TextUtils.isEmpty(mSeriesName)){
                mSeriesLayout.setVisibility(View.GONE);
            }else{
                if(!mShowBrand){
                    mSeriesLayout.setVisibility(View.GONE);
                }else{
                    mSeriesLayout.setVisibility(View.VISIBLE);
                    mTvSeriesName = findViewById(R.id.tv_action);
                    mTvSeriesName.setText(TextUtils.isEmpty(mSeriesName) ? "" : mSeriesName);
                    mSdvBrandIcon = findViewById(R.id.sdv_brand_icon);
                    mSdvBrandIcon.setVisibility(View.GONE);
                    mSdvBrandIcon.setVisibility(TextUtils.isEmpty(mBrandIcon) ? View.GONE : View.VISIBLE);
                    // The 28dp icon size is passed as ResizeOptions so Fresco decodes a small
                    // bitmap. Reusing the old controller lets a reloaded icon replace the previous
                    // request.
                    int iconWidth = (int) UiUtil.dpToPx(this, 28f);
                    int iconHeight = (int) UiUtil.dpToPx(this, 28f);
                    if (mSdvBrandIcon != null && !StringUtils.isEmpty(mBrandIcon) && iconWidth > 0 && iconHeight > 0) {
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mBrandIcon))
                                .setResizeOptions(new ResizeOptions(iconWidth, iconHeight)).build();
                        mSdvBrandIcon.setController(Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request).setOldController(mSdvBrandIcon.getController()).build());
                    }
                    mSeriesLayout.setOnClickListener(new GroupSelectClickListener(this));
                }
            }
        }
    }

    /**
     * Hides the topic row entirely for car-series and h5 operation entries. Otherwise the row is
     * visible when a URL or id exists and INVISIBLE, still taking space, when both are empty. For
     * example, id "12" with an empty URL shows the row without the divider and delete button,
     * which need both values.
     */
    public final void updateActView(){
        if("host_feed_car_series_video".equals(mEnterFrom) || "host_h5_feed_car_series_video".equals(mEnterFrom)){
            UiUtil.setVisibilityIfChanged(mActLayout, View.GONE);
        }else if("h5_operation_page".equals(mEnterFrom)){
            UiUtil.setVisibilityIfChanged(mActLayout, View.GONE);
        }else{
            if(!StringUtils.isEmpty(mActivityUrl) || !StringUtils.isEmpty(mActId)){
                UiUtil.setVisibilityIfChanged(mActLayout, View.VISIBLE);
            } else {
                UiUtil.setVisibilityIfChanged(mActLayout, View.INVISIBLE);
            }
            if(!StringUtils.isEmpty(mActId) && !StringUtils.isEmpty(mActivityUrl)){
                mActDivider.setVisibility(View.VISIBLE);
                mActDelete.setVisibility(View.VISIBLE);
            }else {
                mActDivider.setVisibility(View.GONE);
                mActDelete.setVisibility(View.GONE);
            }
        }
    }

    private void setRootLayerBg() {
        if (AppContext.fileExists(mCoverPath)) {
            BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeFile(mCoverPath));
            ShapeDrawable gradient = new ShapeDrawable(new RectShape());
            gradient.getPaint().setColor(0xCC000000);
            LayerDrawable drawable = new LayerDrawable(new Drawable[]{background, gradient});
            mRootView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Makes the window full screen and applies the black status bar colour from getStatusBarColor.
     */
    private void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
        setStatusBarColor();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected void setStatusBarColor() {
        // Window.setStatusBarColor exists only from Lollipop, so older devices keep the default
        // colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        }
    }

    /**
     * Reflection sets TextView's private cursor drawable field to R.drawable.cursor. Any failure
     * is swallowed and the platform cursor is kept.
     */
    private void initEditTextLayout(){
        //修改光标颜色
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(mEtDescription, R.drawable.cursor);
        } catch (Exception ignored) {
        }

        mEtDescription.addTextChangedListener(new TextCountWatcher(this));
        mEtDescription.setOnEditorActionListener(new DescriptionEnterListener(this));
        mMaxTextCount = 50;
        if(TextUtils.isEmpty(mDesc)){
            // The counter starts as "0/50", or as the prefilled length, for example "3/50" for
            // "abc"; TextCountWatcher updates it afterwards.
            mTextCountHint.setText("0/" + mMaxTextCount);
        } else {
            mTextCountHint.setText(mDesc.length() + "/" + mMaxTextCount);
        }
        // LengthFilter stops typed or pasted input at mMaxTextCount characters.
        mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxTextCount)});
    }

    /**
     * Stores the screen size as the decode target; onActivityResult reuses mCoverWidth and
     * mCoverHeight when the cover changes. A missing file or null bitmap leaves the cover view as
     * it is.
     */
    private void initCoverView() {
        mCoverWidth = UiUtil.getScreenWidth(this);
        mCoverHeight = UiUtil.getScreenHeight(this);
        if (AppContext.fileExists(mCoverPath)) {
            Bitmap bitmap = AppContext.decodeScaledBitmap(mCoverPath, mCoverWidth, mCoverHeight);
            if (bitmap != null) {
                mCoverBg.setImageBitmap(bitmap);
            }
        }
    }

    private void showEditText(EditText editText) {
        // Showing the keyboard is posted to the edit text; the reference is kept so onDestroy can
        // cancel it.
        mShowSoftInputRunnable = new ShowKeyboardRunnable(this, editText);
        editText.post(mShowSoftInputRunnable);
    }

    public void hideSoftKeyboard(EditText editText) {
        // Hides the keyboard using the edit text's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish:
                // The click event is built and sent before the throttle and validity checks, so
                // every tap is logged with save_local set to "1" or "0".
                ClickEvent clickEvent = new ClickEvent("clk_event")
                        .withObjId("video_release_issue")
                        .withPageId("page_ugc_video_release");
                String saveLocal = isSaveToGallery ? "1" : "0";
                if (!StringUtils.isEmpty("save_local") && !StringUtils.isEmpty(saveLocal)) {
                    clickEvent.params2.put("save_local", saveLocal);
                }
                clickEvent.send();
                // The steps below run only when ClickThrottle allows. Each failed check logs,
                // shows a toast and stops before handlePublish.
                if (mTimeChecker.isIntervalElapsed()) {
                    if (mSynthModel == null) {
                        Logger.e(TAG, "synthModel is null");
                        UiUtil.showToastResId(PublishVideoActivity.this, R.string.has_delete_origin_file);
                        return;
                    }
                    if (!AppContext.fileExists(mSynthModel.getInputFile())) {
                        Logger.e(TAG, "视频源文件被删除");
                        UiUtil.showToastResId(PublishVideoActivity.this, R.string.has_delete_origin_file);
                        return;
                    }
                    ValueRegistry registry = ValueRegistry.getInstance();
                    String outputFile = mSynthModel.getOutputFile();
                    // Looks up a state for the output path in ValueRegistry. An empty path, an
                    // unregistered path or a null entry gives 1092.
                    int synthState = !TextUtils.isEmpty(outputFile) && registry.map.containsKey(outputFile)
                            && registry.map.get(outputFile) != null ? registry.map.get(outputFile).intValue() : 1092;
                    // Only state 546 combined with a missing output file stops here; the entry is
                    // then overwritten with 273 before returning.
                    if (synthState == 546 && !AppContext.fileExists(mSynthModel.getOutputFile())) { // 已经合成成功了，但是用户删掉了合成文件
                        Logger.e(TAG, "已经合成成功了，但是用户删掉了合成文件");
                        ValueRegistry.getInstance().put(273, mSynthModel.getOutputFile());
                        UiUtil.showToastResId(PublishVideoActivity.this, R.string.has_delete_origin_file);
                        return;
                    }
                    if(!ViewUtils.isNetworkAvailable(getApplicationContext())){
                        Logger.e(TAG, "Network is unavailable");
                        UiUtil.showToastResId(this, R.string.network_exception);
                        return;
                    }
                    handlePublish();
                }
                break;
            case R.id.edit_cover:
                if (mSynthModel == null) {
                    Logger.e(TAG, "synthModel is null");
                    UiUtil.showToastResId(PublishVideoActivity.this, R.string.has_delete_origin_file);
                    break;
                }
                // Starts the cover chooser with request code 275, which onActivityResult handles;
                // a null model shows a toast instead.
                Intent intent = new Intent(this, ChooseCoverActivity.class);
                intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_LENGTH", mVideoDuration);
                // ChooseCoverActivity reads the model's files and effect, not the model itself.
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_PATH", mSynthModel.getInputFile());
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_REVERSE_PATH", mSynthModel.getReverseFile());
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_WAV_PATH", mSynthModel.getInputAudioFile());
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT", mSynthModel.getEffect());
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_EFFECT_INPUT", mSynthModel.getEffectInput());
                intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_WIDTH", mVideoWidth);
                intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_HEIGHT", mVideoHeight);
                intent.putExtra("com.ss.android.ugc.live.intent.extra.VIDEO_DIR_PATH", videoDirPath);
                // Passes the current cover position, which is -1 if no cover was ever set.
                intent.putExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", mCoverPos);
                startActivityForResult(intent, 275);
                break;
            case R.id.edit_layout:
                showEditText(mEtDescription);
                break;
            case R.id.close:
                onBackPressed();
                break;
            case R.id.blur:
                hideSoftKeyboard(mEtDescription);
                break;
            case R.id.tv_label:
                jumpWebViewActivity();
                break;
            case R.id.store_to_gallery:
                handleStoreToGallery();
                break;
            case R.id.iv_act_delete:
                // Clears only the topic id and keeps mActivityUrl. With a URL, updateActView keeps
                // the row visible and hides the delete button.
                mActId = "";
                mTvLabel.setText(getResources().getString(R.string.ugc_activity_none));
                updateActView();
                break;
            default:
                break;
        }
    }

    /**
     * The icon is set from the value before it flips: while true the icon is hidden and the flag
     * becomes false, and the reverse happens on the next tap.
     */
    private void handleStoreToGallery() {
        Logger.e(TAG, "handleStoreToGallery : " + isSaveToGallery);
        mStoreToGalleryIcon.setVisibility(isSaveToGallery ? View.GONE : View.VISIBLE);
        isSaveToGallery = !isSaveToGallery;
    }

    /**
     * Does nothing without an activity URL. It appends act_is_new and starts the parsed scheme
     * intent for REQUEST_CODE_UGC_ACT. A null intent from the parser is ignored.
     */
    private void jumpWebViewActivity() {
        if (!TextUtils.isEmpty(mActivityUrl)) {
            UrlBuilder builder = new UrlBuilder(mActivityUrl);
            builder.addParam("act_is_new", mActIsNew);
            Intent intent = SchemeIntentParser.parseSchemeIntent(builder.build());
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE_UGC_ACT);
            }
        }
    }

    /**
     * Snapshots the typed description into mDesc before the background check, so
     * sendUploadVideoEvent later sends exactly this text.
     */
    private void handlePublish() {
        if (mEtDescription != null) {
            mDesc = mEtDescription.getText().toString();
        }
        // The dialog is kept in a public field and is not dismissed in this class.
        mWaitingDialog = LoadingDialog.show(this, getResources().getString(R.string.dialog_msg_update));
        String checkUrl =  UrlHostConstant.auto("/motor/discuss_ugc/check_title/v1/");
        // The title check runs through SubmitTitleCallable with the check_title endpoint; its
        // result is delivered to mHandler tagged HANDLE_MSG_CHECK_TITLE.
        TaskScheduler.getInstance().submit(mHandler, new SubmitTitleCallable(this, checkUrl), HANDLE_MSG_CHECK_TITLE);
    }

    /**
     * A logged-in user proceeds to saving. Otherwise login is launched and onResume continues the
     * flow when the user returns.
     */
    public final void checkUserLoginState() {
        if (AccountManager.getInstance().isLogin()) {
            saveVideoToGallery();
        } else {
            isLogining = true;
            AccountManager.getInstance().launchLoginActivity(this);
            // 防止快速点击过多次数登录界面被多次启动
            mPublishVideo.setClickable(false);
        }
    }

    /**
     * Builds the VideoUploadInfo and routes it by mEnterFrom. Only the final else branch caches it
     * and opens the main UGC tab instead of finishing the editing activities.
     */
    public final void sendUploadVideoEvent() {
        // The upload info carries the WebView cookie string for the API host.
        String cookie = CookieManager.getInstance().getCookie("https://api.example");
        VideoUploadInfo info = new VideoUploadInfo();
        info.setCookie(cookie);
        if (mSynthModel != null) {
            info.setOutputFile(mSynthModel.getOutputFile());
        }
        // The cover position is divided by 1000, so 2500 becomes 2.5.
        info.setPoster((float) (mCoverPos / 1000.0)); //获取视频封面封面
        info.setWidth(mVideoWidth); //获取视频宽度
        info.setHeight(mVideoHeight); //获取视频高度
        // Duration is divided as a float and rounded up, so 15200 becomes 15.2 and then 16, and
        // 15000 stays 15.
        info.setDuration((int) Math.ceil((float) mVideoDuration / 1000)); //获取视频时长
        info.setDesc(mDesc); //获取视频描述
        info.setSeriesId(mSeriesId); //车系Id
        info.setActId(mActId); //话题Id
        info.setCoverPath(mCoverPath);
        info.setSeriesName(mSeriesName);
        info.setActName(mActName);
        info.setVideoType(mVideoType);

        info.setTagId(mTagId);
        info.setCarId(mCarId);
        info.setTagName(mTagName);
        info.setMotorId(mMotorId);

        // host_feed posts event 5 and ugc_video_feed_driver posts event 12, both with upload_type
        // "video".
        if("host_feed".equals(mEnterFrom)){
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", info);
            map.put("upload_type", "video");
            EventBusHelperHolder.getInstance().postEvent(5, map);
            finishUselessActivities();
        }else if("ugc_video_feed_driver".equals(mEnterFrom)){
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", info);
            map.put("upload_type", "video");
            EventBusHelperHolder.getInstance().postEvent(12, map);
            finishUselessActivities();
        }else if("AutoDrivers".equals(mEnterFrom)){
            // Skipped entirely while finishing, so neither the drivers screen nor the cleanup runs
            // in that case. CLEAR_TOP with SINGLE_TOP reuses an existing DriversMainActivity.
            if(!isFinishing()){
                Intent intent = ViewUtils.createIntent("AutoDrivers", "com.ss.android.auto.drivers.DriversMainActivity");
                intent.putExtra("type", "video");
                intent.putExtra("upload_info", info);
                intent.putExtra("series_id", mDriversTalkSeriesId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ViewUtils.startActivity(this, intent);
                finishUselessActivities();
            }
        }else if("host_feed_car_series_video".equals(mEnterFrom)){
            // The two car-series entries and the h5 operation page all post event 10, without an
            // upload_type key.
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", info);
            EventBusHelperHolder.getInstance().postEvent(10, map);
            finishUselessActivities();
        }
        else if("host_h5_feed_car_series_video".equals(mEnterFrom)){
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", info);
            EventBusHelperHolder.getInstance().postEvent(10, map);
            finishUselessActivities();
        }
        else if ("h5_operation_page".equals(mEnterFrom)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("upload_info", info);
            EventBusHelperHolder.getInstance().postEvent(10, map);
            finishUselessActivities();
        }
        else{
            // 缓存视频上传信息
            KeyValueStore.getInstance().put(UPLOAD_VIDEO, info);
            MemoryCacheHelperHolder.getInstance().put(UPLOAD_VIDEO, info);
            AdsAppLauncher.getInstance().startAdsAppActivity("sslocal://main_tab?tab_id=tab_ugc");
        }
    }

    /**
     * Finds the record activity class through the plugin class loader and asks AppManagerHelper to
     * finish the activities above it.
     */
    private void finishUselessActivities() {
        Class videoRecordActivity = null;
        try {
            // The record activity class is loaded through the FenleRen plugin loader. If it is
            // not found, only the stack trace is printed and publishing still completes.
            videoRecordActivity = ViewUtils.getPluginClassLoader("FenleRen").loadClass("com.ss.android.mediaedit.VideoRecordActivity");
            AppManagerHelper.getInstance().finishActivitiesAbove(videoRecordActivity);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only when the output file exists. It passes the output's directory, plus a keep set
     * holding the output path and any cover path, to AppContext.deleteFilesExcept.
     */
    private void clearUselessFile() {
        if (mSynthModel != null && !TextUtils.isEmpty(mSynthModel.getOutputFile())) {
            File outFile = new File(mSynthModel.getOutputFile());
            if (outFile.exists()) {
                String dirPath = outFile.getParent();
                Set<String> filterSet = new HashSet<>();
                filterSet.add(mSynthModel.getOutputFile());
                if (!StringUtils.isEmpty(mCoverPath)) {
                    filterSet.add(mCoverPath);
                }
                AppContext.deleteFilesExcept(dirPath, filterSet);
            }
        }
    }

    private void saveVideoToGallery() {
        // Cleanup runs first, in both branches. Without a gallery save the upload event goes out
        // at once; with one, a dialog appears and SaveFileCallable runs, and its result is
        // delivered to mHandler tagged HANDLE_MSG_SAVE_VIDEO.
        clearUselessFile();
        if (!isSaveToGallery) {
            sendUploadVideoEvent();
        } else {
           mWaitingDialog = LoadingDialog.show(this, getResources().getString(R.string.save_to_gallery));
           TaskScheduler.getInstance().submit(mHandler, new SaveFileCallable(this), HANDLE_MSG_SAVE_VIDEO);
        }
    }

    /**
     * Uses the output file's name, so "/a/b/v.mp4" gives "v.mp4". If building the File throws,
     * such as on a null model or path, a yyyyMMddHHmmss timestamp plus "." and mVideoType is used
     * instead.
     */
    private String getVideoName() {
        String videoName;
        try {
            File videoFile = new File(mSynthModel.getOutputFile());
            videoName = videoFile.getName();
        } catch (Exception e) {
            videoName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "." + mVideoType;
        }
        return videoName;
    }

    /**
     * Places the video under external storage's DCIM/Camera folder, for example
     * ".../DCIM/Camera/v.mp4".
     */
    private String getGalleryFilePath(){
        String videoName = getVideoName();
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/Camera/" + videoName;
    }

    /**
     * Builds paths next to the output: "/a/b/v.mp4" gives "/a/b/mark_v.mp4" here, "/a/b/out_v.mp4"
     * and "/a/b/mark.png" in the next two methods. Each method returns an empty string without a
     * model or output path.
     */
    private String getMarkOriginVideoPath() {
        String videoName;
        if (mSynthModel != null && !TextUtils.isEmpty(mSynthModel.getOutputFile())) {
            File outFile = new File(mSynthModel.getOutputFile());
            videoName = outFile.getParent() + File.separator + "mark_" + outFile.getName();
        } else {
            videoName = "";
        }
        return videoName;
    }

    private String getMarkOutVideoPath() {
        String videoName;
        if (mSynthModel != null && !TextUtils.isEmpty(mSynthModel.getOutputFile())) {
            File outFile = new File(mSynthModel.getOutputFile());
            videoName = outFile.getParent() + File.separator + "out_" + outFile.getName();
        } else {
            videoName = "";
        }
        return videoName;
    }

    private String getMarkImgPath() {
        String videoName;
        if (mSynthModel != null && !TextUtils.isEmpty(mSynthModel.getOutputFile())) {
            File outFile = new File(mSynthModel.getOutputFile());
            videoName = outFile.getParent() + File.separator + "mark.png";
        } else {
            videoName = "";
        }
        return videoName;
    }

    /**
     * Tries the watermark path first. It copies the video_mark.png asset to mark.png, then copies
     * the output to its mark_ copy. Only if both copies succeed does MarkVideoService get all five
     * paths.
     */
    public final void saveFileToMark() {
        String originVideoPath = getMarkOriginVideoPath();
        String outVideoPath = getMarkOutVideoPath();
        String inVideoPath = mSynthModel.getOutputFile();
        String galleryPath = getGalleryFilePath();
        String  markImgPath = getMarkImgPath();
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("video_mark.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        boolean resultCopy = false;
        if (inputStream != null) {
            resultCopy = AppContext.copyStreamToFile(inputStream, markImgPath);
            if (resultCopy) {
                resultCopy = AppContext.copyFile(inVideoPath, originVideoPath);
            }
        }
        if (resultCopy) {
            MarkVideoService.startMarking(getApplicationContext(), originVideoPath, outVideoPath, inVideoPath, galleryPath, markImgPath);
        } else {
            // The fallback copies the unmarked output straight to the gallery path. A failed copy
            // shows nothing.
            boolean succeed = AppContext.copyFile(inVideoPath, galleryPath);
            if(succeed){
                // The media scanner broadcast makes the gallery index the new file before the
                // success toast is shown.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(galleryPath));
                intent.setData(uri);
                sendBroadcast(intent);
                ToastUtils.showToastSafely(getApplicationContext(),getString(R.string.save_video_ok_location));
            }
        }
    }

    //===================================键盘的显示与隐藏方法==================================================

    private void monitorSoftKeyBoardHeight(View rootView, int statusBarHeight) {
        // The listener gets the root view and status bar height, and is registered on mRootView's
        // tree so it runs on every global layout pass.
        KeyboardLayoutListener listener = new KeyboardLayoutListener(this, rootView, statusBarHeight);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Called with a keyboard height change. It hides the topic row completely and shows the blur
     * overlay, and tapping the overlay hides the keyboard through onClick. The cover stops taking
     * clicks while typing.
     */
    public final void onShowKeyBoard (int heightDifference) {
        startTranslateYupAnimation(heightDifference);
        mActLayout.setVisibility(View.GONE);
        mBlur.setVisibility(View.VISIBLE);
        mCoverBg.setClickable(false);
    }

    private void startTranslateYupAnimation(int heightDifference){
        // The runnable receives only this activity and is kept in a field so onDestroy can remove
        // it.
        mUpAnimaRunnable = new KeyboardAvoidRunnable(this);
        //这个mUpAnimaRunnable执行的时候，mEditLayout已经被布局完毕
        mEditLayout.post(mUpAnimaRunnable);
    }

    /**
     * Restores the topic row through updateActView rather than setting VISIBLE, so entry-source
     * and topic rules still apply.
     */
    public final void onHideKeyBoard(int hideKeyBoadHeight) {
        startTranslateYdownAnimation(hideKeyBoadHeight);
        updateActView();
        mBlur.setVisibility(View.GONE);
        mCoverBg.setClickable(true);
    }

    private void startTranslateYdownAnimation(int hideKeyBoadHeight){

        // Kept in a field so onDestroy can remove it if it is still pending.
        mDownAnimaRunnable = new EditLayoutResizeRunnable(this);
        mEditLayout.post(mDownAnimaRunnable);
    }

    /**
     * Reads the status_bar_height resource id from the internal R$dimen class by reflection and
     * resolves it to pixels. Any failure returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen cover is accepted only if its file exists; then the path and position are
        // replaced and the bitmap is decoded again at the stored size. A missing file gives a
        // toast, and null data changes nothing.
        if (requestCode == 275) {
            Logger.e(TAG, "获取到封面选择结果");
            if (data != null) {
                String path = data.getStringExtra("com.ss.android.ugc.live.intent.extra.VIDEO_THUMB");
                int posTime = data.getIntExtra("com.ss.android.ugc.live.intent.extra.EXTRA_VIDEO_POSTER", 0);
                if (AppContext.fileExists(path)) {
                    mCoverPath = path;
                    mCoverPos = posTime;
                    Bitmap bitmap = AppContext.decodeScaledBitmap(mCoverPath, mCoverWidth, mCoverHeight);
                    if (bitmap != null) {
                        mCoverBg.setImageBitmap(bitmap);
                    }
                } else {
                    UiUtil.showToastResId(PublishVideoActivity.this, R.string.choose_select_thumb_fail);
                }
            }
        } else if (requestCode == REQUEST_CODE_UGC_ACT) {
            // A null result changes nothing. An empty is_new falls back to "false", and
            // updateActView then re-evaluates the row with the new id.
            if(data != null){
                mActId = data.getStringExtra("act_id");
                mActName = data.getStringExtra("name");
                mActIsNew = data.getStringExtra("is_new");
                if (TextUtils.isEmpty(mActIsNew)) {
                    mActIsNew = "false";
                }
                mTvLabel.setText(mActName);
                updateActView();
            }
        }else if(requestCode == REQUEST_CODE_CHOOSE_SERIES){
            // Replaces the series fields even when some returned extras are null, then rebuilds
            // the row, which hides itself if the name is empty.
            if(data != null){
                mSeriesId = data.getStringExtra("series_choose_series_id");
                mSeriesName = data.getStringExtra("series_choose_series_name");
                mBrandIcon = data.getStringExtra("series_choose_series_icon");
                initSeriesView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes each posted runnable that is still pending so none of them runs after the
        // activity is destroyed, then clears the fields.
        super.onDestroy();
        if (mUpAnimaRunnable != null) {
            mEditLayout.removeCallbacks(mUpAnimaRunnable);
            mUpAnimaRunnable = null;
        }
        if (mDownAnimaRunnable != null) {
            mEditLayout.removeCallbacks(mDownAnimaRunnable);
            mDownAnimaRunnable = null;
        }
        if (mShowSoftInputRunnable != null) {
            mEtDescription.removeCallbacks(mShowSoftInputRunnable);
            mShowSoftInputRunnable = null;
        }
    }
}
