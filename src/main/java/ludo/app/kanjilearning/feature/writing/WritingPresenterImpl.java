/*
 * Backs the writing screen's layout. It keeps the texts for the current position, the total and
 * the kanji meaning, and notifies the binding when each one changes. showKanjiSet loads the set
 * into the pager adapter and sets the first page's texts, and the page listener updates them when
 * the pager moves. nextPage and previousPage step the index within the adapter's range.
 */
package ludo.app.kanjilearning.feature.writing;

import ludo.app.kanjilearning.feature.Navigator;
import ludo.app.kanjilearning.model.KanjiSet;
import ludo.app.kanjilearning.utils.IntListener;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

public class WritingPresenterImpl extends WritingContract.WritingPresenter {

    private WritingPagerAdapter pagerAdapter;
    private Navigator navigator;
    private IntListener pageListener;
    private AdManager adManager;
    private int currentIndex;
    private String currentText;
    private String kanjiText;
    private String totalText;
    private boolean singleKanji;

    WritingPresenterImpl(WritingContract.WritingInteractor interactor, Navigator navigator,
            WritingPagerAdapter pagerAdapter, AdManager adManager) {
        super(interactor);
        this.navigator = navigator;
        this.pagerAdapter = pagerAdapter;
        createPageListener();
        this.adManager = adManager;
        // Ad loading starts when the presenter is built, which happens during the activity's
        // injection.
        this.adManager.loadAd();
    }

    private void createPageListener() {
        // The index is zero-based, while the text is one-based and padded to two digits: index 4
        // gives 05 and index 9 gives 10. currentIndex is not changed here.
        pageListener = index -> {
            setKanjiText(pagerAdapter.getKanjiSet().getKanji(index).getMeaning());
            setCurrentText(index < 9 ? "0" + (index + 1) : String.valueOf(index + 1));
        };

    }

    @Override
    void showKanjiSet(KanjiSet kanjiSet) {
        pagerAdapter.setKanjiSet(kanjiSet);
        // A set of one kanji only sets the singleKanji flag and leaves the counter texts unset.
        // Otherwise a count of 7 gives total 07 and current 01, and a count of 12 gives total 12.
        if (kanjiSet.getCount() == 1) {
            setSingleKanji(true);
        } else {
            setTotalText(kanjiSet.getCount() < 10 ? "0" + kanjiSet.getCount() : String.valueOf(kanjiSet.getCount()));
            setCurrentText("01");
        }
        // Reads from the adapter's own set, which setKanjiSet has just filled with the same
        // kanjis.
        setKanjiText(pagerAdapter.getKanjiSet().getKanji(0).getMeaning());
    }

    @Override
    public void onBackPressed() {
        // While an ad can be shown, the first back press only calls showAd. The screen is
        // finished only when no ad can be shown.
        if (adManager.canShowAd()) {
            adManager.showAd();
        } else {
            navigator.setTransitionType(3).finish();
        }
    }

    public IntListener getPageListener() {
        return pageListener;
    }

    public String getCurrentText() {
        return currentText;
    }

    public String getTotalText() {
        return totalText;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getKanjiText() {
        return kanjiText;
    }

    public ToggleListener getAdListener() {
        // Each call asks the ad manager for a new callback that passes its toggle to
        // setErrorVisible.
        return adManager.createAdCallback(this::setErrorVisible);
    }

    public boolean isSingleKanji() {
        return singleKanji;
    }

    public void setSingleKanji(boolean singleKanji) {
        this.singleKanji = singleKanji;
        // Each setter stores the value and then notifies observers with a fixed property id, so
        // the bound view reads the new value.
        notifyPropertyChanged(34);
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
        notifyPropertyChanged(4);
    }

    public void setTotalText(String totalText) {
        this.totalText = totalText;
        notifyPropertyChanged(40);
    }

    public void setKanjiText(String kanjiText) {
        this.kanjiText = kanjiText;
        notifyPropertyChanged(38);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyPropertyChanged(5);
    }

    public WritingPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void nextPage() {
        // Stops at the last page: with 5 kanji, index 4 is left unchanged. Otherwise the index is
        // incremented in place and then passed to setCurrentIndex, which notifies.
        if (currentIndex == pagerAdapter.getCount() - 1) {
            return;
        }
        setCurrentIndex(++currentIndex);
    }

    public void previousPage() {
        // Index 0 is the lower bound; the decrement happens before the setter stores the value and
        // notifies.
        if (currentIndex == 0) {
            return;
        }
        setCurrentIndex(--currentIndex);
    }
}
