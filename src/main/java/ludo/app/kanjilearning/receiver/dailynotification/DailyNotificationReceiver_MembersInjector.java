/*
 * Sets DailyNotificationReceiver's two injected repository fields, taking one instance from each
 * provider on every injectMembers call. The static methods each assign a single field directly.
 * Injection must happen before onReceive, because shouldNotify reads appRepository directly and
 * getKanjiRepository throws while kanjiRepository is unset.
 */
package ludo.app.kanjilearning.receiver.dailynotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;

public class DailyNotificationReceiver_MembersInjector implements MembersInjector<DailyNotificationReceiver> {
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<KanjiRepository> kanjiRepositoryProvider;

    public DailyNotificationReceiver_MembersInjector(Provider<AppRepository> appRepositoryProvider, Provider<KanjiRepository> kanjiRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.kanjiRepositoryProvider = kanjiRepositoryProvider;
    }

    /**
     * Neither assignment reads the other field, so the order of the two calls has no effect.
     */
    @Override
    public void injectMembers(DailyNotificationReceiver receiver) {
        injectAppRepository(receiver, appRepositoryProvider.get());
        injectKanjiRepository(receiver, kanjiRepositoryProvider.get());
    }

    public static void injectAppRepository(DailyNotificationReceiver receiver, AppRepository appRepository) {
        receiver.appRepository = appRepository;
    }

    public static void injectKanjiRepository(DailyNotificationReceiver receiver, KanjiRepository kanjiRepository) {
        receiver.kanjiRepository = kanjiRepository;
    }
}
