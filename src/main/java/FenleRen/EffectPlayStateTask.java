/*
 * Delayed step of setPlayState: re-seeks the seek layout to its own cursor, passing the play flag
 * and whether the default effect, key "1", is current.
 */
package FenleRen;

final class EffectPlayStateTask
        implements Runnable
{
    private EffectEditHelper helper;
    private boolean visible;

    EffectPlayStateTask(EffectEditHelper inHelper, boolean isVisible)
    {
        this.helper = inHelper;
        this.visible = isVisible;
    }

    @Override
    public final void run()
    {
        if (this.helper.seekLayout != null) {
            boolean isDef = this.helper.isDefaultEffect();
            this.helper.seekLayout.seekTo(this.helper.seekLayout.getCursorPosition(), this.visible, isDef);
        }
    }
}
