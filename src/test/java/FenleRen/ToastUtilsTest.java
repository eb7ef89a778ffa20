/*
 * Checks ToastUtils.showToastSafely under Robolectric: an empty text shows no toast, and text sent
 * from a worker thread shows once the main looper runs.
 */
package FenleRen;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void toastFromWorkerThreadReachesMainThreadAndEmptyTextShowsNone() throws Exception {
        ToastUtils.showToastSafely(RuntimeEnvironment.getApplication(), "");
        assertNull(ShadowToast.getLatestToast());

        Thread worker = new Thread(() -> ToastUtils.showToastSafely(RuntimeEnvironment.getApplication(), "done"));
        worker.start();
        worker.join();
        // join only ends the worker; the toast appears after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", ShadowToast.getTextOfLatestToast());
    }
}
