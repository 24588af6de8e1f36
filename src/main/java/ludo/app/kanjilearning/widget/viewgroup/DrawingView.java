/*
 * Freehand drawing surface: touches build a Path that is drawn into an offscreen bitmap created in
 * onSizeChanged, and onDraw paints that bitmap with the current path on top. Pen mode draws with
 * SCREEN blending. Eraser mode uses CLEAR with a transparent stroke to wipe bitmap pixels. penMode
 * decides which transfer mode each touch-down and each stroke end restores, and the size setters
 * reapply the current mode's paint.
 */
package ludo.app.kanjilearning.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ludo.app.kanjilearning.R;

public class DrawingView extends View {

    private Path path;
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint bitmapPaint;
    /**
     * True for pen and false for eraser; it is read on touch-down and at stroke end to pick the
     * transfer mode.
     */
    private boolean penMode;
    /**
     * The last accepted touch point, used as the control point for the next quadratic segment.
     */
    private float lastX;
    private float lastY;
    private float penSize = 10;
    private float eraserSize = 10;
    private Paint paint;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 初始化属性
        readAttributes(context, attrs, defStyle);

        initPaint();
    }

    /**
     * canvas exists only after the first onSizeChanged, so touching before then throws
     * NullPointerException.
     */
    private void startStroke(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        canvas.drawPath(path, paint);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // 获得所有属性
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.DrawingView, defStyle, 0);
        } finally {
            // 释放资源
            if (a != null) {
                a.recycle();
            }
        }
    }

    private void extendStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes add nothing. From (10,10), a move to (13,12) is skipped,
        // while (14,10) adds a curve ending at the midpoint (12,10).
        if (dx >= 4 || dy >= 4) {
            // Ending each curve at a midpoint smooths corners, but the path trails half a step
            // behind the finger; endStroke's lineTo closes that gap.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
        canvas.drawPath(path, paint);
    }

    private void initPaint() {
        path = new Path();

        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penSize);

        penMode = true;

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
    }

    private void endStroke() {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
        path.reset();

        // Restores the current mode's transfer mode after each stroke.
        paint.setXfermode(penMode ?
                new PorterDuffXfermode(PorterDuff.Mode.SCREEN) : new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void usePenMode() {
        penMode = true;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penSize);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
    }

    public void useEraserMode() {
        penMode = false;
        // CLEAR removes bitmap pixels wherever the stroke covers them, whatever the colour.
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(eraserSize);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public float getEraserSize() {
        return eraserSize;
    }

    public int getPenColor() {
        return paint.getColor();
    }

    public float getPenSize() {
        return penSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap holds the strokes already committed, and the path is drawn on top for the
        // stroke in progress.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is created only on the first size change and kept afterwards, so drawings
        // survive later size changes; the canvas is rebuilt around it each time.
        if (null == bitmap) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paint.setXfermode(!penMode ?
                        new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                startStroke(x, y);

                break;
            case MotionEvent.ACTION_MOVE:
                extendStroke(x, y);
                // In eraser mode the path restarts at the current point after each move, so
                // erasing draws short pieces instead of one growing path.
                if (!penMode) {
                    path.lineTo(lastX, lastY);
                    path.reset();
                    path.moveTo(x, y);
                }
                // In pen mode the whole path so far is drawn into the bitmap again on every move.
                canvas.drawPath(path, paint);

                break;
            case MotionEvent.ACTION_UP:
                endStroke();

                break;
            // Other actions are consumed without drawing or redrawing.
            default:
                return true;
        }
        invalidate();
        // Returning true keeps the view receiving MOVE and UP for the gesture.
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour is painted into the stroke bitmap, so the eraser removes it along with the
        // strokes. Before the first layout there is no bitmap yet, so it is only the background.
        if (canvas != null) {
            canvas.drawColor(color);
        }
        super.setBackgroundColor(color);
    }

    public void setChangePenSize(float penSize) {
        this.penSize = penSize;
        // The eraser is kept wider than the pen by the sp_3 dimension, which getDimension returns
        // in pixels for the current density.
        this.eraserSize = penSize + getContext().getResources().getDimension(R.dimen.sp_3);

        // Reapplies the current mode's paint, so the new width takes effect at once without
        // switching modes.
        if (penMode) {
            usePenMode();
        } else {
            useEraserMode();
        }
    }

    public void setClearDrawing(boolean clearDrawing) {
        if (!clearDrawing)
            return;
        // CLEAR wipes every bitmap pixel, including a colour drawn in by setBackgroundColor; false
        // does nothing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public void setEraserSize(float eraserSize) {
        this.eraserSize = eraserSize;
        // Setting the eraser size also switches to eraser mode, just as setPenSize switches to pen
        // mode.
        useEraserMode();
    }

    public void setInitPen(boolean initPen) {
        if (initPen) {
            usePenMode();
        } else {
            useEraserMode();
        }
    }

    public void setPenColor(int penColor) {
        // A colour set here lasts only until the next mode switch or size change, because
        // usePenMode resets the colour to black and useEraserMode sets it to transparent.
        paint.setColor(penColor);
    }

    public void setPenSize(float penSize) {
        this.penSize = penSize;
        usePenMode();
    }

}
