/*
 * Checks what VideoApplication sets up when it is created, and the launcher screen. The first test
 * reruns onCreate with external storage mounted. It then follows the effects through the static
 * context holders, the task scheduler, Fresco's disk and memory caches, the plugin coordinator
 * set, the page and demand mappings and the event hook into HostAppLog. The second test starts
 * StubServer, clears the hard-code config and polls until the settings fetch started by onCreate
 * has filled it. The third test opens MainActivity and follows where its two buttons lead.
 */
package com.ss.android.auto.ugc.video;

import FenleRen.AppContext;
import FenleRen.AppContextHolder;
import FenleRen.HardCodeConfig;
import FenleRen.HardCodeConfigHolder;
import FenleRen.PluginUgcStateImpl;
import FenleRen.TaskScheduler;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.ss.android.auto.repluginprovidedjar.coordinator.plugincoordinator.PluginCoordinatorSet;
import com.ss.android.event.DemandIdMapping;
import com.ss.android.event.EventWrapper;
import com.ss.android.event.PageMapping;
import com.ss.android.mediaedit.MediaChooserActivity;
import com.ss.android.mediaedit.VideoPublishEditActivity;
import com.ss.android.mediaedit.VideoRecordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.ExecutorService;

import standin.host.HostAppLog;
import standin.host.HostPluginState;
import standin.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoApplicationTest {

    @Test
    public void onCreateSetsUpStaticsSchedulerImagesPluginStateHooksAndMappings() throws Exception {
        // Robolectric has started the application with no card; here it starts with one mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // Both static collections are emptied so the entries asserted below can only have come
        // from this onCreate call.
        PluginCoordinatorSet.coordinators.clear();
        HostPluginState.readyPlugins.clear();
        app.onCreate();
        assertSame(app, AppContext.context);
        assertSame(app, AppContextHolder.getInstance().context);
        assertTrue(TaskScheduler.getInstance().initialized);
        // The executor's thread name shows the scheduler runs tasks on its own named pool.
        // submit(...).get() blocks until the task has run there.
        String thread = ((ExecutorService) TaskScheduler.getInstance().executor)
                .submit(() -> Thread.currentThread().getName()).get();
        assertTrue(thread.startsWith("application background threads-"));

        // Fresco's disk cache lies under the external cache folder; its memory caches obey onTrimMemory.
        ImagePipelineFactory images = ImagePipelineFactory.getInstance();
        // One insert makes the main disk cache write to its directory, so the path check that
        // follows finds the folder on disk.
        images.getMainFileCache().insert(new SimpleCacheKey("k"), out -> out.write(1));
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + app.getPackageName() + "/cache/picture/frescocache").isDirectory());
        CountingMemoryCache<?, CloseableImage> bitmaps = images.getBitmapCountingMemoryCache();
        CloseableStaticBitmap image = new CloseableStaticBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0);
        ((CountingMemoryCache) bitmaps).cache(new SimpleCacheKey("b"), CloseableReference.of(image)).close();
        assertEquals(1, bitmaps.getCount());
        // The trim level must reach Fresco's memory caches through the application's onTrimMemory,
        // dropping the count from 1 to 0.
        app.onTrimMemory(Application.TRIM_MEMORY_RUNNING_MODERATE);
        assertEquals(0, bitmaps.getCount());

        // onCreate is expected to register the UGC plugin state under this key and mark the
        // application as initialised.
        assertTrue(((PluginUgcStateImpl) PluginCoordinatorSet.coordinators
                .get("plugin_ugc_coordinator_pluginugcstate")).isApplicationInit());
        assertTrue(HostPluginState.readyPlugins.contains("FenleRen"));
        // Both mappings are keyed by an activity's canonical class name.
        assertEquals("page_ugc_video_release", PageMapping.getPageId(VideoPublishEditActivity.class.getCanonicalName()));
        assertEquals("100697", DemandIdMapping.getDemandId(MediaChooserActivity.class.getCanonicalName()));

        // An event reported through the hook reaches the host log with its values as strings.
        new EventWrapper("test_event", "page_x").setStayTime(1500).report();
        // The last host log event is the one just reported. stay_time went in as the number 1500
        // and must arrive as the string "1500".
        JSONObject params = HostAppLog.events.get(HostAppLog.events.size() - 1).params;
        assertEquals("page_x", params.get("page_id"));
        assertEquals("1500", params.get("stay_time"));
        // An event with a null name produces no host event, so createEvent returns null.
        assertNull(VideoApplication.createEvent(new EventWrapper(null, "page_x")));
    }

    @Test
    public void startFetchesTheSettingsWithTheHostsMappingVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HardCodeConfig config = HardCodeConfigHolder.getConfig();
        // start returns the server's base URL, which the logged request must begin with.
        String server = StubServer.start();
        // Clearing json lets the poll below detect when the fetched settings land. Both flags
        // start true, so finding them false proves the response was applied.
        config.json = null;
        config.useHardCode = config.useSyntheticHardCode = true;
        app.onCreate();
        // Polls up to 500 times at 10 ms, about 5 s in all, because the fetch runs off the test
        // thread.
        for (int i = 0; i < 500 && config.json == null; i++) {
            Thread.sleep(10);
        }
        // The server's settings turn both flags off.
        assertEquals(0, new JSONObject(config.json).getInt("use_hardcode"));
        assertFalse(config.useHardCode || config.useSyntheticHardCode);
        // The host network helper logs each request as method, URL and status, and its first entry
        // is this settings fetch.
        String request = ShadowLog.getLogsForTag("HostNetworkUtils").get(0).msg;
        assertTrue(request, request.startsWith("GET " + server + "/app/v1/settings/?device_platform=android&"));
        // The request must end with version_code=1.0 as its last parameter and report status 200.
        assertTrue(request, request.endsWith("&version_code=1.0 -> 200"));
    }

    @Test
    public void launcherToastsAndItsButtonsOpenTheRecorderAndTheShareTest() {
        // setup() runs create through resume, so the toast the launcher shows at start is already
        // recorded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("哈哈哈6", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_start_camera).performClick();
        // getNextStartedActivity consumes the recorded start, so the next check sees only the
        // share button's start.
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.share_dialog).performClick();
        assertEquals(ShareTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
