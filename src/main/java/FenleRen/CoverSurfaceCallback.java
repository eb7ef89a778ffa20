/*
 * Ties the native cover-frame renderer to the lifetime of a surface in the cover-choosing
 * activity. When the surface appears, the callback reads the activity's input video, effect,
 * reverse-file and audio settings and passes them with the surface to the shared cover manager's
 * native init. On success it registers the activity with native code and draws the thumbnail at
 * the start time; on failure it shows a toast and finishes the activity two seconds later. A
 * surface change redraws at the saved time, and destruction unregisters, marks the manager
 * destroyed and tears the native environment down.
 */
package FenleRen;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseCoverActivity;
import com.ss.android.mediaedit.R;
import com.ss.android.medialib.SelectCoverManager;

public final class CoverSurfaceCallback implements SurfaceHolder.Callback {
    final ChooseCoverActivity activity;

    public CoverSurfaceCallback(ChooseCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        int iRet;
        Logger.e(ChooseCoverActivity.TAG, "surfaceCreated");
        SelectCoverManager manager = SelectCoverManager.getInstance();
        Surface mSurface = activity.mSurfaceHolder.getSurface();
        int width = activity.mCoverWidth;
        int height = activity.mCoverHeight;
        String mInputFile = activity.mInputFile;
        int mEffect = activity.mEffect;
        long mEffectInput = activity.mEffectInput;
        String mReverseFile = activity.mReverseFile;
        String mInputWavFile = activity.mInputWavFile;
        int[] mMixEffects = activity.mMixEffects;
        // Cleared before init so that the shared manager counts as live again after an earlier
        // surfaceDestroyed set the flag.
        manager.destroyed = false;
        // Return codes: 0 is success and -1, -2 and -3 are the logged failures; any other nonzero
        // value is not logged but still counts as failure below.
        iRet = manager.coverInvoker.initEnv(mSurface, width, height, mInputFile, mEffect,
                mEffectInput, mReverseFile, mInputWavFile, 80, 80, "", "", "",
                "", "", mMixEffects);
        switch (iRet) {
            case 0:
                Logger.e(ChooseCoverActivity.TAG, "init success");
                break;

            case -3:
                Logger.e(ChooseCoverActivity.TAG, "Create new thread failed");
                break;

            case -2:
                Logger.e(ChooseCoverActivity.TAG, "Init decoder failed");
                break;

            case -1:
                Logger.e(ChooseCoverActivity.TAG, "Create native window failed");
                break;

            default:
                break;
        }

        if (iRet != 0) {
            UiUtil.showToastResId(activity, R.string.native_init_failed);
            // Finishing is delayed by 2000 ms, so the toast appears before the activity closes.
            activity.mHandler.postDelayed(new ChooseCoverFinisher(CoverSurfaceCallback.this), 2000L);
        } else {
            SelectCoverManager.getInstance().coverInvoker.registerInterfaceNameNative(activity);
            activity.drawThumb(activity.mStartTime);
            // The bottom view is built only on the first successful init; later surface
            // re-creations just redraw the thumbnail.
            if (!activity.mHasInited) {
                activity.initBottomView();
            }
            activity.mHasInited = true;
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Logger.e(ChooseCoverActivity.TAG, "surfaceChanged");
        // Redraws only for a positive saveTime; zero or a negative value leaves the surface as it
        // is.
        if (activity.saveTime > 0)
            activity.drawThumb(activity.saveTime);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Logger.e(ChooseCoverActivity.TAG, "surfaceDestroyed");
        // Unregisters the activity from native callbacks before the environment is destroyed, the
        // reverse of the order used in surfaceCreated.
        SelectCoverManager.getInstance().coverInvoker.
                unRegisterInterfaceNameNative();

        SelectCoverManager manager = SelectCoverManager.getInstance();
        manager.destroyed = true;
        manager.coverInvoker.destroyEnv();
    }
}
