/*
 * Time interpolator that bounces: four quadratic arcs with the same 7.5625 curvature, split at
 * 4/11, 8/11 and 10/11, each peaking lower. Input 0.5 gives 0.75 + (-0.04545)² × 7.5625 ≈ 0.7656,
 * and input 1.0 gives 0.984375 + 0.015625 = 1.0.
 */
package FenleRen;

import android.animation.TimeInterpolator;

public final class BounceInterpolator implements TimeInterpolator
{
    @Override
    public final float getInterpolation(float input)
    {
        if (input < 0.36363636363636365D)
            return 7.5625F * input * input;
        if (input < 0.7272727272727273D)
            return 0.75F + (input - 0.54545456F) * (7.5625F * (input - 0.54545456F));
        if (input < 0.9090909090909091D)
            return 0.9375F + (input - 0.8181818F) * (7.5625F * (input - 0.8181818F));
        return 0.984375F + (input - 0.95454544F) * (7.5625F * (input - 0.95454544F));
    }
}
