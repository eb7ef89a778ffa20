package FenleRen;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A picture on the PainterView sticker layer: bounds is the bitmap's own unscaled area, and matrix
 * places, scales and rotates it on the board.
 */
public class Sticker {
    public Bitmap bitmap;
    public RectF bounds;
    public Matrix matrix;
}
