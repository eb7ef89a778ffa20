/*
 * Posted 400 ms after the panel is shown. It pauses without a cursor update, zeroes playPosition,
 * and rewinds to 0 when the cursor is below 1000.
 */
package FenleRen;

import org.libsdl.app.SDLActivity;

final class EffectReplayTask
        implements Runnable
{
    private EffectEditHelper helper;

    EffectReplayTask(EffectEditHelper inHelper)
    {
        this.helper = inHelper;
    }

    @Override
    public final void run()
    {
        this.helper.setPlayState(false, false);
        this.helper.playPosition = 0;
        if ((this.helper.seekLayout != null) && (this.helper.seekLayout.getCursorPosition() < 1000))
        {
            SDLActivity.nativeSeekPlay(0);
            this.helper.seekLayout.moveCursor(0, 1);
        }
    }
}
