package FenleRen;

/**
 * visible true means playing, which hides the play button (8 is GONE). False shows it (0 is
 * VISIBLE).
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
            this.fragment.playButton.setVisibility(this.visible ? 8 : 0);
        }
    }
}
