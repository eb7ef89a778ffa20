/*
 * Process-wide setup for the plugin app. onCreate stores the application and its context in static
 * holders, configures the background executor, builds Fresco's disk and memory caches, registers
 * UI and plugin hooks, may start a config fetch, and injects page and demand id mappings for event
 * stats. createEvent turns an EventWrapper into a StatEvent with string params. onTrimMemory
 * forwards memory pressure to the same MemoryTrimRegistry that Fresco is configured with. Order in
 * onCreate matters, because later steps read the static holders filled at its start.
 */
package com.ss.android.auto.ugc.video;

import FenleRen.AppContextHolder;
import FenleRen.AppContext;
import FenleRen.AppUtils;
import FenleRen.AppForegroundChecker;
import FenleRen.BaseAppDataManager;
import FenleRen.EventReportHookImpl;
import FenleRen.ExecutorConfig;
import FenleRen.HardCodeConfig;
import FenleRen.HardCodeConfigFetcher;
import FenleRen.HardCodeConfigHolder;
import FenleRen.ImageLoaderInitializer;
import FenleRen.MemoryCacheParamsSupplier;
import FenleRen.MemoryTrimRegistry;
import FenleRen.NamedThreadFactory;
import FenleRen.NeverNightMode;
import FenleRen.PluginStateManager;
import FenleRen.PluginUgcStateImpl;
import FenleRen.PlaceholderListenerImpl;
import FenleRen.Placeholder;
import FenleRen.ResourceBootstrap;
import FenleRen.ShareIconPreloader;
import FenleRen.StaticResourceHookImpl;
import FenleRen.StatEvent;
import FenleRen.TaskScheduler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.ies.uikit.dialog.AlertDialog;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.squareup.okhttp.OkHttpClient;
import com.ss.android.auto.repluginprovidedjar.coordinator.plugincoordinator.PluginCoordinatorSet;
import com.ss.android.event.ActivityLifeCycler;
import com.ss.android.event.BasicEventHook;
import com.ss.android.event.DemandIdMapping;
import com.ss.android.event.EventWrapper;
import com.ss.android.event.PageMapping;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;
import com.ss.android.mediaedit.CutVideoActivity;
import com.ss.android.mediaedit.MediaChooserActivity;
import com.ss.android.mediaedit.VideoProcessActivity;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.mediaedit.VideoRecordActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoApplication extends Application {

	/**
	 * Set first in onCreate, before super.onCreate, so it is non-null when the context holder is
	 * filled through it.
	 */
	private static VideoApplication instance;

	/**
	 * Public entry for conversion that delegates to convertWrapper, so it returns null for a null
	 * wrapper or for one without an event name.
	 */
	public static StatEvent createEvent(EventWrapper eventWrapper) {
		return convertWrapper(eventWrapper);
	}

	@Override
	public void onCreate() {
		File file = null;
		instance = this;
		super.onCreate();

		if (this == null) {
			throw new NullPointerException("context can't be null");
		}
		AppContext.context = getApplicationContext();
		ShareIconPreloader imagePreloader = new ShareIconPreloader();

		AppUtils.displayMetrics = getResources().getDisplayMetrics();
		AppUtils.imagePreloader = imagePreloader;
		
		AppContextHolder.getInstance().context = instance.getApplicationContext();
		
		// background executor for the task scheduler
		ExecutorConfig config = new ExecutorConfig();
        Executor executor = Executors.newCachedThreadPool(new NamedThreadFactory("application background threads"));
        // A cached pool creates threads on demand and reuses idle ones, so the number of
        // concurrent tasks is not capped.
        config.executor = executor == null ? TaskScheduler.getDefaultExecutor() : executor;
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.executor = config.executor;
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper);
        scheduler.initialized = true;
        
        // Fresco initializer
        final OkHttpClient mOkHttpClient = new OkHttpClient();
    	DiskCacheConfig.Builder diskConfigBuilder = DiskCacheConfig.newBuilder(this);
        // put the picture cache under the app's external cache dir when storage is usable
        if (AppUtils.isExternalStorageMounted() && AppUtils.isExternalStorageWritable()) {
            File cacheDir;
            if (AppUtils.isExternalStorageMounted() && AppUtils.isExternalStorageWritable()) {
                // Example: for package com.example this yields the external storage root plus
                // /Android/data/com.example/cache, and the picture directory below it is that path
                // plus /picture.
                String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                        + AppContextHolder.getInstance().context.getPackageName() + "/cache";
                cacheDir = new File(path);
                AppContext.mkdirs(cacheDir.getPath());
                Logger.d("file_path", "cache path:" + cacheDir.getAbsolutePath());
            } else {
                cacheDir = null;
            }
            file = new File(cacheDir, "picture");
            AppContext.mkdirs(file.getPath());
            Logger.d("file_path", "picture cache path:" + file.getAbsolutePath());
        }
        // Without usable external storage, Fresco keeps its default base dir, the app's cache dir.
        if (file != null) {
            diskConfigBuilder.setBaseDirectoryPathSupplier(Suppliers.of(file));
        }
        // Fresco keeps its disk cache in a frescocache subfolder of the base directory, e.g.
        // .../cache/picture/frescocache when external storage is usable.
        diskConfigBuilder.setBaseDirectoryName("frescocache");
        // With the no-op registry, disk trim events never shrink this cache; only memory trims go
        // through MemoryTrimRegistry.
        diskConfigBuilder.setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance());
        DiskCacheConfig diskCacheConfig = diskConfigBuilder.build();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Memory cache parameters come from MemoryCacheParamsSupplier, built on the
        // ActivityManager. The trim registry is the same singleton that onTrimMemory calls, and
        // downsampling lets large images be decoded at a reduced size.
        ImagePipelineConfig pipelineConfig = ImagePipelineConfig.newBuilder(this.getApplicationContext())
        		.setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(am))
        		.setMemoryTrimmableRegistry(MemoryTrimRegistry.getInstance())
        		.setMainDiskCacheConfig(diskCacheConfig)
        		.setDownsampleEnabled(true)
        		.build();
		// The pipeline config has to be fully built before it is handed to Fresco.
		Fresco.initialize(this.getApplicationContext(), pipelineConfig);

        AlertDialog.setNightMode(new NeverNightMode());

        AppUtils.placeholder = new Placeholder();

        new PlaceholderListenerImpl();
        new ResourceBootstrap();

        ImageLoaderInitializer.initialize(getApplicationContext());

        PluginCoordinatorSet.putCoordinatorInterface("plugin_ugc_coordinator_pluginugcstate",new PluginUgcStateImpl());

        PluginStateManager pluginStateManager = PluginStateManager.getInstance();
        // The ready callback runs only if a plugin state is already installed. Any Throwable it
        // raises is printed and swallowed, so application startup continues.
        if(pluginStateManager.pluginState != null){
            try{
                pluginStateManager.pluginState.onPluginReady("FenleRen");
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

        // The hooks are set first, so the "page_launch" stats that init records reach the static
        // resource store.
		BasicEventHook.setEventReportHook(new EventReportHookImpl());
		BasicEventHook.setStaticResHook(new StaticResourceHookImpl());
        ActivityLifeCycler.init(this);
        // When the config holds no JSON, the DouYin mapping version decides what happens. With no
        // version, both hard-code flags are turned off; otherwise a plain background thread
        // fetches the config for that version while onCreate continues.
        HardCodeConfig config1 = HardCodeConfigHolder.getConfig();
        if (TextUtils.isEmpty(config1.json)) {
            String douYinMappingVersion = BaseAppDataManager.getInstance().getDouyinMappingVersion();
            Logger.e("UseHardCodeManager", "DouYinMappingVersion: " + douYinMappingVersion );
            if (TextUtils.isEmpty(douYinMappingVersion)) {
                 config1.useHardCode = false;
                 config1.useSyntheticHardCode = false;
            } else {
                HardCodeConfigFetcher fetcher = new HardCodeConfigFetcher(config1, douYinMappingVersion);
                new Thread(fetcher).start();
            }
        }

        // Maps each activity's canonical class name to the page name used in stats. Two publish
        // activities share page_ugc_video_release, and activities not listed get no entry.
        HashMap<String, String> pageMaps = new HashMap<>();
        pageMaps.put(VideoRecordActivity.class.getCanonicalName(), "page_ugc_video_play");
        pageMaps.put(VideoProcessActivity.class.getCanonicalName(), "page_ugc_video_edit");
        pageMaps.put(CutVideoActivity.class.getCanonicalName(), "page_ugc_video_cut");
        pageMaps.put(ChooseOnlineMusicActivity.class.getCanonicalName(), "page_ugc_music_list");
        pageMaps.put(PublishVideoActivity.class.getCanonicalName(), "page_ugc_video_release");
        pageMaps.put(ChooseCoverActivity.class.getCanonicalName(), "page_ugc_cover_selected");
        pageMaps.put(VideoPublishEditActivity.class.getCanonicalName(), "page_ugc_video_release");
        pageMaps.put(MediaChooserActivity.class.getCanonicalName(), "page_local_photo_list");
        PageMapping.injectMapping(pageMaps);

        // Only two activities get a demand id, both with the same value; the keys are canonical
        // class names, matching the page map above.
        HashMap<String, String> pageDemandMaps = new HashMap<>();
        pageDemandMaps.put(VideoPublishEditActivity.class.getCanonicalName(), "100697");
        pageDemandMaps.put(MediaChooserActivity.class.getCanonicalName(), "100697");
        DemandIdMapping.injectMapping(pageDemandMaps);
	}

	/**
	 * Converts an event wrapper into a stat event; null when the wrapper has no event name.
	 */
	private static StatEvent convertWrapper(EventWrapper eventWrapper) {
		StatEvent result = null;
		if (eventWrapper == null || TextUtils.isEmpty(eventWrapper.getEventName())) {
			return result;
		}

		result = new StatEvent(eventWrapper.getEventName());
		// Each value is read with getString, which turns numbers and booleans into strings, e.g.
		// {"count": 3} becomes count="3". A JSONException stops the copy, but the event is still
		// returned with the keys copied before it.
		JSONObject jsonObject = eventWrapper.getParamJson();
		if (jsonObject != null) {
			try {
				Iterator keys = jsonObject.keys();
				if (keys != null) {
					while (keys.hasNext()) {
						String key = (String) keys.next();
						String value = jsonObject.getString(key);
						result.params.put(key, value);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
    @Override
    public void onTrimMemory(int level) {
    	super.onTrimMemory(level);
    	// Running-level trims act only while the app is in the foreground: MODERATE maps to the
    	// low-memory trim and LOW to the near-heap-limit trim. TRIM_MEMORY_RUNNING_CRITICAL and
    	// the other levels do nothing here.
    	if (AppForegroundChecker.isAppInForeground(this)) {
	    	if (Application.TRIM_MEMORY_RUNNING_MODERATE == level) {
	    		MemoryTrimRegistry.getInstance().trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
	    	} else if (Application.TRIM_MEMORY_RUNNING_LOW == level) {
	    		MemoryTrimRegistry.getInstance().trimAll(MemoryTrimType.OnCloseToDalvikHeapLimit);
	    	}
    	}
    	// TRIM_MEMORY_BACKGROUND is checked whatever the foreground state. Its value differs from
    	// the running levels, so at most one trimAll runs per call.
    	if (Application.TRIM_MEMORY_BACKGROUND == level) {
	    	MemoryTrimRegistry.getInstance().trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
    	}
    }
}
