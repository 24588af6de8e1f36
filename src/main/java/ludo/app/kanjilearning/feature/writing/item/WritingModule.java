/*
 * Dagger module supplying the writing screen's presenter and view model; it is constructed with
 * the fragment, and provideViewModel receives the presenter and the Context from the component.
 */
package ludo.app.kanjilearning.feature.writing.item;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class WritingModule {
    private Fragment fragment;

    public WritingModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public WritingContract.Presenter providePresenter() {
        return new PresenterImpl();
    }

    @Provides
    public WritingContract.ViewModel provideViewModel(WritingContract.Presenter presenter, Context context) {
        return new ViewModelImpl(presenter, context);
    }
}
