/*
 * Wraps the kanji database and the preference store in RxJava observables. Each query or update is
 * deferred through Observable.fromCallable or Observable.create, so it runs once per subscription
 * and not when the method is called. Most methods compose the shared scheduler transformer; the
 * few that do not run their work on the subscribing thread. saveKanjis, getDefaultKanjiData and
 * markKanji share one MainDefaultKanjiData stored under the key "MainDefaultKanjiData". saveKanjis
 * overwrites it, getDefaultKanjiData reads it, and markKanji edits one entry and writes the whole
 * object back. markKanji writes nothing when that lookup returns null.
 */
package ludo.app.kanjilearning.repository2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class KanjiRepository {
    private KanjiDatabase databaseHelper;
    /**
     * Holds the MainDefaultKanjiData under the key "MainDefaultKanjiData", the state shared by
     * saveKanjis, getDefaultKanjiData and markKanji.
     */
    private final PreferenceStore sharedPreferencesApi;

    @Inject
    public KanjiRepository(KanjiDatabase mDatabaseHelper, PreferenceStore mSharedPreferencesApi) {
        // Both dependencies are required: the Kotlin check throws when the repository is
        // constructed, so a null dependency fails there rather than at the first query.
        Intrinsics.checkParameterIsNotNull(mDatabaseHelper, "mDatabaseHelper");
        Intrinsics.checkParameterIsNotNull(mSharedPreferencesApi, "mSharedPreferencesApi");
        this.databaseHelper = mDatabaseHelper;
        this.sharedPreferencesApi = mSharedPreferencesApi;
    }

    /**
     * Before scheduling, RankAssigner overwrites each radical's sequence id with the length of
     * the run it belongs to.
     */
    public final Observable<List<Radical>> getRadicals(final boolean flag) {
        // RankAssigner mutates the Radical objects and returns the same list instance it was
        // given, so subscribers receive the list from getRadicals(flag) with its sequence ids
        // rewritten.
        Observable<List<Radical>> subscribeOn = Observable.fromCallable(new Callable<List<Radical>>() {
            public final List<Radical> load() throws IOException  {
                return KanjiRepository.this.databaseHelper.getRadicals(flag);
            }

            // call only delegates to load. Because fromCallable invokes call, an IOException from
            // the query reaches subscribers through onError instead of being thrown to the caller
            // of getRadicals; the same holds for every callable below.
            @Override
            public List<Radical> call() throws IOException {return load();}
        }).map(RankAssigner.INSTANCE).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Kanji>> getKanjisByGrade(final int grade){
        Observable<List<Kanji>> subscribeOn = Observable.fromCallable(new Callable<List<Kanji>>() {
            public final List<Kanji> load() throws IOException  {
                return KanjiRepository.this.databaseHelper.getKanjiByGrade(grade);
            }

            @Override
            public List<Kanji> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Kanji>> getKanjisByGradeLevels(final int[] gradeLevels){
        // The array is captured by reference and only read when a subscriber arrives, so changes
        // made to it between this call and subscription change the query.
        Intrinsics.checkParameterIsNotNull(gradeLevels, "gradeLevels");
        // No scheduler transformer is composed here, unlike the other list queries, so the
        // database read runs on whichever thread subscribes.
        Observable<List<Kanji>> subscribeOn = Observable.fromCallable(new Callable<List<Kanji>>() {
            public final List<Kanji> load() throws IOException  {
                return KanjiRepository.this.databaseHelper.getKanjiByGradeLevels(gradeLevels);
            }

            @Override
            public List<Kanji> call() throws IOException {return load();}
        });
        return subscribeOn;
    }

    public final Observable<List<Kanji>> searchKanjis(final int minGrade, final int maxGrade, final boolean flag) {
        Observable<List<Kanji>> subscribeOn = Observable.fromCallable(new Callable<List<Kanji>>() {
            public final List<Kanji> load() throws IOException {
                return KanjiRepository.this.databaseHelper.getKanjiByGradeRange(minGrade, maxGrade, flag);
            }

            @Override
            public List<Kanji> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Word>> getWords() {
        Observable<List<Word>> subscribeOn = Observable.fromCallable(new Callable<List<Word>>() {
            public final List<Word> load() throws IOException  {
                // Loads getMarkedWords, so the result holds only the words the database returns as
                // marked, not every word.
                return KanjiRepository.this.databaseHelper.getMarkedWords();
            }

            @Override
            public List<Word> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<MainDefaultKanjiData> getDefaultKanjiData() {
        // No scheduler transformer is composed, so the preference read runs on the subscribing
        // thread. If the lookup returns null, RxJava 2's fromCallable signals an error instead of
        // emitting an item.
        return Observable.fromCallable(new Callable<MainDefaultKanjiData>() {
            final public MainDefaultKanjiData load() {
                return KanjiRepository.getSharedPreferencesApi(KanjiRepository.this).getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class);
            }

            @Override
            public MainDefaultKanjiData call() {return load();}
        });
    }

    public final Observable<List<Kanji>> searchKanjisByKeyword(final String keyword) {
        // The keyword is only checked for null; an empty or blank string is passed to searchKanji
        // unchanged.
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Observable<List<Kanji>> subscribeOn = Observable.fromCallable(new Callable<List<Kanji>>() {
            public final List<Kanji> load() throws IOException{
                return KanjiRepository.this.databaseHelper.searchKanji(keyword);
            }
            @Override
            public List<Kanji> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<Boolean> toggleRadicalMark(final Radical radical) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        Observable<Boolean> subscribeOn = Observable.fromCallable(new Callable<Boolean>() {
            final public boolean load() {
                // Emits whatever boolean updateRadicalTranslation returns for this radical; the
                // repository does not inspect or retry on false.
                return KanjiRepository.this.databaseHelper.updateRadicalTranslation(radical);
            }

            @Override
            public Boolean call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    /**
     * Same pattern as toggleRadicalMark, but no scheduler transformer is applied, so the update
     * runs on the subscribing thread.
     */
    public final Observable<Boolean> toggleKanjiMark(final Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        Observable<Boolean> subscribeOn = Observable.fromCallable(new Callable<Boolean>() {
            final public boolean load() {
                return KanjiRepository.this.databaseHelper.updateKanjiTranslation(kanji);
            }

            @Override
            public Boolean call() {return load();}
        });
        return subscribeOn;
    }

    public final Observable<Boolean> toggleSentenceMark(final Sentence sentence) {
        Intrinsics.checkParameterIsNotNull(sentence, "sentence");
        Observable<Boolean> subscribeOn = Observable.fromCallable(new Callable<Boolean>() {
            final public boolean load() {
                return KanjiRepository.this.databaseHelper.updateSentenceMarked(sentence);
            }

            @Override
            public Boolean call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<Boolean> toggleWordMark(final Word word) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        Observable<Boolean> subscribeOn = Observable.fromCallable(new Callable<Boolean>() {
            final public boolean load() {
                return KanjiRepository.this.databaseHelper.updateWordMarked(word);
            }

            @Override
            public Boolean call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<Radical> getRadical(final int radicalId) {
        Observable<Radical> subscribeOn = Observable.fromCallable(new Callable<Radical>() {
            final public Radical load() {
                // If getRadical returns null for an unknown id, fromCallable ends the stream with
                // an error rather than completing empty.
                return KanjiRepository.this.databaseHelper.getRadical(radicalId);
            }

            @Override
            public Radical call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<Word> getWord(final int wordId) {
        Observable<Word> subscribeOn = Observable.fromCallable(new Callable<Word>() {
            final public Word load() {
                // As with getRadical, a null result for an unknown wordId becomes an error, not an
                // empty stream.
                return KanjiRepository.this.databaseHelper.getWord(wordId);
            }

            @Override
            public Word call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Kanji>> getMarkedKanjisByLevel(final int level) {
        Observable<List<Kanji>> subscribeOn = Observable.fromCallable(new Callable<List<Kanji>>() {
            public final List<Kanji> load() throws IOException {
                return KanjiRepository.this.databaseHelper.getMarkedKanjiByLevel(level);
            }

            @Override
            public List<Kanji> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Sentence>> getSentences() {
        Observable<List<Sentence>> subscribeOn = Observable.fromCallable(new Callable<List<Sentence>>() {
            public final List<Sentence> load() throws IOException {
                // Loads getMarkedSentences, so only marked sentences are emitted, not all
                // sentences.
                return KanjiRepository.this.databaseHelper.getMarkedSentences();
            }

            @Override
            public List<Sentence> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Sentence>> getSentencesByKanji (final int kanjiCode) {
        Observable<List<Sentence>> subscribeOn = Observable.fromCallable(new Callable<List<Sentence>>() {
            public final List<Sentence> load() throws IOException {
                return KanjiRepository.this.databaseHelper.getSentencesByKanji(kanjiCode);
            }

            @Override
            public List<Sentence> call() throws IOException {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<List<Kanji>> saveKanjis(final List<Kanji> kanjis) {
        Intrinsics.checkParameterIsNotNull(kanjis, "kanjis");
        // Each subscription wraps the list in a new MainDefaultKanjiData, overwrites the stored
        // value and then emits the same list instance. No scheduler transformer is applied, so the
        // write happens on the subscribing thread.
        Observable<List<Kanji>> observable = Observable.create(new ObservableOnSubscribe<List<Kanji>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Kanji>> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                try {
                    MainDefaultKanjiData data = new MainDefaultKanjiData(kanjis);
                    KanjiRepository.getSharedPreferencesApi(KanjiRepository.this).setPreference("MainDefaultKanjiData", data);
                    emitter.onNext(kanjis);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }

        });
        // Asserts that the created observable is non-null; the string is only the assertion
        // message.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit\u2026)\n            }\n        }");
        return observable;
    }

    public final Observable<Kanji> markKanji(final Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        // Finds the stored entry whose code equals the passed kanji's code and sets its mark, then
        // emits the passed kanji itself, which is not modified. It emits even when nothing is
        // stored or no code matches. No scheduler transformer is applied.
        Observable<Kanji> observable = Observable.create(new ObservableOnSubscribe<Kanji>() {
            @Override
            public final void subscribe(ObservableEmitter<Kanji> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                try {
                    // The stored data is read fresh on every subscription. Because the new stored
                    // value depends only on the passed kanji's mark, subscribing twice writes the
                    // same value twice rather than toggling back.
                    MainDefaultKanjiData data = KanjiRepository.getSharedPreferencesApi(KanjiRepository.this).getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class);
                    if (data != null) {
                        // Linear search for the first entry with a matching code: index ends at
                        // that position, or -1 when the iterator runs out. With stored codes 5, 9,
                        // 9 and a kanji with code 9, index is 1 and only the first 9 is changed.
                        Iterator<Kanji> iterator = data.getKanjis().iterator();
                        int index = 0;
                        while (true) {
                            if (iterator.hasNext()) {
                                if (iterator.next().getCode() == kanji.getCode()) {
                                    break;
                                }
                                index++;
                            } else {
                                index = -1;
                                break;
                            }
                        }

                        // When no entry matches, nothing is written back and the passed kanji is
                        // still emitted below.
                        if (index != -1) {
                            Object markedData = data.getKanjis().get(index);
                            Kanji storedKanji = (Kanji) markedData;
                            // Toggles the stored mark based on the passed kanji's current mark
                            CharSequence markedData2 = kanji.getMarkedDataText();
                            // A passed kanji whose marked text is null or whitespace-only stores
                            // "true"; one with any other text, for example "true", clears the
                            // stored mark to null.
                            storedKanji.setMarkedData((markedData2 == null || StringsKt.isBlank(markedData2)) ? "true" : null);
                            // The whole data object is written back under the same key to persist
                            // the edit made to the loaded object.
                            KanjiRepository.getSharedPreferencesApi(KanjiRepository.this).setPreference("MainDefaultKanjiData", data);
                        }
                    }
                    // onNext comes after the write, so subscribers see the item only once
                    // setPreference has returned without throwing.
                    emitter.onNext(kanji);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit\u2026)\n            }\n        }");
        return observable;
    }

    public static final KanjiDatabase getDatabaseHelper(KanjiRepository repository) {
        return repository.databaseHelper;
    }

    /**
     * Static accessor that the anonymous callables and subscribers in this class use to reach the
     * preference store of a given repository.
     */
    public static final PreferenceStore getSharedPreferencesApi(KanjiRepository repository) {
        return repository.sharedPreferencesApi;
    }

}
