/*
 * Observable state for one kanji writing card: bind copies the meaning, the stroke paths and a
 * text size from the Kanji and the resources, and each setter calls notifyPropertyChanged so bound
 * views refresh. The helper methods combine setters, for example to toggle the hint or to hide the
 * answer and the hint together.
 */
package ludo.app.kanjilearning.feature.writing.item;

import android.content.Context;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;

public class ViewModelImpl extends WritingContract.ViewModel {
    private Context context;

    private String meaning;
    private String kanji;

    private float textSize;

    private boolean hintVisible;
    private boolean answerVisible;
    private boolean strokeOrderVisible;
    /**
     * Drawing starts enabled, while the hint, the answer and the stroke order start hidden.
     */
    private boolean drawingEnabled = true;

    ViewModelImpl(WritingContract.Presenter presenter, Context context) {
        super(presenter);
        this.context = context;
    }

    /**
     * Sends no change notification, so it must run before the data binding reads the getters;
     * WritingFragment calls it in onAttach, ahead of onCreateView.
     */
    @Override
    void bind(Kanji writingEntity) {
        meaning = writingEntity.getMeaning();
        kanji = writingEntity.getStrokePaths();
        // getDimension returns the resource size converted to pixels for the current display.
        textSize = context.getResources().getDimension(R.dimen.sp_12);
    }

    public boolean isHintVisible() {
        return hintVisible;
    }

    public void setHintVisible(boolean hintVisible) {
        this.hintVisible = hintVisible;
        notifyPropertyChanged(33);
    }

    public boolean isAnswerVisible() {
        return answerVisible;
    }

    public void setAnswerVisible(boolean answerVisible) {
        this.answerVisible = answerVisible;
        notifyPropertyChanged(35);
    }

    public boolean isStrokeOrderVisible() {
        return strokeOrderVisible;
    }

    public void setStrokeOrderVisible(boolean strokeOrderVisible) {
        this.strokeOrderVisible = strokeOrderVisible;
        notifyPropertyChanged(2);
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    public void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
        notifyPropertyChanged(32);
    }

    public float getTextSize() {
        return textSize;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getKanji() {
        return kanji;
    }

    public void toggleHintVisible() {
        setHintVisible(!hintVisible);
    }

    /**
     * Setting false and then true fires two notifications, so observers see a change even when the
     * stroke order was already visible; it ends visible.
     */
    public void resetStrokeOrder() {
        setStrokeOrderVisible(false);
        setStrokeOrderVisible(true);
    }

    public void hideDrawing() {
        setDrawingEnabled(false);
    }

    public void showDrawing() {
        setDrawingEnabled(true);
    }

    public void resetAnswer() {
        setAnswerVisible(false);
        setAnswerVisible(true);
    }

    public void hideAnswerAndHint() {
        setAnswerVisible(false);
        setHintVisible(false);
    }
}
