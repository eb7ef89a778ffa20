/*
 * Runs a video marking job in the background: startMarking packs the source, output, fallback,
 * gallery and overlay-image paths into an intent, and onHandleIntent, run by IntentService on its
 * worker thread, renders the image onto the video through MarkManager, copies either the marked
 * result or the unmarked original to the gallery path, and then removes the temporary files. The
 * service registers itself as MarkManager's status listener when it is constructed and clears that
 * listener in onDestroy, so progress and error callbacks reach it only while an instance exists.
 */
package com.ss.android.mediaedit;

import FenleRen.AppContext;
import FenleRen.HardCodeConfigHolder;
import FenleRen.StatusListener;
import FenleRen.ToastUtils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.common.utility.Logger;
import com.ss.android.medialib.MarkManager;

import java.io.File;

public class MarkVideoService extends IntentService implements StatusListener
{
    public MarkVideoService()
    {
        super("MarkVideoService");
        // Registering before any intent is handled lets the render started in onHandleIntent
        // report to this instance.
        MarkManager.setMarkListener(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing the listener keeps MarkManager from calling into a destroyed service.
        MarkManager.setMarkListener(null);
    }

    public static void startMarking(Context context, String markOriginPath, String markOutPath, String originPath, String galleryPath, String markImagePath)
    {
        Intent intent = new Intent(context, MarkVideoService.class);
        intent.setAction("com.ss.android.mediaedit.action.MARK");
        intent.putExtra("com.ss.android.mediaedit.extra.MARK_ORIGIN_PATH", markOriginPath);
        intent.putExtra("com.ss.android.mediaedit.extra.MARK_OUT_PATH", markOutPath);
        intent.putExtra("com.ss.android.mediaedit.extra.ORIGIN_PATH", originPath);
        intent.putExtra("com.ss.android.mediaedit.extra.GALLERY_PATH", galleryPath);
        intent.putExtra("com.ss.android.mediaedit.extra.MARK_IMG_PATH", markImagePath);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if ((intent != null) && ("com.ss.android.mediaedit.action.MARK".equals(intent.getAction())))
        {
            String markOriginPath = intent.getStringExtra("com.ss.android.mediaedit.extra.MARK_ORIGIN_PATH");
            String markOutPath = intent.getStringExtra("com.ss.android.mediaedit.extra.MARK_OUT_PATH");
            String galleryPath = intent.getStringExtra("com.ss.android.mediaedit.extra.GALLERY_PATH");
            String originPath = intent.getStringExtra("com.ss.android.mediaedit.extra.ORIGIN_PATH");
            String markImagePath = intent.getStringExtra("com.ss.android.mediaedit.extra.MARK_IMG_PATH");
            // synMarkRender takes an array of overlay images, and this job always passes exactly
            // one.
            String[] imagePaths = new String[1];
            imagePaths[0] = markImagePath;

            long startTime = System.currentTimeMillis();

            MarkManager.prepare();
            // Hardware encoding is requested when the config sets useHardCode.
            int ret = MarkManager.synMarkRender(markOriginPath, imagePaths, markOutPath, HardCodeConfigHolder.getConfig().useHardCode);

            // Elapsed time is logged in whole seconds by integer division, so 2,500 ms logs as 2.
            String message = "SynMarkRender ret: " + ret + ", time: " + (System.currentTimeMillis() - startTime) / 1000L;
            Logger.i("MarkVideoService", message);
            // Fall back to the unmarked video when marking failed
            if (AppContext.copyFile(ret == 0 ? markOutPath : originPath, galleryPath))
            {
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                scanIntent.setData(Uri.fromFile(new File(galleryPath)));
                // The scan broadcast makes the copied file show up in the device media library;
                // both it and the toast are skipped when the copy fails.
                sendBroadcast(scanIntent);
                ToastUtils.showToastSafely(getApplicationContext(), getResources().getString(R.string.save_to_gallery));
            }
            // The temporary input, the output and the overlay image are deleted whether or not the
            // copy succeeded, while originPath and galleryPath are left in place.
            AppContext.deleteFile(markOriginPath);
            AppContext.deleteFile(markOutPath);
            AppContext.deleteFile(markImagePath);
        }
    }

    /**
     * Progress and error callbacks only log; the job's outcome is decided solely from
     * synMarkRender's return value.
     */
    @Override
    public final void onProgress(int i)
    {
        String str = "onMarkProgress: " + i;
        Logger.i("MarkVideoService", str);
    }

    @Override
    public final void onError(int ret) {
        String str = "Mark Video onInitHardEncoderRet: " + ret;
        Logger.i("MarkVideoService", str);
    }
}
