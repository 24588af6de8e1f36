/*
 * Wires the writing item screen: the builder takes a WritingModule and an AppComponent, initialize
 * chains the presenter and Context providers into the view-model provider, and inject hands the
 * resulting view model to a WritingFragment. The presenter and the view model are each created at
 * most once per component instance, while the Context is fetched from AppComponent on each
 * request.
 */
package ludo.app.kanjilearning.feature.writing.item;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.component.AppComponent;

public final class DaggerWritingComponent implements WritingComponent {
  private ContextProvider contextProvider;

  private Provider<WritingContract.Presenter> presenterProvider;

  private Provider<WritingContract.ViewModel> viewModelProvider;

  private DaggerWritingComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes, so every later get() on this component returns the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(ProvidePresenterFactory.create(builder.writingModule));

    this.contextProvider = new ContextProvider(builder.appComponent);

    // Built last because the factory captures presenterProvider and contextProvider, which must
    // both already be assigned.
    this.viewModelProvider =
        DoubleCheck.provider(
            ProvideViewModelFactory.create(
                builder.writingModule, presenterProvider, contextProvider));
  }

  private WritingFragment injectWritingFragment(WritingFragment instance) {
    WritingFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    return instance;
  }

  @Override
  public void inject(WritingFragment subject) {
    injectWritingFragment(subject);
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Not memoized: each get() asks AppComponent again and throws NullPointerException with this
      // message if it yields null.
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private WritingModule writingModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder writingModule(WritingModule writingModule) {
      this.writingModule = Preconditions.checkNotNull(writingModule);
      return this;
    }

    /**
     * Both parts are required; a missing one throws IllegalStateException naming its class, while
     * passing null to a setter already fails in checkNotNull.
     */
    public WritingComponent build() {
      if (writingModule == null) {
        throw new IllegalStateException(WritingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWritingComponent(this);
    }
  }
}
