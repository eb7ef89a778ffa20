package FenleRen;

/**
 * Posted by PagerSlidingTabStrip after a configuration change. The strip lays itself out again
 * on its next pass, so there is nothing left for it to do. PagerSlidingTabStrip$SavedState also
 * takes it as an unused constructor marker.
 */
public final class ConfigChangeRunnable implements Runnable {

    @Override
    public final void run() {
    }
}
