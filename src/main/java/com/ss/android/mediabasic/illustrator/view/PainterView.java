/*
 * A FrameLayout that turns touch input into freehand drawing or sticker manipulation, chosen by
 * mode. In mode 1 each ACTION_DOWN starts a fresh Shape, and tool selects a smoothed path, a
 * straight line or a dragged rectangle, which later moves extend. In mode 2 a press is hit-tested
 * against the handle rectangles and then against the stickers. Moves then drag the selected
 * sticker, rotate and scale it about its centre, or forward events to a ScaleGestureDetector for
 * pinch scaling. Each Sticker keeps bounds in its own coordinates and a matrix into view
 * coordinates, and stickerList order decides which sticker wins a hit test. Positions are carried
 * between events in the down, last and current coordinate fields.
 */
package com.ss.android.mediabasic.illustrator.view;

import FenleRen.Shape;
import FenleRen.Sticker;
import FenleRen.ScaleListener;
import FenleRen.UiUtil;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.mediabasic.R;

import java.util.ArrayList;
import java.util.List;

public class PainterView extends FrameLayout implements View.OnTouchListener {
    /**
     * Scale limits are multiples of a sticker's untransformed diagonal in scaleSticker, and of
     * half that diagonal in the rotate-handle drag.
     */
    private static float maxScaleRatio = 4.0f;
    private static float minScaleRatio = 0.2f;
    private final String TAG = getClass().getSimpleName();
    private Paint strokePaint;
    private Context context;
    private List<Shape> shapeList = new ArrayList<>();
    private List<Sticker> stickerList = new ArrayList<>();
    // 图画形状
    private Shape currentShape;
    // 画笔大小
    private float strokeWidth = 20.0f;
    // 画笔颜色
    private int paintColor = Color.WHITE;
    // 橡皮擦大小
    private float eraserWidth = 50.0f;
    // 具体使用哪个工具
    private int tool;
    /**
     * currentX/currentY hold this event's position, lastX/lastY the previous event's (rewritten at
     * the end of every onTouch), and downX/downY where the gesture started.
     */
    private float currentX;
    private float lastX;
    private float downX;
    private float currentY;
    private float lastY;
    private float downY;
    /**
     * Recreated on every mode-1 ACTION_DOWN for tools 1 to 3; ACTION_MOVE with those tools extends
     * it, so a move is only valid after such a down.
     */
    private Path path;
    // 编辑模式
    private int mode;
    // 触摸模式
    private int touchMode;
    // 选中的贴图
    private Sticker selectedSticker;
    // 复制
    private Bitmap copyMark;
    /**
     * Each handle's hit rectangle is sized to its bitmap at the origin; mode-2 ACTION_DOWN tests
     * rotate, delete, copy and reset in that order, and the first hit wins.
     */
    private RectF copyBounds;
    // 删除
    private Bitmap deleteMark;
    private RectF deleteBounds;
    // 旋转
    private Bitmap rotateMark;
    private RectF rotateBounds;
    // 重置
    private Bitmap resetMark;
    private RectF resetBounds;

