/*
 * Keeps parsed stroke paths and a float progress that onDraw reads. setStrokePaths shows the whole
 * kanji, and playStrokes drives progress from 0 up to the stroke count with a ValueAnimator,
 * redrawing on each frame. Auto-run replays on every new set of paths and whenever it is switched
 * on.
 */
package ludo.app.kanjilearning.widget.strokeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a kanji from its stroke paths (SVG path data in a 109x109 box, scaled to fit the view)
 * and animates them in order, stroke by stroke. With auto-run on, new paths play after the
 * auto-run delay.
 */
public class KanjiStrokeView extends View {
    private static final float BOX_SIZE = 109f;
    /**
     * Each stroke gets 400 ms, so five strokes play for 2000 ms after the start delay.
     */
    private static final long STROKE_DURATION = 400L;

    private final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across frames so onDraw allocates nothing; segment receives the part of a stroke that
     * measure cuts out.
     */
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();
    private ValueAnimator animator;
    // Strokes drawn so far; the fraction is the part drawn of the next stroke.
    private float progress;
    private boolean autoRun;
    private long autoRunDelay;

    public KanjiStrokeView(Context context) {
        this(context, null);
    }

    public KanjiStrokeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KanjiStrokeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Width is in box units, since drawing happens after canvas.scale, so the line thickens as
        // the view grows.
        paint.setStrokeWidth(3f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setStrokePaths(List<String> paths) {
        strokes.clear();
        for (String path : paths) {
            strokes.add(PathParser.createPathFromPathData(path));
        }
        // With progress at the stroke count, onDraw draws every stroke whole until an animation
        // changes it.
        progress = strokes.size();
        invalidate();
        if (autoRun) {
            playStrokes(autoRunDelay);
        }
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
        if (autoRun) {
            playStrokes(autoRunDelay);
        }
    }

    /**
     * Read only when a play starts; an animation already scheduled keeps its old delay.
     */
    public void setAutoRunDelay(long autoRunDelay) {
        this.autoRunDelay = autoRunDelay;
    }

    /**
     * Bit 0 of the mask selects the default delay of 0 ms.
     */
    public static void playStrokes(KanjiStrokeView view, long delay, int mask, Object obj) {
        // Example: mask 1 with delay 500 starts at once, while mask 0 waits 500 ms.
        view.playStrokes((mask & 1) != 0 ? 0L : delay);
    }

    // Draws the strokes again from the first, after delay ms; the whole kanji shows until then.
    public void playStrokes(long delay) {
        // Cancelling first keeps two animators from writing progress at the same time.
        if (animator != null) {
            animator.cancel();
        }
        progress = strokes.size();
        animator = ValueAnimator.ofFloat(0f, strokes.size());
        animator.setDuration(STROKE_DURATION * strokes.size());
        animator.setStartDelay(delay);
        // Linear timing gives every stroke equal time: 1000 ms into a three-stroke run of 1200 ms,
        // progress is 2.5, so two strokes are whole and the third is half drawn.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the updates so the animator no longer invalidates a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 300 by 218 content area gives scale 218 / 109 = 2, and the box is centred
        // with a left offset of (300 - 218) / 2 = 41.
        float scale = Math.min(width, height) / BOX_SIZE;
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - BOX_SIZE * scale) / 2, getPaddingTop() + (height - BOX_SIZE * scale) / 2);
        canvas.scale(scale, scale);
        for (int i = 0; i < strokes.size() && i < progress; i++) {
            if (i + 1 <= progress) {
                canvas.drawPath(strokes.get(i), paint);
            } else {
                measure.setPath(strokes.get(i), false);
                segment.reset();
                // getSegment works in distances along the path, so (progress - i) times the length
                // gives the drawn part from the stroke's start; true starts that piece with a
                // moveTo.
                measure.getSegment(0f, measure.getLength() * (progress - i), segment, true);
                canvas.drawPath(segment, paint);
            }
        }
        canvas.restore();
    }
}
