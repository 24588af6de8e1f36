/*
 * Wires the app's object graph with the Dagger library. One root component holds application-wide
 * objects and hands out a fresh subcomponent for each activity, fragment, broadcast receiver or
 * service that asks to be injected. The builder supplies the Application, and initialize links
 * factories so that the application context, one AppRepository and one KanjiRepository exist per
 * root component. Injecting MainApplication installs three dispatchers keyed by class. A later
 * injection request finds its class's builder provider, and the builder takes the instance through
 * seedInstance, then build, and the resulting subcomponent's inject fills the fields. Five
 * activity subcomponents also install a fragment dispatcher that leads to the five fragment
 * subcomponents.
 */
package ludo.app.kanjilearning.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.MainApplicationMembersInjector;
import ludo.app.kanjilearning.di.BootCompleteReceiverModule;
import ludo.app.kanjilearning.di.DailyNotificationReceiverModule;
import ludo.app.kanjilearning.di.ServiceInjectionModule;
import ludo.app.kanjilearning.di.FlashCardActivityModule;
import ludo.app.kanjilearning.di.FlashCardItemBindingModule;
import ludo.app.kanjilearning.di.KanjiDetailActivityModule;
import ludo.app.kanjilearning.di.KanjiDetailDialogBindingModule;
import ludo.app.kanjilearning.di.KanjiRadicalActivityModule;
import ludo.app.kanjilearning.di.LearningActivityModule;
import ludo.app.kanjilearning.di.LessonBindingModule;
import ludo.app.kanjilearning.di.MainActivityModule;
import ludo.app.kanjilearning.di.MarkedActivityModule;
import ludo.app.kanjilearning.di.ProvideKanjiRepositoryFactory;
import ludo.app.kanjilearning.di.RepositoryFactory;
import ludo.app.kanjilearning.di.RepositoryProvidersModule;
import ludo.app.kanjilearning.di.SearchActivityModule;
import ludo.app.kanjilearning.di.SentencesActivityModule;
import ludo.app.kanjilearning.di.SettingActivityModule;
import ludo.app.kanjilearning.di.SplashActivityModule;
import ludo.app.kanjilearning.di.TestActivityModule;
import ludo.app.kanjilearning.di.TestItemBindingModule;
import ludo.app.kanjilearning.di.TestResultBindingModule;
import ludo.app.kanjilearning.di.VocabularyActivityModule;
import ludo.app.kanjilearning.feature.Navigator;
import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.feature.reminder.ReminderSchedulerFactory;
import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity;
import ludo.app.kanjilearning.feature.flashcard.FlashCardContract;
import ludo.app.kanjilearning.feature.flashcard.FlashCardMembersInjector;
import ludo.app.kanjilearning.feature.flashcard.FlashCardPagerAdapter;
import ludo.app.kanjilearning.feature.flashcard.FlashCardPagerAdapterFactory;
import ludo.app.kanjilearning.feature.flashcard.FlashCardPresenterFactory;
import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemContract;
import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemFragment;
import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemPresenterFactory;
import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemPresenterMembersInjector;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivityMembersInjector;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailContract;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailPresenterFactory;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogContract;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogFragment;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogHelperFactory;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogMembersInjector;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogPresenterFactory;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivityMembersInjector;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesContract;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesPresenterFactory;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivityMembersInjector;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyContract;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyPresenterFactory;
import ludo.app.kanjilearning.feature.learning.LearningActivity;
import ludo.app.kanjilearning.feature.learning.LearningActivityMembersInjector;
import ludo.app.kanjilearning.feature.learning.LearningContract;
import ludo.app.kanjilearning.feature.learning.LearningPresenterFactory;
import ludo.app.kanjilearning.feature.learning.LearningWidgetFactory;
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;
import ludo.app.kanjilearning.feature.learning.lesson.LessonHelperFactory;
import ludo.app.kanjilearning.feature.learning.lesson.LessonFragment;
import ludo.app.kanjilearning.feature.learning.lesson.LessonFragmentMembersInjector;
import ludo.app.kanjilearning.feature.learning.lesson.LessonPresenterFactory;
import ludo.app.kanjilearning.feature.main.MainActivity;
import ludo.app.kanjilearning.feature.main.MainActivity_MembersInjector;
import ludo.app.kanjilearning.feature.main.MainContract;
import ludo.app.kanjilearning.feature.main.MainKanjiAdapter;
import ludo.app.kanjilearning.feature.main.MainModule_ProvideAdapterFactory;
import ludo.app.kanjilearning.feature.main.MainPresenter_Factory;
import ludo.app.kanjilearning.feature.marked.MarkedActivity;
import ludo.app.kanjilearning.feature.marked.MarkedActivityMembersInjector;
import ludo.app.kanjilearning.feature.marked.MarkedContract;
import ludo.app.kanjilearning.feature.marked.MarkedInteractorFactory;
import ludo.app.kanjilearning.feature.marked.TabAdapterFactory;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalActivity;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalActivityMembersInjector;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalContract;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalInteractorFactory;
import ludo.app.kanjilearning.feature.search.SearchActivity;
import ludo.app.kanjilearning.feature.search.SearchActivity_MembersInjector;
import ludo.app.kanjilearning.feature.search.SearchContract;
import ludo.app.kanjilearning.feature.search.SearchModule_ProvideLessonViewModelFactory;
import ludo.app.kanjilearning.feature.search.SearchPresenter_Factory;
import ludo.app.kanjilearning.feature.setting.SettingActivity;
import ludo.app.kanjilearning.feature.setting.SettingActivity_MembersInjector;
import ludo.app.kanjilearning.feature.setting.SettingContract;
import ludo.app.kanjilearning.feature.setting.SettingPresenter_Factory;
import ludo.app.kanjilearning.feature.splash.SplashActivity;
import ludo.app.kanjilearning.feature.splash.SplashActivityInjector;
import ludo.app.kanjilearning.feature.splash.SplashContract;
import ludo.app.kanjilearning.feature.splash.SplashPresenterFactory;
import ludo.app.kanjilearning.feature.test.TestActivity;
import ludo.app.kanjilearning.feature.test.TestActivityInjector;
import ludo.app.kanjilearning.feature.test.TestAdapterFactory;
import ludo.app.kanjilearning.feature.test.TestContract;
import ludo.app.kanjilearning.feature.test.TestPagerAdapter;
import ludo.app.kanjilearning.feature.test.TestPresenterFactory;
import ludo.app.kanjilearning.feature.test.item.FragmentHelperFactory;
import ludo.app.kanjilearning.feature.test.item.TestItemContract;
import ludo.app.kanjilearning.feature.test.item.TestItemFragment;
import ludo.app.kanjilearning.feature.test.item.TestItemFragmentMembersInjector;
import ludo.app.kanjilearning.feature.test.item.TestItemPresenterFactory;
import ludo.app.kanjilearning.feature.test.result.TestResultAdapter;
import ludo.app.kanjilearning.feature.test.result.TestResultAdapterFactory;
import ludo.app.kanjilearning.feature.test.result.TestResultContract;
import ludo.app.kanjilearning.feature.test.result.TestResultFragment;
import ludo.app.kanjilearning.feature.test.result.TestResultFragmentMembersInjector;
import ludo.app.kanjilearning.feature.test.result.TestResultLessonViewModelFactory;
import ludo.app.kanjilearning.feature.test.result.TestResultPresenterFactory;
import ludo.app.kanjilearning.firebase.MyFirebaseMessagingService;
import ludo.app.kanjilearning.firebase.MyFirebaseMessagingService_MembersInjector;
import ludo.app.kanjilearning.receiver.boot.BootCompleteReceiver;
import ludo.app.kanjilearning.receiver.boot.BootCompleteReceiver_MembersInjector;
import ludo.app.kanjilearning.receiver.dailynotification.DailyNotificationReceiver;
import ludo.app.kanjilearning.receiver.dailynotification.DailyNotificationReceiver_MembersInjector;
import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.repository2.KanjiRepositoryFactory;
import ludo.app.kanjilearning.repository2.PreferencesRepositoryFactory;
import ludo.app.kanjilearning.database.KanjiDatabaseFactory;
import ludo.app.kanjilearning.database.KanjiDatabaseHelperFactory;
import ludo.app.kanjilearning.database.PreferenceStoreFactory;
import ludo.app.kanjilearning.data.source.stats.StatsStoreFactory;
import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

