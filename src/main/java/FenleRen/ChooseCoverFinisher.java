/*
 * Finishes the cover-choosing activity held by a surface callback when run; the callback schedules
 * it after native init fails.
 */
package FenleRen;

final class ChooseCoverFinisher implements Runnable {
    private CoverSurfaceCallback holder;

    ChooseCoverFinisher(CoverSurfaceCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.finish();
    }
}
