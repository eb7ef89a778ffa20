package com.ss.android.medialib.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Keep;

@Keep
public class RectUtils {
    public RectUtils() {
    }

    /**
     * Rotates both rects by -rotation degrees, then moves them so that the
     * base rect's top-left corner lies at the origin.
     */
    public static void rotateRect(int rotation, Rect baseRect, Rect rect) {
        // Both rects are changed in place. For example, rotation 90 with baseRect (0,0,100,50)
        // gives (0,-100,50,0), which is then shifted to (0,0,50,100).
        Matrix matrix = new Matrix();
        matrix.setRotate((float) (-rotation));
        RectF baseRectF = new RectF(baseRect);
        RectF rectF = new RectF(rect);
        // mapRect stores the bounding box of the rotated rect, so angles that are not multiples of
        // 90 enlarge it.
        matrix.mapRect(baseRectF);
        matrix.mapRect(rectF);
        matrix.reset();
        matrix.setTranslate(-baseRectF.left, -baseRectF.top);
        matrix.mapRect(baseRectF);
        matrix.mapRect(rectF);
        // The int casts truncate toward zero, so fractional edges lose their fraction.
        baseRect.set((int) baseRectF.left, (int) baseRectF.top, (int) baseRectF.right, (int) baseRectF.bottom);
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }
}
