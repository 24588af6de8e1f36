package ludo.app.kanjilearning.utils.binding;

import b.d.b.i;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

import ludo.app.kanjilearning.utils.ToggleListener;

public final class AdBindings {
    public static final AdBindings INSTANCE;

    public static final void bindAdListener(final AdView adView, final ToggleListener listener) {
        i.b(adView, "adView");
        // With a null listener no request is made and no callback is attached.
        if (listener != null) {
            c_2 request = (new c_2.a_2()).a();
            adView.a(request);
            // The two callbacks report true and false to the listener. The error code itself is
            // dropped.
            adView.setAdListener(new com.google.android.gms.ads.a_2() {
                @Override
                public void a() {
                    super.a();
                    listener.onToggled(true);
                }

                @Override
                public void a(int errorCode) {
                    super.a(errorCode);
                    listener.onToggled(false);
                }
            });
        }
    }


    private AdBindings() {
    }

    static {
        INSTANCE = new AdBindings();
    }
}
