/*
 * Provides the injection path for SearchActivity: the @Binds entry puts a subcomponent builder
 * into the activity injector map under SearchActivity. That subcomponent brings in SearchModule
 * for the injected activity.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.search.SearchActivity;
import ludo.app.kanjilearning.feature.search.SearchModule;

@Module(subcomponents = SearchActivityModule.SearchActivitySubcomponent.class)
public abstract class SearchActivityModule {

  /**
   * Only abstract bindings are declared here, so the constructor is closed off.
   */
  private SearchActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(SearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindSearchActivity(
      SearchActivitySubcomponent.SearchActivitySubcomponentBuilder builder);

  @Subcomponent(modules = SearchModule.class)
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

    @Subcomponent.Builder
    abstract class SearchActivitySubcomponentBuilder extends
        AndroidInjector.Builder<SearchActivity> {

    }
  }
}
