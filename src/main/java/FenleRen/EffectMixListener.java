/*
 * Reacts to effect point changes by driving the native mixer and the editor's seek UI. Source 2
 * keeps a single current point, replacing and cancelling the previous one. Source 1 confirms or
 * starts a mix effect, depending on the action. The effect type is the number parsed from
 * pluginId. Time values are scaled by 1000 for native calls.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import java.util.ArrayList;

import org.libsdl.app.SDLActivity;

public final class EffectMixListener implements MixEffectCallback {
    final EffectEditHelper editor;

    public EffectMixListener(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void onEffectPointChanged(final int triggerSource, ArrayList<EffectPointModel> effectList, final String pluginId, final int pointStartTime, final int pointEndTime, final int actionType, final boolean isEmptyEffect) {
        int effectType = EffectEditHelper.parseIntSafe(pluginId);

        switch (triggerSource) {
            // Source 2 stores points of type 2. SelectionReporter counts that type under the time
            // tab.
            case 2:
                if (effectType == 0) {
                    // Type 0 clears the current point without any native cancel.
                    this.editor.currentPoint = null;
                } else {
                    // Type 1 is ignored here until the editor reports isEnded.
                    if (effectType == 1 && !this.editor.isEnded) {
                        return;
                    }

                    if (this.editor.currentPoint == null) {
                        this.editor.currentPoint = new EffectPointModel();
                    } else {
                        // Only one point of this source is active, so the old one is cancelled
                        // natively before its fields are overwritten.
                        SDLActivity.nativeCancelMixEffect(EffectEditHelper.parseIntSafe(this.editor.currentPoint.getKey()), this.editor.currentPoint.getStartPoint() * 1000, this.editor.currentPoint.getEndPoint() * 1000);
                    }

                    this.editor.currentPoint.setStartPoint(pointStartTime);
                    this.editor.currentPoint.setEndPoint(pointEndTime);
                    this.editor.currentPoint.setKey(pluginId);
                    this.editor.currentPoint.setType(triggerSource);
                }

                if (actionType == 1) {
                    this.editor.showTimeEffectHint(effectType);
                    // The cursor move is posted at 50 ms and the native start and seek at 80 ms,
                    // so they run in that order. MixStartRunnable receives isEmptyEffect as its
                    // forward flag and effectType as its mode.
                    ViewUtils.postDelayed(new MixStartRunnable(this, isEmptyEffect, pointStartTime, effectType), 50);
                    // Arguments land in MixSeekRunnable as startPoint=pointEndTime,
                    // resumeAfterSeek=isEmptyEffect and seekPosition=pointStartTime.
                    ViewUtils.postDelayed(new MixSeekRunnable(this, effectType, pointEndTime, isEmptyEffect, pointStartTime), 80);
                }
                break;
            case 1:
                // The tip appears only on tab mode 0 and only when the list has points.
                if (!effectList.isEmpty() && this.editor.tabMode == 0) {
                    this.editor.tipView.setVisibility(View.VISIBLE);
                }

                if (actionType == 1) {
                    SDLActivity.nativeConfirmMixEffect(effectType, pointStartTime * 1000, pointEndTime * 1000);

                    // Action 1 confirms the effect. If playback was running when it began, the
                    // cursor jumps to its end. Otherwise the play state is updated.
                    if (this.editor.hasPendingSeek) {
                        this.editor.seekLayout.seekTo(pointEndTime, true, this.editor.isDefaultEffect());
                    } else {
                        this.editor.setPlayState(false, true);
                    }
                } else if (actionType == 2) {
                    // Action 2 records whether playback was running, for the later confirm. It
                    // then starts playback, or seeks if already playing, and starts the native
                    // effect.
                    this.editor.hasPendingSeek = this.editor.isPlaying;

                    if (!this.editor.isPlaying) {
                        this.editor.setPlayState(true, false);
                    } else {
                        this.editor.seekLayout.seekTo(pointEndTime, false, this.editor.isDefaultEffect());
                    }

                    SDLActivity.nativeStartMixEffect(effectType, pointStartTime * 1000);
                }

                break;
            default:
                return;
        }
    }
}
