/*
 * Defers each seek request by 100 ms, handing it to SeekRunnable on the UI queue.
 */
package FenleRen;

public final class SeekRequestListener implements SeekRequestCallback {
    final EffectEditHelper editor;

    public SeekRequestListener(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void onSeekRequested(int displacement) {
        ViewUtils.postDelayed(new SeekRunnable(this, displacement), 100);
    }
}
