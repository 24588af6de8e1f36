package ludo.app.kanjilearning.utils.binding;

import android.widget.ImageView;

import b.d.b.i;

public final class ImageBindings {
    public static final ImageBindings INSTANCE;

    public static final void setBackgroundDrawableRes(ImageView imageView, int res) {
        i.b(imageView, "imageView");
        // Replaces the whole background. res is resolved against the view's own context.
        imageView.setBackground(android.support.v4.a.a_2.a(imageView.getContext(), res));
    }


    private ImageBindings() {
    }

    static {
        INSTANCE = new ImageBindings();
    }
}