/**
 * Root implementation of AppComponent. Its constructor is private, so instances come only from
 * builder() followed by AppComponentBuilder.build(). The subcomponent classes below are non-static
 * inner classes, so each one reads this root's providers directly and shares the objects cached
 * here. Two calls to build() give two independent roots, each with its own AppRepository and
 * KanjiRepository, and nothing in this class links them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the Application handed to the builder on every get(). It is set in initialize before
   * anything that depends on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Served to every Context request in this class, including AdManager, ReminderScheduler and the
   * database and preference factories. Because it wraps applicationProvider, every caller receives
   * the same Application object.
   */
  private Provider<Context> context;

  /**
   * This factory and the next few are kept unwrapped. This class adds no caching of its own to
   * what they produce; caching applies only once their output flows into a DoubleCheck-wrapped
   * provider further along the chain.
   */
  private KanjiDatabaseHelperFactory kanjiDatabaseHelperFactory;

  private PreferenceStoreFactory preferenceStoreFactory;

  /**
   * Consumed in this class only by RepositoryFactory when the AppRepository provider is assembled.
   */
  private PreferencesRepositoryFactory preferencesRepositoryFactory;

  /**
   * Holds the single AppRepository for this root. The repository() accessor, several presenters
   * and interactors, every AdManager, both receivers and the messaging service all read it through
   * this one provider, so they all see the same instance.
   */
  private Provider<AppRepository> appRepositoryProvider;

  private KanjiDatabaseFactory kanjiDatabaseFactory;

  private KanjiRepositoryFactory kanjiRepositoryFactory;

  /**
   * The single KanjiRepository provider that presenters, interactors and the daily notification
   * receiver draw from. See the note where it is assigned.
   */
  private Provider<KanjiRepository> kanjiRepositoryProvider;

  /**
   * Activity builder providers. Each get() returns a brand-new builder, and these twelve providers
   * become the values of the activity dispatch map, keyed by activity class.
   */
  private Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>
      splashBuilder;

  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainBuilder;

  private Provider<KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent.KanjiRadicalActivitySubcomponentBuilder>
      kanjiRadicalBuilder;

  private Provider<LearningActivityModule.LearningActivitySubcomponent.LearningActivitySubcomponentBuilder>
      learningBuilder;

  private Provider<KanjiDetailActivityModule.KanjiDetailActivitySubcomponent.KanjiDetailActivitySubcomponentBuilder>
      kanjiDetailBuilder;

  private Provider<MarkedActivityModule.MarkedActivitySubcomponent.MarkedActivitySubcomponentBuilder>
      markedBuilder;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder>
      searchBuilder;

  private Provider<TestActivityModule.TestActivitySubcomponent.TestActivitySubcomponentBuilder>
      testBuilder;

  private Provider<FlashCardActivityModule.FlashCardActivitySubcomponent.FlashCardActivitySubcomponentBuilder>
      flashCardBuilder;

  private Provider<SettingActivityModule.SettingActivitySubcomponent.SettingActivitySubcomponentBuilder>
      settingBuilder;

  private Provider<SentencesActivityModule.SentencesActivitySubcomponent.SentencesActivitySubcomponentBuilder>
      sentencesBuilder;

  private Provider<VocabularyActivityModule.VocabularyActivitySubcomponent.VocabularyActivitySubcomponentBuilder>
      vocabularyBuilder;

  /**
   * Receiver and service builder providers. They work the same way as the activity ones and feed
   * the receiver and service dispatch maps.
   */
  private Provider<DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent.DailyNotificationReceiverSubcomponentBuilder>
      dailyNotificationBuilder;

  private Provider<BootCompleteReceiverModule.BootCompleteReceiverSubcomponent.BootCompleteReceiverSubcomponentBuilder>
      bootCompleteBuilder;

  private Provider<ServiceInjectionModule.ServiceSubcomponent.ServiceSubcomponentBuilder>
      firebaseServiceBuilder;

  /**
   * The fragment builder providers live on the root, not on any activity subcomponent. Every
   * activity that installs a fragment dispatcher therefore points at these same five providers,
   * and the fragment subcomponents see only root-level bindings such as the two repositories.
   */
  private Provider<LessonBindingModule.LessonSubcomponent.LessonSubcomponentBuilder>
      lessonBuilderProvider;

  private Provider<KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent.KanjiDetailDialogSubcomponentBuilder>
      kanjiDetailDialogBuilderProvider;

  private Provider<TestItemBindingModule.TestItemSubcomponent.TestItemSubcomponentBuilder>
      testItemBuilderProvider;

  private Provider<TestResultBindingModule.TestResultSubcomponent.TestResultSubcomponentBuilder>
      testResultBuilderProvider;

  private Provider<FlashCardItemBindingModule.FlashCardItemSubcomponent.FlashCardItemSubcomponentBuilder>
      flashCardItemBuilderProvider;

  /**
   * Private, so that AppComponentBuilder.build(), which insists on an Application, is the only way
   * to create a root. All wiring happens in initialize.
   */
  private DaggerAppComponent(AppComponentBuilder builder)  {
    initialize(builder);
  }

  /**
   * Order matters in the middle block. Each factory create call captures a field's value at that
   * moment. So context must be assigned before the database and preference factories, and those
   * before the repository factories, or they would capture null. The anonymous builder providers
   * read no fields when created, and no subcomponent is built until an injection request arrives
   * after this method returns.
   */
  private void initialize(final AppComponentBuilder builder)  {
    // This is an anonymous inner class rather than a shared object, so it is bound to this
    // DaggerAppComponent. The SplashSubcomponentBuilder it returns, and the subcomponent that
    // builder makes, can therefore reach this root's fields. Every builder provider below repeats
    // the pattern.
    this.splashBuilder = new Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
      @Override
      public SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.mainBuilder = new Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
      @Override
      public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.kanjiRadicalBuilder = new Provider<KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent.KanjiRadicalActivitySubcomponentBuilder>() {
      @Override
      public KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent.KanjiRadicalActivitySubcomponentBuilder get() {
        return new KanjiRadicalSubcomponentBuilder();
      }
    };
    this.learningBuilder = new Provider<LearningActivityModule.LearningActivitySubcomponent.LearningActivitySubcomponentBuilder>() {
      @Override
      public LearningActivityModule.LearningActivitySubcomponent.LearningActivitySubcomponentBuilder get() {
        return new LearningSubcomponentBuilder();
      }
    };
    this.kanjiDetailBuilder = new Provider<KanjiDetailActivityModule.KanjiDetailActivitySubcomponent.KanjiDetailActivitySubcomponentBuilder>() {
      @Override
      public KanjiDetailActivityModule.KanjiDetailActivitySubcomponent.KanjiDetailActivitySubcomponentBuilder get() {
        return new KanjiDetailSubcomponentBuilder();
      }
    };
    this.markedBuilder = new Provider<MarkedActivityModule.MarkedActivitySubcomponent.MarkedActivitySubcomponentBuilder>() {
      @Override
      public MarkedActivityModule.MarkedActivitySubcomponent.MarkedActivitySubcomponentBuilder get() {
        return new MarkedSubcomponentBuilder();
      }
    };
    this.searchBuilder = new Provider<SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder>() {
      @Override
      public SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder get() {
        return new SearchSubcomponentBuilder();
      }
    };
    this.testBuilder = new Provider<TestActivityModule.TestActivitySubcomponent.TestActivitySubcomponentBuilder>() {
      @Override
      public TestActivityModule.TestActivitySubcomponent.TestActivitySubcomponentBuilder get() {
        return new TestSubcomponentBuilder();
      }
    };
    this.flashCardBuilder = new Provider<FlashCardActivityModule.FlashCardActivitySubcomponent.FlashCardActivitySubcomponentBuilder>() {
      @Override
      public FlashCardActivityModule.FlashCardActivitySubcomponent.FlashCardActivitySubcomponentBuilder get() {
        return new FlashCardSubcomponentBuilder();
      }
    };
    this.settingBuilder = new Provider<SettingActivityModule.SettingActivitySubcomponent.SettingActivitySubcomponentBuilder>() {
      @Override
      public SettingActivityModule.SettingActivitySubcomponent.SettingActivitySubcomponentBuilder get() {
        return new SettingSubcomponentBuilder();
      }
    };
    this.sentencesBuilder = new Provider<SentencesActivityModule.SentencesActivitySubcomponent.SentencesActivitySubcomponentBuilder>() {
      @Override
      public SentencesActivityModule.SentencesActivitySubcomponent.SentencesActivitySubcomponentBuilder get() {
        return new SentencesSubcomponentBuilder();
      }
    };
    this.vocabularyBuilder = new Provider<VocabularyActivityModule.VocabularyActivitySubcomponent.VocabularyActivitySubcomponentBuilder>() {
      @Override
      public VocabularyActivityModule.VocabularyActivitySubcomponent.VocabularyActivitySubcomponentBuilder get() {
        return new VocabularySubcomponentBuilder();
      }
    };
    this.dailyNotificationBuilder = new Provider<DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent.DailyNotificationReceiverSubcomponentBuilder>() {
      @Override
      public DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent.DailyNotificationReceiverSubcomponentBuilder get() {
        return new DailyReceiverSubcomponentBuilder();
      }
    };
    this.bootCompleteBuilder = new Provider<BootCompleteReceiverModule.BootCompleteReceiverSubcomponent.BootCompleteReceiverSubcomponentBuilder>() {
      @Override
      public BootCompleteReceiverModule.BootCompleteReceiverSubcomponent.BootCompleteReceiverSubcomponentBuilder get() {
        return new BootReceiverSubcomponentBuilder();
      }
    };
    this.firebaseServiceBuilder = new Provider<ServiceInjectionModule.ServiceSubcomponent.ServiceSubcomponentBuilder>() {
      @Override
      public ServiceInjectionModule.ServiceSubcomponent.ServiceSubcomponentBuilder get() {
        return new FirebaseServiceSubcomponentBuilder();
      }
    };
    // Wraps the Application from the builder. AppComponentBuilder has already rejected a null or
    // missing one, so this provider never yields null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The application instance is also bound as the application context.
    this.context = DoubleCheck.provider((Provider) applicationProvider);
    // Context feeds three factories: the database helper, the preference store and the database.
    // Since context wraps the one Application, all three receive the same object.
    this.kanjiDatabaseHelperFactory = KanjiDatabaseHelperFactory.create(context);
    this.preferenceStoreFactory = PreferenceStoreFactory.create(context);
    // Combines the database helper and preference store factories. It is not cached itself; the
    // DoubleCheck on the next line caches only the resulting AppRepository.
    this.preferencesRepositoryFactory = PreferencesRepositoryFactory.create(kanjiDatabaseHelperFactory, preferenceStoreFactory);
    // RepositoryFactory takes the module held by the builder, the preferences repository factory
    // and the shared StatsStoreFactory instance. DoubleCheck makes the first get() build the
    // AppRepository and every later get() return that same object, whoever calls it.
    this.appRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.repositoryProvidersModule, preferencesRepositoryFactory, StatsStoreFactory.getInstance()));
    this.kanjiDatabaseFactory = KanjiDatabaseFactory.create(context);
    // Both repositories draw on preferenceStoreFactory, which is not wrapped here. Any sharing of
    // the preference store between them is up to that factory.
    this.kanjiRepositoryFactory = KanjiRepositoryFactory.create(kanjiDatabaseFactory, preferenceStoreFactory);
    // Wrapping this factory in DoubleCheck makes one KanjiRepository per DaggerAppComponent.
    // Every activity, fragment, receiver and the service share that one instance. Without the
    // wrapper, each consumer would get whatever the factory hands out on each get().
    this.kanjiRepositoryProvider = DoubleCheck.provider(ProvideKanjiRepositoryFactory.create(builder.repositoryProvidersModule, kanjiRepositoryFactory));
    // Set last. These are read only when an activity subcomponent builds its fragment map during
    // an injection, which happens after initialize has returned.
    this.lessonBuilderProvider = new Provider<LessonBindingModule.LessonSubcomponent.LessonSubcomponentBuilder>() {
      @Override
      public LessonBindingModule.LessonSubcomponent.LessonSubcomponentBuilder get() {
        return new LessonSubcomponentBuilder();
      }
    };
    this.kanjiDetailDialogBuilderProvider = new Provider<KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent.KanjiDetailDialogSubcomponentBuilder>() {
      @Override
      public KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent.KanjiDetailDialogSubcomponentBuilder get() {
        return new KanjiDetailDialogSubcomponentBuilder();
      }
    };
    this.testItemBuilderProvider = new Provider<TestItemBindingModule.TestItemSubcomponent.TestItemSubcomponentBuilder>() {
      @Override
      public TestItemBindingModule.TestItemSubcomponent.TestItemSubcomponentBuilder get() {
        return new TestItemSubcomponentBuilder();
      }
    };
    this.testResultBuilderProvider = new Provider<TestResultBindingModule.TestResultSubcomponent.TestResultSubcomponentBuilder>() {
      @Override
      public TestResultBindingModule.TestResultSubcomponent.TestResultSubcomponentBuilder get() {
        return new TestResultSubcomponentBuilder();
      }
    };
    this.flashCardItemBuilderProvider = new Provider<FlashCardItemBindingModule.FlashCardItemSubcomponent.FlashCardItemSubcomponentBuilder>() {
      @Override
      public FlashCardItemBindingModule.FlashCardItemSubcomponent.FlashCardItemSubcomponentBuilder get() {
        return new FlashCardItemSubcomponentBuilder();
      }
    };
  }

  @Override
  public AppRepository repository() {
    // Returns the same AppRepository every injected consumer gets, because the provider is
    // DoubleCheck-wrapped. Whichever comes first, this accessor or an injection, triggers its
    // creation.
    return appRepositoryProvider.get();
  }

  @Override
  public void inject(MainApplication mainApplication) {
    // Puts the three dispatchers on the application. The activity, receiver and service builders
    // in this class are referenced only from those dispatchers' maps, so this is how requests
    // reach their subcomponents.
    injectMainApplication(mainApplication);
  }

  private MainApplication injectMainApplication(MainApplication instance) {
    // Each of these three calls builds a fresh map and a fresh DispatchingAndroidInjector. They
    // run once per inject(MainApplication) call, and the application keeps what is created here.
    MainApplicationMembersInjector.injectActivityDispatcher(instance, activityInjector());
    MainApplicationMembersInjector.injectBroadcastReceiverDispatcher(instance, receiverInjector());
    MainApplicationMembersInjector.injectServiceDispatcher(instance, serviceInjector());
    return instance;
  }

  @Override
  public Context context() {
    // Returns the Application instance, seen as a Context. It is the identical object on every
    // call.
    return context.get();
  }

  /**
   * Static entry point. Callers pass the Application and then call build(); AppComponentBuilder
   * describes what happens when the Application is missing.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Builds a new AdManager on every call, so each injected activity gets its own. The Context and
   * AppRepository inside are the shared root objects. Ten activity subcomponents use it.
   * SplashActivity and SettingActivity get none.
   */
  private AdManager createAdManagerFromOuter() {
    return new AdManager(context.get(),appRepositoryProvider.get());
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors() {
    // Maps each of the twelve activity classes to its builder provider. The raw (Provider) casts
    // satisfy the map's value type, which the specific builder providers do not match at compile
    // time. Generic types are erased, so the map holds the very provider objects from initialize.
    // An activity class absent from this map has no subcomponent, and the dagger.android
    // dispatcher rejects its injection with an IllegalArgumentException.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(12).put(SplashActivity.class, (Provider) splashBuilder).put(MainActivity.class, (Provider) mainBuilder).put(KanjiRadicalActivity.class, (Provider) kanjiRadicalBuilder).put(LearningActivity.class, (Provider) learningBuilder).put(KanjiDetailActivity.class, (Provider) kanjiDetailBuilder).put(MarkedActivity.class, (Provider) markedBuilder).put(SearchActivity.class, (Provider) searchBuilder).put(TestActivity.class, (Provider) testBuilder).put(FlashCardActivity.class, (Provider) flashCardBuilder).put(SettingActivity.class, (Provider) settingBuilder).put(SentencesActivity.class, (Provider) sentencesBuilder).put(VocabularyActivity.class, (Provider) vocabularyBuilder).build();
  }

  private DispatchingAndroidInjector<Activity> activityInjector() {
    // The dispatcher looks up the injected object's runtime class in this map. A subclass of a
    // mapped activity does not match its parent's entry.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> receiverInjectors() {
    // Two receiver entries. The size hint given to newMapBuilder matches the two put calls.
    return MapBuilder.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>newMapBuilder(2).put(DailyNotificationReceiver.class, (Provider) dailyNotificationBuilder).put(BootCompleteReceiver.class, (Provider) bootCompleteBuilder).build();
  }

  private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(receiverInjectors());
  }

  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectors() {
    // Only one service type can be injected, so an immutable one-entry singletonMap replaces
    // MapBuilder here.
    return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(MyFirebaseMessagingService.class, (Provider) firebaseServiceBuilder);
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectors());
  }

  /**
   * Collects the SplashActivity to inject. seedInstance must receive a non-null activity before
   * build. A null fails at once with a NullPointerException from checkNotNull. Calling build
   * without a seed throws IllegalStateException, for example
   * "ludo.app.kanjilearning.feature.splash.SplashActivity must be set". Every builder below keeps
   * the same two-step rule for its own type.
   */
  private final class SplashSubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
    private SplashActivity activity;

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }
  }

  /**
   * Built fresh for each SplashActivity injection. Its only product is a presenter backed by the
   * shared AppRepository.
   */
  private final class SplashSubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private Provider<SplashContract.Presenter> presenterProvider;

    private SplashPresenterFactory presenterFactory;

    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final SplashSubcomponentBuilder builder)  {
      // Receives the root's DoubleCheck provider, so the presenter works against the single shared
      // AppRepository.
      this.presenterFactory = SplashPresenterFactory.create(appRepositoryProvider);
      // Caches the presenter for this subcomponent's lifetime, which is one injection because each
      // request gets a new builder.
      this.presenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Sets the presenter through SplashActivityInjector. It returns the same instance, which
     * inject does not use.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
      SplashActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build rule for MainActivity. The seeded activity later becomes the source for
   * the list adapter.
   */
  private final class MainSubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity activity;

    @Override
    public void seedInstance(MainActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for MainActivity. The seeded activity feeds the adapter, and the presenter draws
   * on both root repositories. AdManager and ReminderScheduler are created new for each injection.
   */
  private final class MainSubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    private Provider<MainActivity> activityProvider;

    private Provider<MainKanjiAdapter> adapterProvider;

    private MainPresenter_Factory mainPresenterFactory;

    private Provider<MainContract.Presenter> presenterProvider;

    private MainSubcomponentImpl(MainSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final MainSubcomponentBuilder builder)  {
      // Wraps the seeded activity first, because the adapter factory on the next line captures
      // this field's value.
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.adapterProvider = DoubleCheck.provider(MainModule_ProvideAdapterFactory.create(activityProvider));
      // The presenter gets both root providers, so it shares the AppRepository and KanjiRepository
      // with every other consumer.
      this.mainPresenterFactory = MainPresenter_Factory.create(appRepositoryProvider, kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider(mainPresenterFactory);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Fills four fields. The adapter and presenter come from this subcomponent's caches. The
     * AdManager and ReminderScheduler are new objects built on the shared Context.
     */
    private MainActivity injectActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      MainActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      MainActivity_MembersInjector.injectAdmobManager(instance, createAdManagerFromOuter());
      MainActivity_MembersInjector.injectDailyNotificationAlarm(instance, createReminderScheduler());
      return instance;
    }

    /**
     * Returns a new ReminderScheduler on each call, built on the shared application Context.
     * BootReceiverSubcomponentImpl has its own helper with the same body.
     */
    private ReminderScheduler createReminderScheduler() {
      return new ReminderScheduler(context.get());
    }
  }

  /**
   * Same seed-then-build rule for KanjiRadicalActivity.
   */
  private final class KanjiRadicalSubcomponentBuilder extends KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent.KanjiRadicalActivitySubcomponentBuilder {
    private KanjiRadicalActivity activity;

    public void seedInstance(KanjiRadicalActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    public KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(KanjiRadicalActivity.class.getCanonicalName() + " must be set");
      }
      return new KanjiRadicalSubcomponentImpl(this);
    }
  }

  /**
   * Injects an interactor instead of a presenter. KanjiRadicalInteractorFactory draws on the
   * shared KanjiRepository, and the result is cached for this subcomponent.
   */
  private final class KanjiRadicalSubcomponentImpl implements KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent {
    private Provider<KanjiRadicalContract.KanjiRadicalInteractor> interactorProvider;

    private KanjiRadicalInteractorFactory interactorFactory;

    private KanjiRadicalSubcomponentImpl(KanjiRadicalSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final KanjiRadicalSubcomponentBuilder builder)  {
      this.interactorFactory = KanjiRadicalInteractorFactory.create(kanjiRepositoryProvider);
      // The raw cast lets the wrapped factory be stored as a provider of the contract's interactor
      // type. Similar casts appear for several presenter factories below.
      this.interactorProvider = DoubleCheck.provider((Provider) interactorFactory);
    }

    public void inject(KanjiRadicalActivity arg0) {
      injectActivity(arg0);
    }

    private KanjiRadicalActivity injectActivity(KanjiRadicalActivity instance) {
      // Interactor first, then a fresh AdManager; neither call depends on the other.
      KanjiRadicalActivityMembersInjector.injectInteractor(instance, interactorProvider.get());
      KanjiRadicalActivityMembersInjector.injectAdmobManager(instance, createAdManagerFromOuter());
      return instance;
    }
  }

  /**
   * Same seed-then-build rule for LearningActivity. The seeded activity later backs the tab
   * adapter.
   */
  private final class LearningSubcomponentBuilder extends LearningActivityModule.LearningActivitySubcomponent.LearningActivitySubcomponentBuilder {
    private LearningActivity activity;

    @Override
    public void seedInstance(LearningActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public LearningActivityModule.LearningActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LearningActivity.class.getCanonicalName() + " must be set");
      }
      return new LearningSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for KanjiDetailActivity.
   */
  private final class KanjiDetailSubcomponentBuilder extends KanjiDetailActivityModule.KanjiDetailActivitySubcomponent.KanjiDetailActivitySubcomponentBuilder {
    private KanjiDetailActivity activity;

    public void seedInstance(KanjiDetailActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    public KanjiDetailActivityModule.KanjiDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(KanjiDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new KanjiDetailSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for MarkedActivity. The seeded activity later backs the tab adapter.
   */
  private final class MarkedSubcomponentBuilder extends MarkedActivityModule.MarkedActivitySubcomponent.MarkedActivitySubcomponentBuilder {
    private MarkedActivity activity;

    @Override
    public void seedInstance(MarkedActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MarkedActivityModule.MarkedActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MarkedActivity.class.getCanonicalName() + " must be set");
      }
      return new MarkedSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for SearchActivity. The seeded activity later feeds the lesson view
   * model.
   */
  private final class SearchSubcomponentBuilder extends SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder {
    private SearchActivity activity;

    @Override
    public void seedInstance(SearchActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SearchActivityModule.SearchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for TestActivity. The seeded activity later backs the pager adapter.
   */
  private final class TestSubcomponentBuilder extends TestActivityModule.TestActivitySubcomponent.TestActivitySubcomponentBuilder {
    private TestActivity activity;

    @Override
    public void seedInstance(TestActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TestActivityModule.TestActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(TestActivity.class.getCanonicalName() + " must be set");
      }
      return new TestSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for FlashCardActivity. The seeded activity later backs the pager
   * adapter.
   */
  private final class FlashCardSubcomponentBuilder extends FlashCardActivityModule.FlashCardActivitySubcomponent.FlashCardActivitySubcomponentBuilder {
    private FlashCardActivity activity;

    @Override
    public void seedInstance(FlashCardActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FlashCardActivityModule.FlashCardActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FlashCardActivity.class.getCanonicalName() + " must be set");
      }
      return new FlashCardSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for SettingActivity.
   */
  private final class SettingSubcomponentBuilder extends SettingActivityModule.SettingActivitySubcomponent.SettingActivitySubcomponentBuilder {
    private SettingActivity activity;

    @Override
    public void seedInstance(SettingActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingActivityModule.SettingActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for SentencesActivity.
   */
  private final class SentencesSubcomponentBuilder extends SentencesActivityModule.SentencesActivitySubcomponent.SentencesActivitySubcomponentBuilder {
    private SentencesActivity activity;

    @Override
    public void seedInstance(SentencesActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SentencesActivityModule.SentencesActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SentencesActivity.class.getCanonicalName() + " must be set");
      }
      return new SentencesSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for VocabularyActivity.
   */
  private final class VocabularySubcomponentBuilder extends VocabularyActivityModule.VocabularyActivitySubcomponent.VocabularyActivitySubcomponentBuilder {
    private VocabularyActivity activity;

    @Override
    public void seedInstance(VocabularyActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public VocabularyActivityModule.VocabularyActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(VocabularyActivity.class.getCanonicalName() + " must be set");
      }
      return new VocabularySubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for DailyNotificationReceiver. The message on a missing seed names
   * the receiver class.
   */
  private final class DailyReceiverSubcomponentBuilder extends DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent.DailyNotificationReceiverSubcomponentBuilder {
    private DailyNotificationReceiver receiver;

    @Override
    public void seedInstance(DailyNotificationReceiver arg0) {
      this.receiver = Preconditions.checkNotNull(arg0);
    }

    @Override
    public DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent build() {
      if (receiver == null) {
        throw new IllegalStateException(DailyNotificationReceiver.class.getCanonicalName() + " must be set");
      }
      return new DailyReceiverSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for BootCompleteReceiver.
   */
  private final class BootReceiverSubcomponentBuilder extends BootCompleteReceiverModule.BootCompleteReceiverSubcomponent.BootCompleteReceiverSubcomponentBuilder {
    private BootCompleteReceiver receiver;

    @Override
    public void seedInstance(BootCompleteReceiver arg0) {
      this.receiver = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BootCompleteReceiverModule.BootCompleteReceiverSubcomponent build() {
      if (receiver == null) {
        throw new IllegalStateException(BootCompleteReceiver.class.getCanonicalName() + " must be set");
      }
      return new BootReceiverSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for MyFirebaseMessagingService.
   */
  private final class FirebaseServiceSubcomponentBuilder extends ServiceInjectionModule.ServiceSubcomponent.ServiceSubcomponentBuilder {
    private MyFirebaseMessagingService service;

    @Override
    public void seedInstance(MyFirebaseMessagingService arg0) {
      this.service = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ServiceInjectionModule.ServiceSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(MyFirebaseMessagingService.class.getCanonicalName() + " must be set");
      }
      return new FirebaseServiceSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for LessonFragment. The seeded fragment later backs the navigator.
   */
  private final class LessonSubcomponentBuilder extends LessonBindingModule.LessonSubcomponent.LessonSubcomponentBuilder {
    private LessonFragment fragment;

    @Override
    public void seedInstance(LessonFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }

    @Override
    public LessonBindingModule.LessonSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(LessonFragment.class.getCanonicalName() + " must be set");
      }
      return new LessonSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for KanjiDetailDialogFragment. The seeded fragment later backs the
   * dialog navigator.
   */
  private final class KanjiDetailDialogSubcomponentBuilder extends KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent.KanjiDetailDialogSubcomponentBuilder {
    private KanjiDetailDialogFragment fragment;

    @Override
    public void seedInstance(KanjiDetailDialogFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }

    @Override
    public KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(KanjiDetailDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new KanjiDetailDialogSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for TestItemFragment. The seeded fragment later backs the navigator.
   */
  private final class TestItemSubcomponentBuilder extends TestItemBindingModule.TestItemSubcomponent.TestItemSubcomponentBuilder {
    private TestItemFragment fragment;

    @Override
    public void seedInstance(TestItemFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TestItemBindingModule.TestItemSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(TestItemFragment.class.getCanonicalName() + " must be set");
      }
      return new TestItemSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for TestResultFragment. The seeded fragment later feeds the lesson
   * view model.
   */
  private final class TestResultSubcomponentBuilder extends TestResultBindingModule.TestResultSubcomponent.TestResultSubcomponentBuilder {
    private TestResultFragment fragment;

    @Override
    public void seedInstance(TestResultFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TestResultBindingModule.TestResultSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(TestResultFragment.class.getCanonicalName() + " must be set");
      }
      return new TestResultSubcomponentImpl(this);
    }
  }

  /**
   * Same seed-then-build rule for FlashCardItemFragment.
   */
  private final class FlashCardItemSubcomponentBuilder extends FlashCardItemBindingModule.FlashCardItemSubcomponent.FlashCardItemSubcomponentBuilder {
    private FlashCardItemFragment fragment;

    @Override
    public void seedInstance(FlashCardItemFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FlashCardItemBindingModule.FlashCardItemSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(FlashCardItemFragment.class.getCanonicalName() + " must be set");
      }
      return new FlashCardItemSubcomponentImpl(this);
    }
  }

  /**
   * LearningActivity subcomponent. Besides its presenter, tab adapter and AdManager, the activity
   * receives a fragment dispatcher through which the five fragment types in fragmentInjectors can
   * be injected.
   */
  private final class LearningSubcomponentImpl implements LearningActivityModule.LearningActivitySubcomponent {
    private Provider<LearningActivity> activityProvider;

    private Provider<LearningContract.Presenter> presenterProvider;

    private Provider<FragmentTabsAdapter> widgetProvider;

    private LearningPresenterFactory presenterFactory;

    private LearningSubcomponentImpl(LearningSubcomponentBuilder builder)  {
      initialize(builder);
    }

    /**
     * The presenter factory comes before its DoubleCheck, and the activity wrapper before the tab
     * adapter factory, because each create call captures the field value at that moment.
     */
    private void initialize(final LearningSubcomponentBuilder builder) {
      this.presenterFactory = LearningPresenterFactory.create(kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider(presenterFactory);
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The FragmentTabsAdapter is built from the seeded activity, once per subcomponent.
      this.widgetProvider = DoubleCheck.provider(LearningWidgetFactory.create(activityProvider));
    }

    @Override
    public void inject(LearningActivity arg0) {
      injectActivity(arg0);
    }

    private LearningActivity injectActivity(LearningActivity instance) {
      // fragmentInjector() builds a new map and dispatcher for each injected LearningActivity. The
      // builder providers inside belong to the root, so fragment subcomponents never see this
      // subcomponent's cached presenter or adapter.
      LearningActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      LearningActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      LearningActivityMembersInjector.injectTabAdapter(instance, widgetProvider.get());
      LearningActivityMembersInjector.injectAdManager(instance, createAdManagerFromOuter());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
      // Five fragment classes map to root-level builder providers. The KanjiDetail, Marked, Test
      // and FlashCard subcomponents build an identical map, so any of these fragments can be
      // injected through any of those five activities' dispatchers.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(LessonFragment.class, (Provider) lessonBuilderProvider).put(KanjiDetailDialogFragment.class, (Provider) kanjiDetailDialogBuilderProvider).put(TestItemFragment.class, (Provider) testItemBuilderProvider).put(TestResultFragment.class, (Provider) testResultBuilderProvider).put(FlashCardItemFragment.class, (Provider) flashCardItemBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }
  }

  /**
   * KanjiDetailActivity subcomponent: a presenter over the shared KanjiRepository, a fragment
   * dispatcher with the same five entries, and a new AdManager.
   */
  private final class KanjiDetailSubcomponentImpl implements KanjiDetailActivityModule.KanjiDetailActivitySubcomponent {
    private Provider<KanjiDetailContract.Presenter> presenterProvider;

    private KanjiDetailPresenterFactory presenterFactory;

    private KanjiDetailSubcomponentImpl(KanjiDetailSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final KanjiDetailSubcomponentBuilder builder)  {
      this.presenterFactory = KanjiDetailPresenterFactory.create(kanjiRepositoryProvider);
      // The raw cast stores the wrapped factory as a provider of the contract's presenter type.
      // The cached presenter lives as long as this subcomponent.
      this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
    }

    public void inject(KanjiDetailActivity arg0) {
      injectActivity(arg0);
    }

    private KanjiDetailActivity injectActivity(KanjiDetailActivity instance) {
      KanjiDetailActivityMembersInjector.injectAndroidInjector(instance, fragmentInjector());
      KanjiDetailActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      KanjiDetailActivityMembersInjector.injectAdmobManager(instance, createAdManagerFromOuter());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(LessonFragment.class, (Provider) lessonBuilderProvider).put(KanjiDetailDialogFragment.class, (Provider) kanjiDetailDialogBuilderProvider).put(TestItemFragment.class, (Provider) testItemBuilderProvider).put(TestResultFragment.class, (Provider) testResultBuilderProvider).put(FlashCardItemFragment.class, (Provider) flashCardItemBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }
  }

  /**
   * MarkedActivity subcomponent. Its interactor is backed by the shared AppRepository, unlike
   * KanjiRadical's, which uses the KanjiRepository. It also gets a tab adapter built on the
   * activity, a fragment dispatcher and a new AdManager.
   */
  private final class MarkedSubcomponentImpl implements MarkedActivityModule.MarkedActivitySubcomponent {
    private Provider<MarkedActivity> activityProvider;

    private Provider<MarkedContract.MarkedInteractor> interactorProvider;

    private Provider<FragmentTabsAdapter> tabAdapterProvider;

    private MarkedInteractorFactory interactorFactory;

    private MarkedSubcomponentImpl(MarkedSubcomponentBuilder builder)  {
      initialize(builder);
    }

    /**
     * The interactor factory is created before its DoubleCheck, and activityProvider before
     * TabAdapterFactory, since each create captures the current field value.
     */
    private void initialize(final MarkedSubcomponentBuilder builder)  {
      this.interactorFactory = MarkedInteractorFactory.create(appRepositoryProvider);
      this.interactorProvider = DoubleCheck.provider((Provider) interactorFactory);
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.tabAdapterProvider = DoubleCheck.provider(TabAdapterFactory.create(activityProvider));
    }

    @Override
    public void inject(MarkedActivity arg0) {
      injectActivity(arg0);
    }

    private MarkedActivity injectActivity(MarkedActivity instance) {
      MarkedActivityMembersInjector.injectAndroidInjector(instance, fragmentInjector());
      MarkedActivityMembersInjector.injectInteractor(instance, interactorProvider.get());
      MarkedActivityMembersInjector.injectTabAdapter(instance, tabAdapterProvider.get());
      MarkedActivityMembersInjector.injectAdmobManager(instance, createAdManagerFromOuter());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(LessonFragment.class, (Provider) lessonBuilderProvider).put(KanjiDetailDialogFragment.class, (Provider) kanjiDetailDialogBuilderProvider).put(TestItemFragment.class, (Provider) testItemBuilderProvider).put(TestResultFragment.class, (Provider) testResultBuilderProvider).put(FlashCardItemFragment.class, (Provider) flashCardItemBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }
  }

  /**
   * SearchActivity subcomponent with two presenters. The search presenter is injected directly.
   * The lesson presenter reaches the activity only inside a lesson view model. Both read the
   * shared KanjiRepository. No fragment dispatcher is installed here.
   */
  private final class SearchSubcomponentImpl implements SearchActivityModule.SearchActivitySubcomponent {
    private Provider<SearchContract.Presenter> presenterProvider;

    private Provider<LessonContract.Presenter> lessonPresenterProvider;

    private Provider<SearchActivity> activityProvider;

    private Provider<LessonContract.ViewModel> lessonViewModelProvider;

    private SearchPresenter_Factory searchPresenterFactory;

    private LessonPresenterFactory lessonPresenterFactory;

    private SearchSubcomponentImpl(SearchSubcomponentBuilder builder)  {
      initialize(builder);
    }

    /**
     * lessonPresenterProvider and activityProvider must both be assigned before the view model
     * factory on the last line captures them. Moving that line earlier would hand it nulls.
     */
    private void initialize(final SearchSubcomponentBuilder builder)  {
      this.searchPresenterFactory = SearchPresenter_Factory.create(kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider(searchPresenterFactory);
      this.lessonPresenterFactory = LessonPresenterFactory.create(kanjiRepositoryProvider);
      this.lessonPresenterProvider = DoubleCheck.provider(lessonPresenterFactory);
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The view model wraps the cached lesson presenter, so within this subcomponent there is
      // only one lesson presenter.
      this.lessonViewModelProvider = DoubleCheck.provider(SearchModule_ProvideLessonViewModelFactory.create(lessonPresenterProvider, activityProvider));
    }

    public void inject(SearchActivity arg0) {
      injectActivity(arg0);
    }

    private SearchActivity injectActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // Goes through createAdManager, which forwards to the root helper. The activity gets a new
      // AdManager like the other activities do.
      SearchActivity_MembersInjector.injectAdmobManager(instance, createAdManager());
      SearchActivity_MembersInjector.injectLessonViewModel(instance, lessonViewModelProvider.get());
      return instance;
    }

    private AdManager createAdManager() {
      return createAdManagerFromOuter();
    }
  }

  /**
   * TestActivity subcomponent: a presenter backed by both repositories, a pager adapter built on
   * the activity, a fragment dispatcher and a new AdManager.
   */
  private final class TestSubcomponentImpl implements TestActivityModule.TestActivitySubcomponent {
    private Provider<TestContract.Presenter> presenterProvider;

    private Provider<TestActivity> activityProvider;

    private Provider<TestPagerAdapter> adapterProvider;

    private TestPresenterFactory presenterFactory;

    private TestSubcomponentImpl(TestSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final TestSubcomponentBuilder builder)  {
      // TestPresenterFactory takes the KanjiRepository provider first and the AppRepository
      // provider second; both are the root's cached providers.
      this.presenterFactory = TestPresenterFactory.create(kanjiRepositoryProvider, appRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider(presenterFactory);
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.adapterProvider = DoubleCheck.provider(TestAdapterFactory.create(activityProvider));
    }

    @Override
    public void inject(TestActivity arg0) {
      injectActivity(arg0);
    }

    private TestActivity injectActivity(TestActivity instance) {
      TestActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      TestActivityInjector.injectPresenter(instance, presenterProvider.get());
      TestActivityInjector.injectAdapter(instance, adapterProvider.get());
      TestActivityInjector.injectAdManager(instance, createAdManagerFromOuter());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(LessonFragment.class, (Provider) lessonBuilderProvider).put(KanjiDetailDialogFragment.class, (Provider) kanjiDetailDialogBuilderProvider).put(TestItemFragment.class, (Provider) testItemBuilderProvider).put(TestResultFragment.class, (Provider) testResultBuilderProvider).put(FlashCardItemFragment.class, (Provider) flashCardItemBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }
  }

  /**
   * FlashCardActivity subcomponent: a presenter backed by both repositories, a pager adapter built
   * on the activity, a fragment dispatcher and a new AdManager.
   */
  private final class FlashCardSubcomponentImpl implements FlashCardActivityModule.FlashCardActivitySubcomponent {
    private Provider<FlashCardContract.Presenter> presenterProvider;

    private Provider<FlashCardActivity> activityProvider;

    private Provider<FlashCardPagerAdapter> pagerAdapterProvider;

    private FlashCardPresenterFactory presenterFactory;

    private FlashCardSubcomponentImpl(FlashCardSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final FlashCardSubcomponentBuilder builder)  {
      this.presenterFactory = FlashCardPresenterFactory.create(kanjiRepositoryProvider, appRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider(presenterFactory);
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The pager adapter is built from the seeded activity and cached here, so the later get()
      // during injection returns it.
      this.pagerAdapterProvider = DoubleCheck.provider(FlashCardPagerAdapterFactory.create(activityProvider));
    }

    @Override
    public void inject(FlashCardActivity arg0) {
      injectActivity(arg0);
    }

    private FlashCardActivity injectActivity(FlashCardActivity instance) {
      // The fragment dispatcher carries the same five entries as the other activity subcomponents.
      FlashCardMembersInjector.injectAndroidInjector(instance, fragmentInjector());
      FlashCardMembersInjector.injectPresenter(instance, presenterProvider.get());
      FlashCardMembersInjector.injectAdmobManager(instance, createAdManagerFromOuter());
      FlashCardMembersInjector.injectPagerAdapter(instance, pagerAdapterProvider.get());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(LessonFragment.class, (Provider) lessonBuilderProvider).put(KanjiDetailDialogFragment.class, (Provider) kanjiDetailDialogBuilderProvider).put(TestItemFragment.class, (Provider) testItemBuilderProvider).put(TestResultFragment.class, (Provider) testResultBuilderProvider).put(FlashCardItemFragment.class, (Provider) flashCardItemBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }
  }

  /**
   * SettingActivity receives only its presenter. That presenter draws on the shared AppRepository
   * and on ReminderSchedulerFactory, which is built on the shared Context.
   */
  private final class SettingSubcomponentImpl implements SettingActivityModule.SettingActivitySubcomponent {
    private Provider<SettingContract.Presenter> presenterProvider;

    private ReminderSchedulerFactory reminderSchedulerFactory;

    private SettingPresenter_Factory settingPresenterFactory;

    private SettingSubcomponentImpl(SettingSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final SettingSubcomponentBuilder builder)  {
      this.reminderSchedulerFactory = ReminderSchedulerFactory.create(context);
      // reminderSchedulerFactory must be assigned above, because the presenter factory captures it.
      // The presenter is cached once per SettingActivity.
      this.settingPresenterFactory = SettingPresenter_Factory.create(appRepositoryProvider, reminderSchedulerFactory);
      this.presenterProvider = DoubleCheck.provider(settingPresenterFactory);
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectActivity(arg0);
    }

    private SettingActivity injectActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * SentencesActivity subcomponent: a presenter over both repositories and a new AdManager. No
   * fragment dispatcher.
   */
  private final class SentencesSubcomponentImpl implements SentencesActivityModule.SentencesActivitySubcomponent {
    private Provider<SentencesContract.Presenter> presenterProvider;

    private SentencesPresenterFactory presenterFactory;

    private SentencesSubcomponentImpl(SentencesSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final SentencesSubcomponentBuilder builder)  {
      this.presenterFactory = SentencesPresenterFactory.create(kanjiRepositoryProvider, appRepositoryProvider);
      // The raw cast stores the wrapped factory as a provider of the contract's presenter type.
      this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
    }

    @Override
    public void inject(SentencesActivity arg0) {
      injectActivity(arg0);
    }

    private SentencesActivity injectActivity(SentencesActivity instance) {
      SentencesActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      SentencesActivityMembersInjector.injectAdManager(instance, createAdManagerFromOuter());
      return instance;
    }
  }

  /**
   * VocabularyActivity subcomponent: a presenter over the shared KanjiRepository and a new
   * AdManager.
   */
  private final class VocabularySubcomponentImpl implements VocabularyActivityModule.VocabularyActivitySubcomponent {
    private Provider<VocabularyContract.Presenter> presenterProvider;

    private VocabularyPresenterFactory presenterFactory;

    private VocabularySubcomponentImpl(VocabularySubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final VocabularySubcomponentBuilder builder)  {
      this.presenterFactory = VocabularyPresenterFactory.create(kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
    }

    @Override
    public void inject(VocabularyActivity arg0) {
      injectActivity(arg0);
    }

    private VocabularyActivity injectActivity(VocabularyActivity instance) {
      VocabularyActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      VocabularyActivityMembersInjector.injectAdManager(instance, createAdManagerFromOuter());
      return instance;
    }
  }

  /**
   * The receiver and service subcomponents hold no fields. Each injection reads the root providers
   * directly, so a DailyNotificationReceiver gets the same AppRepository and KanjiRepository
   * objects the activities use.
   */
  private final class DailyReceiverSubcomponentImpl implements DailyNotificationReceiverModule.DailyNotificationReceiverSubcomponent {
    private DailyReceiverSubcomponentImpl(DailyReceiverSubcomponentBuilder builder)  {
    }

    @Override
    public void inject(DailyNotificationReceiver arg0) {
      injectReceiver(arg0);
    }

    private DailyNotificationReceiver injectReceiver(DailyNotificationReceiver instance) {
      // Both values come from DoubleCheck providers, so the first of these gets may be the one
      // that creates a repository if nothing earlier has asked for it.
      DailyNotificationReceiver_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
      DailyNotificationReceiver_MembersInjector.injectKanjiRepository(instance, kanjiRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * BootCompleteReceiver gets a new ReminderScheduler built on the shared Context, plus the shared
   * AppRepository.
   */
  private final class BootReceiverSubcomponentImpl implements BootCompleteReceiverModule.BootCompleteReceiverSubcomponent {
    private BootReceiverSubcomponentImpl(BootReceiverSubcomponentBuilder builder)  {
    }

    @Override
    public void inject(BootCompleteReceiver arg0) {
      injectReceiver(arg0);
    }

    private BootCompleteReceiver injectReceiver(BootCompleteReceiver instance) {
      BootCompleteReceiver_MembersInjector.injectDailyNotificationAlarm(instance, createReminderScheduler());
      BootCompleteReceiver_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
      return instance;
    }

    private ReminderScheduler createReminderScheduler() {
      return new ReminderScheduler(context.get());
    }
  }

  /**
   * MyFirebaseMessagingService gets only the shared AppRepository.
   */
  private final class FirebaseServiceSubcomponentImpl implements ServiceInjectionModule.ServiceSubcomponent {
    private FirebaseServiceSubcomponentImpl(FirebaseServiceSubcomponentBuilder builder)  {
    }

    @Override
    public void inject(MyFirebaseMessagingService arg0) {
      injectService(arg0);
    }

    private MyFirebaseMessagingService injectService(MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * LessonFragment subcomponent, created per injection through any of the five fragment
   * dispatchers. Its navigator is built on the seeded fragment. Its presenter is cached only
   * inside this subcomponent, so it is never the lesson presenter that the Search or TestResult
   * subcomponents cache.
   */
  private final class LessonSubcomponentImpl implements LessonBindingModule.LessonSubcomponent {
    private Provider<LessonFragment> fragmentProvider;

    private Provider<Navigator> helperProvider;

    private Provider<LessonContract.Presenter> presenterProvider;

    private LessonPresenterFactory presenterFactory;

    private LessonSubcomponentImpl(DaggerAppComponent.LessonSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final DaggerAppComponent.LessonSubcomponentBuilder builder)  {
      // The fragment wrapper must be set before LessonHelperFactory captures it on the next line.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.helperProvider = DoubleCheck.provider(LessonHelperFactory.create(fragmentProvider));
      this.presenterFactory = LessonPresenterFactory.create(kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(LessonFragment arg0) {
      injectFragment(arg0);
    }

    private LessonFragment injectFragment(LessonFragment instance) {
      // The navigator is set before the presenter; both come from this subcomponent's caches.
      LessonFragmentMembersInjector.injectHelper(instance, helperProvider.get());
      LessonFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * KanjiDetailDialogFragment subcomponent: a dialog navigator built on the seeded fragment, and a
   * presenter over the shared KanjiRepository, stored through a raw cast as the base dialog
   * contract's presenter type.
   */
  private final class KanjiDetailDialogSubcomponentImpl implements KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent {
    private Provider<KanjiDetailDialogFragment> fragmentProvider;

    private Provider<Navigator> dialogHelperProvider;

    private Provider<BaseKanjiDetailDialogContract.Presenter> presenterProvider;

    private KanjiDetailDialogPresenterFactory presenterFactory;

    private KanjiDetailDialogSubcomponentImpl(DaggerAppComponent.KanjiDetailDialogSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final DaggerAppComponent.KanjiDetailDialogSubcomponentBuilder builder)  {
      // Set first because KanjiDetailDialogHelperFactory captures it on the next line.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.dialogHelperProvider = DoubleCheck.provider(KanjiDetailDialogHelperFactory.create(fragmentProvider));
      this.presenterFactory = KanjiDetailDialogPresenterFactory.create(kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
    }

    @Override
    public void inject(KanjiDetailDialogFragment arg0) {
      injectFragment(arg0);
    }

    private KanjiDetailDialogFragment injectFragment(KanjiDetailDialogFragment instance) {
      KanjiDetailDialogMembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
      KanjiDetailDialogMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * TestItemFragment subcomponent. Its navigator is built on the seeded fragment. Its presenter
   * comes from TestItemPresenterFactory.getInstance(), which takes no repository in this wiring.
   */
  private final class TestItemSubcomponentImpl implements TestItemBindingModule.TestItemSubcomponent {
    private Provider<TestItemFragment> fragmentProvider;

    private Provider<Navigator> fragmentHelperProvider;

    private Provider<TestItemContract.TestItemContractPresenter> presenterProvider;

    private TestItemSubcomponentImpl(DaggerAppComponent.TestItemSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final DaggerAppComponent.TestItemSubcomponentBuilder builder)  {
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.fragmentHelperProvider = DoubleCheck.provider(FragmentHelperFactory.create(fragmentProvider));
      // DoubleCheck is applied to the shared factory instance, but it creates a new wrapper per
      // subcomponent. The cached presenter therefore belongs to one fragment injection, not to the
      // whole app.
      this.presenterProvider = DoubleCheck.provider((Provider) TestItemPresenterFactory.getInstance());
    }

    @Override
    public void inject(TestItemFragment arg0) {
      injectFragment(arg0);
    }

    private TestItemFragment injectFragment(TestItemFragment instance) {
      TestItemFragmentMembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
      TestItemFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * TestResultFragment subcomponent. The presenter and adapter come from parameterless factory
   * instances. The lesson view model combines the seeded fragment with a lesson presenter that
   * reads the shared KanjiRepository.
   */
  private final class TestResultSubcomponentImpl implements TestResultBindingModule.TestResultSubcomponent {
    private Provider<TestResultContract.TestResultContractPresenter> presenterProvider;

    private Provider<TestResultAdapter> adapterProvider;

    private Provider<TestResultFragment> fragmentProvider;

    private Provider<LessonContract.Presenter> lessonPresenterProvider;

    private Provider<LessonContract.ViewModel> lessonViewModelProvider;

    private LessonPresenterFactory lessonPresenterFactory;

    private TestResultSubcomponentImpl(DaggerAppComponent.TestResultSubcomponentBuilder builder)  {
      initialize(builder);
    }

    /**
     * The presenter and adapter depend on nothing, so their place is free. fragmentProvider and
     * lessonPresenterProvider must both exist before the view model factory on the last line
     * captures them.
     */
    private void initialize(final DaggerAppComponent.TestResultSubcomponentBuilder builder)  {
      this.presenterProvider = DoubleCheck.provider((Provider) TestResultPresenterFactory.getInstance());
      this.adapterProvider = DoubleCheck.provider(TestResultAdapterFactory.getInstance());
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.lessonPresenterFactory = LessonPresenterFactory.create(kanjiRepositoryProvider);
      this.lessonPresenterProvider = DoubleCheck.provider(lessonPresenterFactory);
      // Arguments go fragment first and presenter second, the reverse of the Search subcomponent's
      // view model factory. The view model reuses the cached lesson presenter.
      this.lessonViewModelProvider = DoubleCheck.provider(TestResultLessonViewModelFactory.create(fragmentProvider, lessonPresenterProvider));
    }

    @Override
    public void inject(TestResultFragment arg0) {
      injectFragment(arg0);
    }

    private TestResultFragment injectFragment(TestResultFragment instance) {
      TestResultFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
      TestResultFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
      TestResultFragmentMembersInjector.injectLessonViewModel(instance, lessonViewModelProvider.get());
      return instance;
    }
  }

  /**
   * FlashCardItemFragment subcomponent. Its only product is a presenter over the shared
   * KanjiRepository, stored through a raw cast as the contract's presenter type.
   */
  private final class FlashCardItemSubcomponentImpl implements FlashCardItemBindingModule.FlashCardItemSubcomponent {
    private Provider<FlashCardItemContract.Presenter> presenterProvider;

    private FlashCardItemPresenterFactory presenterFactory;

    private FlashCardItemSubcomponentImpl(FlashCardItemSubcomponentBuilder builder)  {
      initialize(builder);
    }

    private void initialize(final FlashCardItemSubcomponentBuilder builder)  {
      this.presenterFactory = FlashCardItemPresenterFactory.create(kanjiRepositoryProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
    }

    @Override
    public void inject(FlashCardItemFragment arg0) {
      injectFragment(arg0);
    }

    private FlashCardItemFragment injectFragment(FlashCardItemFragment instance) {
      FlashCardItemPresenterMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects construction inputs for the root. Nothing here sets repositoryProvidersModule, so
   * build always creates a default RepositoryProvidersModule. The Application is mandatory.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    private RepositoryProvidersModule repositoryProvidersModule;

    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // application(null) throws a NullPointerException immediately, so a null never reaches
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The one module object is shared by RepositoryFactory and ProvideKanjiRepositoryFactory in
      // initialize.
      if (repositoryProvidersModule == null) {
        this.repositoryProvidersModule = new RepositoryProvidersModule();
      }
      // Fails with IllegalStateException whose message reads "android.app.Application must be set"
      // when application() was never called. The module default has already been assigned by then.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new root with its own cached repositories. The builder keeps its
      // fields, so a second build() reuses the same Application and the same module object.
      return new DaggerAppComponent(this);
    }
  }
}
