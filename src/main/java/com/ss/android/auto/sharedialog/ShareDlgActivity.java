/*
 * Shows a dialog-style activity with two horizontal lists, one of share targets and one of action
 * items, and leaves out share targets whose platform is unavailable on the device. start() stores
 * the two callbacks in static fields and launches the activity with the models as parcelable
 * extras. onCreate rebuilds state from the saved bundle, lets intent extras override it, filters
 * the targets, then wires up the adapters, click listeners and, when needed, a broadcast receiver
 * for share results. onDestroy clears the static callbacks and the receiver, and
 * onSaveInstanceState writes the same keys that onCreate reads.
 */
package com.ss.android.auto.sharedialog;

import FenleRen.AppUtils;
import FenleRen.ItemAdapter;
import FenleRen.ItemCollection;
import FenleRen.MiuiUtils;
import FenleRen.PluginActivity;
import FenleRen.PreDrawAnimStarter;
import FenleRen.ShareActionHandler;
import FenleRen.ShareActionListener;
import FenleRen.ShareCancelClickListener;
import FenleRen.ShareConditionalActionListener;
import FenleRen.ShareIconPreloader;
import FenleRen.ShareManager;
import FenleRen.ShareMomentsClickListener;
import FenleRen.ShareQqClickListener;
import FenleRen.ShareResultCallback;
import FenleRen.ShareResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class ShareDlgActivity extends PluginActivity {
    /**
     * These callbacks are static, so they outlive any one activity instance and can be read
     * through the static getters by code outside the activity. start() sets them and onDestroy()
     * nulls them.
     */
    private static ShareResultCallback actionCallback;
    private static ShareActionHandler shareCallback;
    private ArrayList<DialogModel> actionModels = new ArrayList<>();
    private boolean lightStatusBar;
    private String preloadImageUrl;
    private String reportExtraParams;
    private ArrayList<DialogModel> shareModels = new ArrayList<>();
    private ShareResultReceiver shareResultReceiver;
    private boolean showTitleLayout = true;

    public static ShareActionHandler getShareCallback() {
        return shareCallback;
    }

    /**
     * A static accessor that takes the instance, so other classes can read the private report
     * params without a field reference; the value is null whenever the extra or saved string was
     * absent.
     */
    public static String getReportExtraParams(ShareDlgActivity shareDlgActivity) {
        return shareDlgActivity.reportExtraParams;
    }

    public static ShareResultCallback getActionCallback() {
        return actionCallback;
    }

    /**
     * Launches the dialog with the given share models, no action models, status bar and title
     * flags both false, and empty report params. With showTitleLayout false the title layout is
     * hidden.
     */
    public static void start(Context context, ArrayList<DialogModel> arrayList, ShareActionHandler shareActionHandler, ShareResultCallback shareResultCallback) {
        shareCallback = shareActionHandler;
        actionCallback = shareResultCallback;
        Intent intent = new Intent();
        // A new task lets start() be called with a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra("p_share_models", arrayList);
        intent.putParcelableArrayListExtra("p_action_models", null);
        if (!TextUtils.isEmpty(null)) {
            intent.putExtra("p_preload_image_url", (String) null);
        }
        intent.putExtra("p_light_status_bar", false);
        intent.putExtra("p_show_title_layout", false);
        intent.putExtra("p_on_share_click_report_extra_params", "");
        intent.setClass(context, ShareDlgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing 0 and 0 turns off the window animation, so the dialog's own pre-draw animation
        // is the only one seen; onPause does the same for leaving.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_plugin_dialog);
        // A non-null bundle means the activity is being recreated, so the lists are refilled from
        // the saved state written by onSaveInstanceState.
        if (bundle != null) {
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("p_share_models");
            if (parcelableArrayList != null) {
                this.shareModels.addAll(parcelableArrayList);
            }
            ArrayList parcelableArrayList2 = bundle.getParcelableArrayList("p_action_models");
            if (parcelableArrayList2 != null) {
                this.actionModels.addAll(parcelableArrayList2);
            }
            // Values from the saved state are read first. Any extra present in the launch intent
            // then overwrites the models, the URL, the title flag and the report params.
            this.preloadImageUrl = bundle.getString("p_preload_image_url");
            if (!TextUtils.isEmpty(this.preloadImageUrl)) {
                AppUtils.ensureInitialized();
                ShareIconPreloader.preloadShareIcon(this.preloadImageUrl);
            }
            this.lightStatusBar = bundle.getBoolean("p_light_status_bar");
            this.showTitleLayout = bundle.getBoolean("p_show_title_layout");
            this.reportExtraParams = bundle.getString("p_on_share_click_report_extra_params");
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                ArrayList parcelableArrayList3 = extras.getParcelableArrayList("p_share_models");
                if (parcelableArrayList3 != null) {
                    this.shareModels.clear();
                    this.shareModels.addAll(parcelableArrayList3);
                }
                ArrayList parcelableArrayList4 = extras.getParcelableArrayList("p_action_models");
                if (parcelableArrayList4 != null) {
                    this.actionModels.clear();
                    this.actionModels.addAll(parcelableArrayList4);
                }
                // If the intent carries extras but no URL, getString returns null and replaces any
                // URL restored from the bundle.
                this.preloadImageUrl = extras.getString("p_preload_image_url");
                if (!TextUtils.isEmpty(this.preloadImageUrl)) {
                    AppUtils.ensureInitialized();
                    ShareIconPreloader.preloadShareIcon(this.preloadImageUrl);
                }
                // getBoolean without a default returns false when the key is missing, so an intent
                // that has extras but no title flag hides the title, even though the field starts
                // as true.
                this.showTitleLayout = extras.getBoolean("p_show_title_layout");
                this.reportExtraParams = extras.getString("p_on_share_click_report_extra_params");
            }
        }
        // Drop share targets whose platform is not available on this device
        Iterator<DialogModel> modelIterator = this.shareModels.iterator();
        while (modelIterator.hasNext()) {
            boolean supported;
            // Types 1 and 2 both depend on isWxShareAvailable, 3 on isQqSupported, 4 on
            // isQzoneSupported and 8 on isSinaWeiboSupported. Any other type is kept unchecked;
            // for example, a list of types 1, 5, 8 on a device where only the type-8 check fails
            // becomes 1, 5.
            switch (modelIterator.next().mItemType) {
                case 1:
                case 2:
                    AppUtils.ensureInitialized();
                    supported = ShareManager.getInstance().isWxShareAvailable();
                    break;
                case 3:
                    AppUtils.ensureInitialized();
                    supported = ShareManager.getInstance().isQqSupported();
                    break;
                case 4:
                    AppUtils.ensureInitialized();
                    supported = ShareManager.getInstance().isQzoneSupported();
                    break;
                case 8:
                    AppUtils.ensureInitialized();
                    supported = ShareManager.getInstance().isSinaWeiboSupported();
                    break;
                default:
                    supported = true;
                    break;
            }
            if (!supported) {
                // Removing through the iterator is required here; calling shareModels.remove
                // inside the loop would make the next call to next() throw
                // ConcurrentModificationException.
                modelIterator.remove();
            }
        }
        findViewById(R.id.title_layout).setVisibility(this.showTitleLayout ? View.VISIBLE : View.GONE);
        View dialogLayout = findViewById(R.id.dialog_layout);
        dialogLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimStarter(dialogLayout));
        ((FrameLayout) findViewById(R.id.close_button)).setOnClickListener(new ShareCancelClickListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.share_recyclerview);
        // An empty share list hides its RecyclerView, but an adapter is still created and set on
        // it below.
        if (this.shareModels.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemAdapter itemAdapter = new ItemAdapter(recyclerView, new ItemCollection().addModels(this.shareModels));
        // The click listener is set on the adapter after construction and before setAdapter, so it
        // is in place before any item can be clicked.
        itemAdapter.itemClickListener = new ShareConditionalActionListener(this, itemAdapter);
        recyclerView.setAdapter(itemAdapter);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.action_recyclerview);
        // The divider stays at its layout default only when both lists are non-empty. For example,
        // 2 share and 0 action models hides it, as does 0 share and 3 action models.
        if (this.actionModels.size() == 0) {
            findViewById(R.id.recycler_divide_line).setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
        } else {
            if (this.shareModels.size() == 0) {
                findViewById(R.id.recycler_divide_line).setVisibility(View.GONE);
            }
            recyclerView2.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        ItemAdapter itemAdapter2 = new ItemAdapter(recyclerView2, new ItemCollection().addModels(this.actionModels));
        itemAdapter2.itemClickListener = new ShareActionListener(this, itemAdapter2);
        recyclerView2.setAdapter(itemAdapter2);
        ((TextView) findViewById(R.id.cancel_button)).setOnClickListener(new ShareMomentsClickListener(this));
        findViewById(R.id.outside_layout).setOnClickListener(new ShareQqClickListener(this));
        // Listen for host share results only when a platform share target exists and a callback is set
        boolean needsReceiver = false;
        Iterator<DialogModel> shareIterator = this.shareModels.iterator();
        // Stops at the first share model of type 1, 2, 3, 4 or 8 while actionCallback is set. If
        // actionCallback is null the condition never holds, so no receiver is registered whatever
        // the list holds.
        while (true) {
            if (shareIterator.hasNext()) {
                DialogModel next = shareIterator.next();
                if (((next.mItemType == 2 || next.mItemType == 1 || next.mItemType == 3 || next.mItemType == 4 || next.mItemType == 8) && actionCallback != null)) {
                    needsReceiver = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (needsReceiver) {
            // The receiver listens for the "host_share_result_action" broadcast and is
            // unregistered in onDestroy; the field stays null when no receiver was needed.
            this.shareResultReceiver = new ShareResultReceiver(this);
            IntentFilter intentFilter = new IntentFilter("host_share_result_action");
            registerReceiver(this.shareResultReceiver, intentFilter);
        }
        if (getIntent() != null) {
            // This is read from the intent after the saved-state value, defaulting to false, so
            // the intent always decides the status bar style when an intent exists.
            this.lightStatusBar = getIntent().getBooleanExtra("p_light_status_bar", false);
        }
        // setStatusBarColor and the system UI visibility bit used here need API 23 or higher, so
        // older devices keep their default status bar.
        if (this.lightStatusBar && Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dlg_status_bar_bg));
            getWindow().addFlags(Integer.MIN_VALUE);
            int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing into the current visibility keeps every flag already set and only adds this
            // one bit.
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility | 8192);
            if (MiuiUtils.isMiui()) {
                MiuiUtils.setDarkStatusBar(getWindow());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelableArrayList("p_share_models", this.shareModels);
        bundle.putParcelableArrayList("p_action_models", this.actionModels);
        if (!TextUtils.isEmpty(this.preloadImageUrl)) {
            bundle.putString("p_preload_image_url", this.preloadImageUrl);
        }
        bundle.putBoolean("p_light_status_bar", this.lightStatusBar);
        bundle.putBoolean("p_show_title_layout", this.showTitleLayout);
        bundle.putString("p_on_share_click_report_extra_params", this.reportExtraParams);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the static callbacks releases whatever objects start() was given once this
        // activity is destroyed.
        shareCallback = null;
        actionCallback = null;
        if (this.shareResultReceiver != null) {
            // Any exception from unregisterReceiver is printed and otherwise ignored, and the
            // field is then nulled, so onDestroy always finishes.
            try {
                unregisterReceiver(this.shareResultReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.shareResultReceiver = null;
        }
    }
}
