// Stand-in for the SDL module's signal smoother (org.libsdl.app); its callers only construct it.
package org.libsdl.app;

public class FlipSignalSmoother {
    public FlipSignalSmoother(float alpha, float beta, float threshold) {
    }
}
