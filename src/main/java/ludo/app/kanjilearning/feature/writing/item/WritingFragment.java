/*
 * Shows one kanji writing card: newInstance stores the Kanji in the arguments, onAttach builds a
 * fresh writing component, injects the view model and binds the Kanji into it, and onCreateView
 * inflates the layout bound to that view model. Pause and stop are forwarded to the view model.
 */
package ludo.app.kanjilearning.feature.writing.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.binding.KanjiWritingBinding;
import ludo.app.kanjilearning.feature.writing.base.BaseFragment;
import ludo.app.kanjilearning.model.Kanji;

public class WritingFragment extends BaseFragment {
    @Inject
    WritingContract.ViewModel viewModel;

    public static WritingFragment newInstance(Kanji writingEntity) {
        Bundle args = new Bundle();
        // The key must match the one read back in onAttach.
        args.putParcelable("WritingEntity", writingEntity);
        WritingFragment fragment = new WritingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KanjiWritingBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_writing_item, container, false);
        binding.setViewModel((ViewModelImpl) viewModel);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach creates a new component, so a reattached fragment gets a new presenter and a
        // new view model.
        DaggerWritingComponent.builder()
                .appComponent(((MainApplication) getActivity().getApplication()).getApplicationComponent())
                .writingModule(new WritingModule(this))
                .build()
                .inject(this);
        // Runs after inject, which sets viewModel; onAttach precedes onCreateView, so the view
        // model is filled before the layout binds to it.
        viewModel.bind((Kanji) getArguments().getParcelable("WritingEntity"));
    }

    @Override
    public void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }
}
