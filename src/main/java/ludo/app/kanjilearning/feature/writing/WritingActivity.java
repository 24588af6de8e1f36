/*
 * Hosts the kanji writing screen. It builds its component to receive a presenter and an
 * interactor, passes the launch extras to the interactor, binds the layout to the presenter and
 * then starts loading kanji. Back presses and stops are forwarded to the presenter.
 */
package ludo.app.kanjilearning.feature.writing;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.binding.WritingBinding;
import ludo.app.kanjilearning.feature.writing.base.ToolbarActivity;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.WritingData;

public class WritingActivity extends ToolbarActivity {

    @Inject
    WritingContract.WritingPresenter presenter;

    @Inject
    WritingContract.WritingInteractor interactor;

    /**
     * The key used here is the one parseArguments checks first, so a bundle from this method
     * selects the single-kanji path.
     */
    public static Bundle createKanjiBundle(Kanji kanji) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KanjiExtra", kanji);
        return bundle;
    }

    public static Bundle createWritingBundle(WritingData writingData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("WritingExtra", writingData);
        return bundle;
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both fields are set before any inherited setup
        // runs.
        WritingComponentImpl.builder().appComponent(((MainApplication) getApplication()).getApplicationComponent()).module(
                new WritingModule(this)).build().inject(this);

        Bundle extras = getIntent().getBundleExtra("ExtrasArguments");

        // The extras must hold a bundle made by createKanjiBundle or createWritingBundle; if that
        // bundle is missing, containsKey is called on null.
        interactor.parseArguments(extras);

        super.onCreate(savedInstanceState);

        WritingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_writing);
        // The cast requires the module to provide a WritingPresenterImpl; any other presenter type
        // fails here with a ClassCastException.
        binding.setViewModel((WritingPresenterImpl) presenter);

        setupToolbar(binding.toolbar);

        // Loading starts last, after the layout and the toolbar are bound.
        interactor.loadKanji();
    }

    @Override
    protected void onStop() {
        presenter.onPause();
        super.onStop();
    }

}
