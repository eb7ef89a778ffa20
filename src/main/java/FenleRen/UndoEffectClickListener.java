/*
 * Undoes the last effect point. It cancels that point natively, removes it, redraws the points and
 * moves cursor and playback to the end of the new last point. The tip is hidden once no points
 * remain.
 */
package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import org.libsdl.app.SDLActivity;

public final class UndoEffectClickListener implements View.OnClickListener {
    private EffectEditHelper editor;

    public UndoEffectClickListener(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void onClick(View view) {
        // A null list, an empty list or a null last point leaves everything unchanged.
        if (this.editor.effectPoints != null && !this.editor.effectPoints.isEmpty()) {
            EffectPointModel lastEffectPoint = this.editor.effectPoints.get(this.editor.effectPoints.size() - 1);
            if (lastEffectPoint != null) {
                // Cancelled natively before removal, while its key and range are still at hand.
                SDLActivity.nativeCancelMixEffect(EffectEditHelper.parseIntSafe(lastEffectPoint.getKey()), lastEffectPoint.getStartPoint() * 1000, lastEffectPoint.getEndPoint() * 1000);

                this.editor.effectPoints.remove(this.editor.effectPoints.size() - 1);
                this.editor.seekLayout.setPoints(this.editor.effectPoints);

                EffectEditHelper helper = this.editor;
                EffectPointModel previousPoint;
                int playPosition;

                // Resumes at the new last point's end, or at 0 if none remain or it is null.
                if (helper.effectPoints != null && !helper.effectPoints.isEmpty()
                        && (previousPoint = helper.effectPoints.get(helper.effectPoints.size() - 1)) != null) {
                    playPosition = previousPoint.getEndPoint();
                } else {
                    playPosition = 0;
                }

                // Cursor and native playback are set to the same position, so they stay in step.
                this.editor.seekLayout.moveCursor(playPosition, 1);
                SDLActivity.nativeSeekPlay(playPosition * 1000);

                if (this.editor.effectPoints.isEmpty()) {
                    this.editor.tipView.setVisibility(View.GONE);
                }
            }
        }
    }
}
