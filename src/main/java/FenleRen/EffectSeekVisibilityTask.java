package FenleRen;

import android.view.View;

/**
 * visible true means playing, which hides the play button. False shows it.
 */
final class EffectSeekVisibilityTask
        implements Runnable
{
    private EffectEditHelper fragment;
    private boolean visible;

    EffectSeekVisibilityTask(EffectEditHelper paramEffectEditHelper, boolean paramBoolean)
    {
        this.fragment = paramEffectEditHelper;
        this.visible = paramBoolean;
    }

    @Override
    public final void run()
    {
        if (this.fragment.playButton != null) {
            this.fragment.playButton.setVisibility(this.visible ? View.GONE : View.VISIBLE);
        }
    }
}