    private Paint borderPaint;
    private Rect applyBounds;
    private Rect cancelBounds;
    private ScaleGestureDetector scaleDetector;
    // 最小缩放边长
    private static float minLength;
    /**
     * Sizes taken straight from the measure specs in onMeasure.
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * The defaults mode 1 and tool 2 mean a new view draws freehand strokes in paintColor.
     */
    public PainterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.TRANSPARENT);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);// 抗锯齿
        strokePaint.setDither(true); // 使图像抖动时更加稳定
        strokePaint.setColor(paintColor); // 画笔颜色
        strokePaint.setStyle(Paint.Style.STROKE); // 空心样式，同时也影响橡皮擦
        strokePaint.setStrokeJoin(Paint.Join.ROUND); // 图像结合处为圆角状
        strokePaint.setStrokeCap(Paint.Cap.ROUND); // 设置笔触为圆角
        strokePaint.setStrokeWidth(strokeWidth);

        borderPaint = new Paint();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(UiUtil.dpToPx(this.context, 0.8f));
        borderPaint.setStyle(Paint.Style.STROKE);

        copyMark = BitmapFactory.decodeResource(getResources(), R.drawable.mark_copy);
        deleteMark = BitmapFactory.decodeResource(getResources(), R.drawable.mark_delete);
        rotateMark = BitmapFactory.decodeResource(getResources(), R.drawable.mark_rotate);
        resetMark = BitmapFactory.decodeResource(getResources(), R.drawable.mark_reset);
        copyBounds = new RectF(0, 0, copyMark.getWidth(), copyMark.getHeight());
        deleteBounds = new RectF(0, 0, deleteMark.getWidth(), deleteMark.getHeight());
        rotateBounds = new RectF(0, 0, rotateMark.getWidth(), rotateMark.getHeight());
        resetBounds = new RectF(0, 0, resetMark.getWidth(), resetMark.getHeight());

        applyBounds = new Rect();
        cancelBounds = new Rect();

        // Static, so every instance shares it and each construction recomputes it; it is a 20dp
        // floor on a sticker's diagonal during scaling.
        minLength = UiUtil.dpToPx(context, 20.0f);
        mode = 1;
        scaleDetector = null;
        tool = 2;

        ContextCompat.getDrawable(getContext(),R.drawable.media_stickers_corner_scale);
        ContextCompat.getDrawable(getContext(),R.drawable.media_stickers_corner_edit);
        ContextCompat.getDrawable(getContext(),R.drawable.media_stickers_corner_delete);
        ContextCompat.getDrawable(getContext(),R.drawable.media_stickers_corner_mirror);
        ContextCompat.getDrawable(getContext(),R.drawable.media_stickers_corner_change_orientation);
        ContextCompat.getDrawable(getContext(),R.drawable.media_stickers_corner_copy);

        // Checked once at construction: a view made focusable later gets no touch listener, and
        // scaleDetector stays null.
        if (isFocusable()) {
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called, so with an AT_MOST spec the view takes the whole offered
        // size.
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();

        // ACTION_MASK strips the pointer index, so ACTION_POINTER_DOWN matches whichever finger is
        // added.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 首次按下
                downX = event.getX();
                downY = event.getY();
                if (mode == 1) {
                    // Every new touch clears shapeList, so it holds only the current gesture's
                    // shape.
                    shapeList.clear();
                    currentShape = new Shape();
                    // Tool 1 strokes in white at eraserWidth, tools 2 and 3 in paintColor at
                    // strokeWidth, tools 4 and 5 start a zero-size rectangle at the press point,
                    // tool 6 adds no shape, and any other value adds a bare shape.
                    if (tool == 1) {
                        path = new Path(); // 每次Down时新建一个Path
                        path.moveTo(downX, downY);// 定位上一位置
                        strokePaint.setColor(Color.WHITE);
                        strokePaint.setStrokeWidth(eraserWidth);
                        new Paint(strokePaint);
                        shapeList.add(currentShape);
                    } else if (tool == 2) {
                        path = new Path(); // 每次Down时新建一个Path
                        path.moveTo(downX, downY);
                        strokePaint.setColor(paintColor);
                        strokePaint.setStrokeWidth(strokeWidth);
                        new Paint(strokePaint);
                        shapeList.add(currentShape);
                    } else if (tool == 3) {
                        path = new Path(); // 每次Down时新建一个Path
                        path.moveTo(downX, downY);
                        strokePaint.setColor(paintColor);
                        strokePaint.setStrokeWidth(strokeWidth);
                        new Paint(strokePaint);
                        shapeList.add(currentShape);
                    } else if (tool == 4 || tool == 5) {
                        currentShape.bounds = new RectF(downX, downY, downX, downY);
                        strokePaint.setColor(paintColor);
                        strokePaint.setStrokeWidth(strokeWidth);
                        new Paint(strokePaint);
                        shapeList.add(currentShape);
                    } else if (tool == 6) {
                        TextPaint paint = new TextPaint();
                        paint.setColor(paintColor);
                    } else {
                        shapeList.add(currentShape);
                    }
                } else if (mode == 2) {
                    // The press is packed as an array so containsPoint and selectStickerAt can
                    // take it directly.
                    float[] points = new float[]{downX, downY};

                    boolean performSelection = false;
                    if (rotateBounds.contains(points[0], (int) points[1])) {
                        touchMode = 3;
                    } else if (deleteBounds.contains(points[0], (int) points[1])) {
                        stickerList.remove(selectedSticker);
                        selectSticker(null);
                        touchMode = 0;
                    } else if (copyBounds.contains(points[0], (int) points[1])) {
                        // The copy shares the source bitmap, takes its bounds from the bitmap size
                        // and ends with the selected sticker's matrix shifted 20dp right and down;
                        // selectSticker then appends it so it is tested first.
                        Bitmap sourceBitmap = selectedSticker.bitmap;
                        Sticker copySticker = new Sticker();
                        copySticker.bitmap = sourceBitmap;
                        copySticker.bounds =  new RectF(0, 0, copySticker.bitmap.getWidth(), copySticker.bitmap.getHeight());
                        final RectF bounds = copySticker.bounds;
                        final float imageSide = Math.max(getWidth(), getHeight());
                        final float stickerSide = Math.max(bounds.width(), bounds.height());

                        copySticker.matrix = new Matrix();
                        copySticker.matrix.postTranslate( getWidth() / 2 - sourceBitmap.getWidth() / 2,  getHeight() / 2 - sourceBitmap.getHeight() / 2);

                        copySticker.matrix = new Matrix(selectedSticker.matrix);
                        copySticker.matrix.postTranslate(UiUtil.dpToPx(context, 20.0f), UiUtil.dpToPx(context, 20.0f));

                        selectSticker(copySticker);
                        touchMode = 0;
                    } else if (resetBounds.contains(points[0], (int) points[1])) {
                        // Drops all scale and rotation and centres the sticker: a 1080x1920 view
                        // with 200x100 bounds gives a translate of (440, 910).
                        selectedSticker.matrix.reset();
                        selectedSticker.matrix.setTranslate(getWidth() / 2 - selectedSticker.bounds.width() / 2,
                                getHeight() / 2 - selectedSticker.bounds.height() / 2);
                        touchMode = 0;
                    } else {
                        performSelection = true;
                    }
                    if (performSelection) {
                        // A press inside the already selected sticker keeps it and starts a drag;
                        // otherwise the topmost sticker under the finger is looked up.
                        if (containsPoint(selectedSticker, points)) {
                            touchMode = 1;
                        } else {
                            selectStickerAt(points);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE: // 手指在移动
                if (mode == 1) {
                    if (tool == 1) {
                        // The last point is the control point and the midpoint is the end, which
                        // smooths the stroke: last (10,10) and current (20,30) curve to (15,20).
                        path.quadTo(lastX, lastY, (currentX + lastX) / 2,
                                (currentY + lastY) / 2);
                    } else if (tool == 2) {
                        path.quadTo(lastX, lastY, (currentX + lastX) / 2,
                                (currentY + lastY) / 2);
                    } else if (tool == 3) {
                        // Resetting on every move keeps only one segment, from the press point to
                        // the finger.
                        path.reset();
                        path.moveTo(downX, downY);
                        path.lineTo(currentX, currentY);
                    } else if (tool == 4 || tool == 5) {
                        // Min and max keep left <= right and top <= bottom whichever way the
                        // finger goes: press (100,100) and finger (40,150) give (40,100,100,150).
                        currentShape.bounds.set(downX < currentX ? downX : currentX, downY < currentY ? downY : currentY,
                                downX > currentX ? downX : currentX, downY > currentY ? downY : currentY);
                    } else if (tool == 6) {
                    }
                } else if (mode == 2 && selectedSticker != null) {
                    if (touchMode == 1) {
                        float dx = currentX - lastX;
                        float dy = currentY - lastY;
                        // The int casts drop fractional deltas, so each move shifts the sticker by
                        // whole pixels.
                        selectedSticker.matrix.postTranslate((int) (dx), (int) (dy));
                    } else if (touchMode == 3) {
                        Matrix matrix = selectedSticker.matrix;
                        // Entries 0 to 7 are the mapped corners clockwise from top-left, and
                        // entries 8 and 9 are the mapped centre.
                        float[] points = mapStickerPoints(selectedSticker);
                        float mx = currentX;
                        float my = currentY;
                        float diagonalLength =
                                (float) Math.sqrt(Math.pow(mx - points[8], 2) + Math.pow(my - points[9], 2));

                        float oppositeX = points[4];
                        float oppositeY = points[5];
                        // Half the mapped diagonal is the current centre-to-corner distance, so
                        // the scale below makes that distance equal the finger's distance from the
                        // centre.
                        float oldDiagonalLength =
                                (float) Math.sqrt(Math.pow(oppositeX - points[0], 2)
                                        + Math.pow(oppositeY - points[1], 2)) / 2;

                        RectF bounds = selectedSticker.bounds;
                        // This local shadows the static minLength and is the untransformed full
                        // diagonal: for 300x400 bounds it is 500, so scaling applies only while
                        // the finger is 50 to 1000 px from the centre and at least 20dp away.
                        double minLength = Math.sqrt(Math.pow(bounds.width(), 2) + Math.pow(bounds.height(), 2));
                        if (diagonalLength >= minLength / 2 * minScaleRatio && diagonalLength >= PainterView.minLength && diagonalLength <= minLength / 2 * maxScaleRatio) {
                            final float scale = diagonalLength / oldDiagonalLength;
                            matrix.postScale(scale, scale, points[8], points[9]);
                        }

                        // The rotation angle is taken from the dot product of the
                        // centre-to-previous-finger and centre-to-finger vectors.
                        PointF mDownVec = new PointF();
                        PointF mMoveVec = new PointF();
                        mDownVec.set(lastX - points[8], lastY - points[9]);
                        mMoveVec.set(mx - points[8], my - points[9]);
                        double downLength = length(mDownVec);
                        double moveLength = length(mMoveVec);
                        double cosa = (mDownVec.x * mMoveVec.x + mDownVec.y * mMoveVec.y) / (downLength * moveLength);

                        // Rounding can push cosa outside -1..1, and acos would then return NaN.
                        if (cosa > 1.0d) {
                            cosa = 1.0d;
                        } else if (cosa < -1.0d) {
                            cosa = -1.0d;
                        }
                        double angle = 180 * Math.acos(cosa) / Math.PI;
                        mDownVec.x /= downLength;
                        mDownVec.y /= downLength;
                        mMoveVec.x /= moveLength;
                        mMoveVec.y /= moveLength;
                        // pa is the move vector turned a quarter turn; the sign of its dot product
                        // with the previous vector sets the rotation direction.
                        PointF pa = new PointF(mMoveVec.y, -mMoveVec.x);
                        if (!(mDownVec.x * pa.x + mDownVec.y * pa.y > 0)) {
                            angle = -angle;
                        }
                        // Skips the NaN angle produced when either vector has zero length.
                        if (!Double.isNaN(angle)) {
                            matrix.postRotate((float) angle, points[8], points[9]);
                        }

                    } else if (touchMode == 2) {
                        // Only reached after ACTION_POINTER_DOWN has switched a drag into pinch
                        // mode.
                        scaleDetector.onTouchEvent(event);
                    }
                }
                lastX = currentX;
                lastY = currentY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                break;
            // 有非主要的手按下
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second pointer exists during this action, so index 1 is valid; a drag becomes
                // a pinch only when the fingers are more than 10 px apart.
                float dx = event.getX(0) - event.getX(1);
                float dy = event.getY(0) - event.getY(1);
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                if (touchMode == 1 && distance > 10f) {
                    touchMode = 2;
                }
                break;
        }
        // Every event ends by recording its position, so the next move's deltas and angles are
        // measured from this event.
        lastX = currentX;
        lastY = currentY;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears the whole canvas to transparent on every draw pass.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    private static double length(PointF p) {
        return Math.sqrt(p.x * p.x + p.y * p.y);
    }

    /**
     * Removing then appending moves the sticker to the end of stickerList, where selectStickerAt
     * finds it first; a sticker not yet in the list is simply appended.
     */
    private void selectSticker(Sticker sticker) {
        stickerList.remove(sticker);
        stickerList.add(sticker);
        selectedSticker = sticker;
        invalidate();
    }

    /**
     * The mapping uses the selected sticker's matrix with the given sticker's bounds, so callers
     * pass the selected sticker.
     */
    private float[] mapStickerPoints(Sticker sticker) {
        float[] dst = new float[10];
        float[] src = new float[10];
        RectF bounds = sticker.bounds;
        src[0] = bounds.left;
        src[1] = bounds.top;
        src[2] = bounds.right;
        src[3] = bounds.top;
        src[4] = bounds.right;
        src[5] = bounds.bottom;
        src[6] = bounds.left;
        src[7] = bounds.bottom;
        src[8] = bounds.centerX();
        src[9] = bounds.centerY();
        selectedSticker.matrix.mapPoints(dst, src);
        return dst;
    }

    /**
     * 选择贴图
     */
    private void selectStickerAt(float[] point) {
        Sticker found = null;
        // Walks from the end so the most recently selected or added sticker under the finger is
        // chosen.
        for (int i = stickerList.size() - 1; i >= 0; --i) {
            Sticker sticker = stickerList.get(i);
            if (containsPoint(sticker, point)) {
                found = sticker;
                break;
            }
        }
        if (found != null) {
            selectSticker(found);
            touchMode = 1;
        } else {
            touchMode = 0;
        }
    }

    /**
     * 判断触摸点是否在贴图范围内
     */
    private static boolean containsPoint(Sticker sticker, float[] pointXY) {
        // The touch is mapped back into sticker space and tested against the untransformed bounds,
        // which works under rotation; if the matrix cannot be inverted, inverse stays identity.
        boolean result = false;
        if (sticker != null) {
            float[] point = new float[2];
            Matrix inverse = new Matrix();
            sticker.matrix.invert(inverse);
            inverse.mapPoints(point, pointXY);
            result = sticker.bounds.contains(point[0], point[1]);
        }
        return result;
    }

    /**
     * Applies a pinch step to the selected sticker about its mapped centre. Limits use the full
     * diagonal: with 300x400 bounds (500), shrinking continues while the current diagonal is at
     * least 100 and at least 20dp, and growing while it is at most 2000. The check comes before
     * the scale, so one step can overshoot a limit, and a factor of exactly 1 does nothing.
     */
    public static void scaleSticker(PainterView painterView, ScaleGestureDetector detector) {
        Sticker sticker = painterView.selectedSticker;
        float[] points = painterView.mapStickerPoints(sticker);
        float diagonalLength = (float) Math.sqrt(Math.pow(points[0] - points[4], 2) + Math.pow(points[1] - points[5], 2));
        RectF bounds = sticker.bounds;
        double minLength = Math.sqrt(Math.pow(bounds.width(), 2) + Math.pow(bounds.height(), 2));
        float scaleFactor = detector.getScaleFactor();
        if ((scaleFactor < 1.0f && diagonalLength >= minLength * minScaleRatio && diagonalLength >= PainterView.minLength)
                || (scaleFactor > 1.0f && diagonalLength <= minLength * maxScaleRatio)) {
            Log.e(String.valueOf(scaleFactor), String.valueOf(scaleFactor));
            sticker.matrix.postScale(scaleFactor, scaleFactor, points[8], points[9]);
        }
    }
}
