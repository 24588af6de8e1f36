/*
 * Binding helper that sets an ImageView's background to the drawable with the given resource id,
 * loaded through ContextCompat with the view's own context.
 */
package ludo.app.kanjilearning.utils.binding;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBindings {
    public static final ImageBindings INSTANCE;

    public static final void setBackgroundDrawableRes(ImageView imageView, int res) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        imageView.setBackground(android.support.v4.content.ContextCompat.getDrawable(imageView.getContext(), res));
    }


    private ImageBindings() {
    }

    static {
        INSTANCE = new ImageBindings();
    }
}
