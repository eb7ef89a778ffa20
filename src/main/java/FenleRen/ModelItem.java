package FenleRen;

import java.util.List;

/**
 * One recorded fragment: its length in ms as recorded and the speed it was recorded at.
 */
public final class ModelItem {
    public int duration;
    /**
     * 0.5 is slow, 1 normal and 2 fast; the fragment plays for duration / speed ms.
     */
    public double speed;

    public ModelItem(int duration, double speed) {
        this.duration = duration;
        this.speed = speed;
    }

    /**
     * Playback length of all fragments in ms, each duration / speed cut to a whole ms the way
     * VideoRecordActivity.stopRecord adds it. For example, (3000, 0.5) and (3000, 2) give 7500.
     */
    public static long sumDurations(List<ModelItem> items) {
        long total = 0L;
        for (ModelItem item : items) {
            total += (long) ((double) item.duration * 1.0D / item.speed);
        }
        return total;
    }

    @Override
    public String toString() {
        return this.duration + "ms x" + this.speed;
    }
}
