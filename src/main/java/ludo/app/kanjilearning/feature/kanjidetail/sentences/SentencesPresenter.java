package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.model.UserSetting;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class SentencesPresenter extends SentencesContract.Presenter {

    // Model
    private KanjiRepository kanjiRepository;
    private AppRepository appRepository;

    @Inject
    public SentencesPresenter(KanjiRepository kanjiRepository, AppRepository appRepository) {
        this.kanjiRepository = kanjiRepository;
        this.appRepository = appRepository;
    }

    /**
     * concat subscribes to the sentence query only after the user setting stream completes, so
     * applyUserSetting always comes first and sentences never load if it never completes. Progress
     * hides only on completion. Emitted items are ignored because the view updates happen in
     * doOnNext.
     */
    @Override
    public void loadSentences(Kanji kanji) {

        // Load user setting
        Observable<UserSetting> userSettingObservable = appRepository.getUserSetting()
            .doOnNext(userSetting -> getViewModel().applyUserSetting(userSetting));

        // Load sentences
        Observable<List<Sentence>> sentencesObservable;
        // With a null kanji, all sentences are loaded instead of those for one kanji code.
        if (kanji != null) {
            sentencesObservable = kanjiRepository.getSentencesByKanji(kanji.getCode())
                .doOnNext(sentences -> getViewModel().showSentences(sentences));
        } else {
            sentencesObservable = kanjiRepository.getSentences()
                .doOnNext(sentences -> getViewModel().showSentences(sentences));
        }

        // Combine 2
        Disposable disposable = Observable.concat(userSettingObservable, sentencesObservable)
            .doOnSubscribe(subscription -> getViewModel().showProgress())
            .doOnComplete(() -> getViewModel().hideProgress())
            .subscribe(__ -> {}, new SafetyErrorLogger());
        addDisposable(disposable);
    }

    @Override
    public void updateSentence(Sentence sentence, Action action) {
        Disposable disposable = kanjiRepository.saveSentence(sentence)
            .subscribe(new ActionCompleteConsumer(action), new SafetyErrorLogger());
        addDisposable(disposable);
    }

}
