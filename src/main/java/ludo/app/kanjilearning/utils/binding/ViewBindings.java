/*
 * Binding helpers for general views: click listeners throttled by a Debouncer, a fade-out that
 * ends by hiding the view, and loading a typeface from a font resource. Each click wrapper builds
 * its own Debouncer, so throttling applies to one listener on one view and not across views.
 * fadeOut does the fade work, and fadeOutAnimated is fadeOut with no end callback.
 */
package ludo.app.kanjilearning.utils.binding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.utils.Debouncer;

public final class ViewBindings {
    public static final ViewBindings INSTANCE;

    /**
     * The listener must be non-null here, unlike setClickGuard, which accepts null.
     */
    public static final void setNavigationClickGuard(Toolbar toolbar, final View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // One Debouncer per wrapper, so repeated taps on this toolbar's navigation icon share
            // one throttle state.
            private final Debouncer debouncer = new Debouncer();

            @Override
            public void onClick(View view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // The click is forwarded only when isThrottled returns false.
                if (!this.debouncer.isThrottled()) {
                    listener.onClick(view);
                }

            }
        });
    }

    public static final void setClickGuard(View view, final View.OnClickListener clickListener) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setOnClickListener(new View.OnClickListener() {
            private final Debouncer debouncer = new Debouncer();

            @Override
            public void onClick(View v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                if (!debouncer.isThrottled()) {
                    // A null listener is allowed: isThrottled is still called and updates the
                    // Debouncer, but nothing is forwarded.
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            }
        });
    }

    /**
     * Same as setClickGuard, but the throttle window is given per binding in millis.
     */
    public static final void setClickGuardWithDelay(View view, final View.OnClickListener clickListener, final int millis) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setOnClickListener(new View.OnClickListener() {
            private final Debouncer debouncer = new Debouncer();

            @Override
            public void onClick(View v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                // millis goes to the isThrottled overload that takes a value, not the no-argument
                // form setClickGuard uses.
                if (!debouncer.isThrottled(millis)) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            }
        });
    }

    public static final void fadeOutAnimated(View view, boolean animation, int duration) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        fadeOut(view, animation, duration, null);
    }

    // Fades the view out, then hides it and restores its alpha
    public static final void fadeOut(final View view, boolean animation, int duration, final ViewBindings.AnimationEndListener onFinishedListener) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // With animation false nothing happens: the view keeps its visibility and alpha.
        if (animation) {
            // A GONE view is made visible first so the fade can be seen; other states are left
            // unchanged.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

            // Goes from fully opaque to fully transparent over duration, which setDuration reads
            // as milliseconds.
            AlphaAnimation animation1 = new AlphaAnimation(1.0F, 0.0F);
            animation1.setDuration(duration);
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Intrinsics.checkParameterIsNotNull(animation, "animation");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intrinsics.checkParameterIsNotNull(animation, "animation");
                    // The view is hidden only once the fade ends; alpha is then set to 1 so the
                    // view is fully opaque when made visible again, and the optional callback runs
                    // last.
                    view.setVisibility(View.GONE);
                    view.setAlpha(1.0F);
                    if (null != onFinishedListener) {
                        onFinishedListener.onFinished();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Intrinsics.checkParameterIsNotNull(animation, "animation");
                }
            });
            view.startAnimation(animation1);
        }
    }

    /**
     * ResourcesCompat.getFont loads the font; a RuntimeException such as a missing resource is
     * printed and swallowed, leaving the current typeface.
     */
    public static final void setTypefaceFromRes(TextView textView, int typefaceRes) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        try {
            android.graphics.Typeface typeface = android.support.v4.content.res.ResourcesCompat.getFont(textView.getContext(), typefaceRes);
            textView.setTypeface(typeface);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }


    private ViewBindings() {
    }

    static {
        INSTANCE = new ViewBindings();
    }

    /**
     * Called after fadeOut has hidden the view and reset its alpha.
     */
    public interface AnimationEndListener {
        void onFinished();
    }
}
