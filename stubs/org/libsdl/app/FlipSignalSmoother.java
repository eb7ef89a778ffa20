// Stand-in for the SDL module's signal smoother (org.libsdl.app); its callers only construct it.
package org.libsdl.app;

public class FlipSignalSmoother {
    private final float alpha;
    private final float beta;
    private final float threshold;

    public FlipSignalSmoother(float alpha, float beta, float threshold) {
        this.alpha = alpha;
        this.beta = beta;
        this.threshold = threshold;
    }
}
