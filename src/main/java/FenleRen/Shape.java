package FenleRen;

import android.graphics.RectF;

/**
 * One shape drawn on the PainterView board. Rectangle and oval tools (4 and 5) keep the dragged
 * area in bounds; the stroke tools leave it null.
 */
public class Shape {
    public RectF bounds;
}
