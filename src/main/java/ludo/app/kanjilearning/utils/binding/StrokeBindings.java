/*
 * Binding helpers that give stroke data to a KanjiStrokeView and furigana text to a
 * FuriganaTextView. The stroke string holds paths separated by '|' and is split into a list for
 * the view; an empty string leaves the view as it was. bindStrokePathAndPlay also turns on
 * auto-run with a delay of 2000, while bindStrokePath only sets the paths. Both make a tap on the
 * view replay the strokes through the same static call that playStrokeIf uses.
 */
package ludo.app.kanjilearning.utils.binding;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;

import se.sytavan.furiganatextview.furiganaview.FuriganaTextView;

public final class StrokeBindings {
    public static final StrokeBindings INSTANCE;

    public static final void bindStrokePathAndPlay(final KanjiStrokeView kanjiStrokeView, String paths) {
        Intrinsics.checkParameterIsNotNull(kanjiStrokeView, "view");
        Intrinsics.checkParameterIsNotNull(paths, "strokePath");
        CharSequence text = paths;
        if (!TextUtils.isEmpty(text)) {
            // Stroke paths are separated by '|'
            List<String> path = kotlin.text.StringsKt.split(text, new String[]{"|"}, false, 0);
            kanjiStrokeView.setStrokePaths(path);
            kanjiStrokeView.setAutoRunDelay(2000L);
            // Auto-run is enabled only after the paths and delay are set, so it starts with the
            // new strokes.
            kanjiStrokeView.setAutoRun(true);
            kanjiStrokeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Each tap starts playback again through playStrokes.
                    KanjiStrokeView.playStrokes(kanjiStrokeView, 0L, 1, null);
                }
            });
        }
    }

    public static final void playStrokeIf(KanjiStrokeView kanjiStrokeView, boolean play) {
        Intrinsics.checkParameterIsNotNull(kanjiStrokeView, "view");
        // Nothing happens when play is false; playback is started only when it is true.
        if (play) {
            KanjiStrokeView.playStrokes(kanjiStrokeView, 0L, 1, null);
        }

    }

    public static final void bindFurigana(FuriganaTextView furiganaTextView, String fura) {
        Intrinsics.checkParameterIsNotNull(furiganaTextView, "view");
        Intrinsics.checkParameterIsNotNull(fura, "furiganaText");
        // The furigana string goes to the view unchanged; the view reads its markup.
        furiganaTextView.setFuriganaText(fura);
    }

    public static final void bindStrokePath(final KanjiStrokeView kanjiStrokeView, String paths) {
        Intrinsics.checkParameterIsNotNull(kanjiStrokeView, "view");
        Intrinsics.checkParameterIsNotNull(paths, "strokePath");
        CharSequence text = paths;
        // Same split as bindStrokePathAndPlay but with no auto-run, so here playback starts only
        // from a tap.
        if (!TextUtils.isEmpty(text)) {
            List<String> path = kotlin.text.StringsKt.split(text, new String[]{"|"}, false, 0);
            kanjiStrokeView.setStrokePaths(path);
            kanjiStrokeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    KanjiStrokeView.playStrokes(kanjiStrokeView, 0L, 1, null);
                }
            });
        }
    }


    private StrokeBindings() {
    }

    static {
        INSTANCE = new StrokeBindings();
    }
}
