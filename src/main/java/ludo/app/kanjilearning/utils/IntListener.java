package ludo.app.kanjilearning.utils;

/**
 * Callback that receives one int value through onSelected.
 */
public interface IntListener {
    void onSelected(int value);
}
