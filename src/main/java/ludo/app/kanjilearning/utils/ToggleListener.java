package ludo.app.kanjilearning.utils;

/**
 * Callback that receives one boolean through onToggled, whose parameter is named toJlpt.
 */
public interface ToggleListener {
    void onToggled(boolean toJlpt);
}
