/*
 * Runs the vocabulary screen for one kanji, or the bookmarked-words list when no kanji is passed.
 * initViews gets the retained view model, attaches the presenter, starts an ad load, reads the
 * kanji and configures the view model before binding the layout. initData forwards view-model back
 * events to onBackPressed. Unless the view model is already loaded, onStart loads either
 * bookmarked words or the kanji's words.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.VocabularyDetailBinding
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.utils.ads.AdManager

class VocabularyActivity : BaseActivity() {

    companion object {

        /**
         * Must match the "KanjiData" key that initViews reads from the "ExtrasArguments" bundle.
         */
        fun createArguments(kanji: Kanji): Bundle {
            val extras = Bundle()
            extras.putParcelable("KanjiData", kanji)
            return extras
        }
    }

    @Inject
    lateinit var presenter: VocabularyContract.Presenter

    lateinit var viewModel: VocabularyContract.ViewModel

    @Inject
    lateinit var admobManager: AdManager
    /**
     * Null when nothing was passed, which puts the view model in bookmarked mode.
     */
    private var kanji: Kanji? = null

    override fun initViews() {
        viewModel = ViewModelProviders.of(this).get(VocabularyViewModel::class.java).attach(lifecycle, applicationContext, presenter)
        admobManager.loadAd()

        val extras = intent.getBundleExtra("ExtrasArguments")
        kanji = extras?.getParcelable("KanjiData")
        // Must run before the binding, because it sets the lateinit title and the bookmarked mode
        // that onStart reads.
        viewModel.showKanjiVocabulary(kanji, admobManager)

        //Set Content View
        val binding = DataBindingUtil.setContentView<VocabularyDetailBinding>(this, R.layout.activity_vocabulary)
        // The cast holds because the instance was requested as VocabularyViewModel::class.java.
        binding.setViewModel(viewModel as VocabularyViewModel)
        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        viewModel.events.observe(this, Observer {
            // Only "Event_Back_Pressed" is handled. Other or null events do nothing.
            when (it?.name) {
                "Event_Back_Pressed" -> onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        // While an ad can be shown, back only shows the ad and stays on this screen.
        if (admobManager.canShowAd()) {
            admobManager.showAd()
            return
        }
        navigator.setTransitionType(3).finish()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // showWords sets loaded to true, so a restart or rotation keeps the existing list.
        if (viewModel.isLoaded())
            return

        // isBookmarkedList is true only when no kanji was passed, as set by showKanjiVocabulary in
        // initViews.
        if (viewModel.isBookmarkedList())
            presenter.loadBookmarkedWords()
        else
            presenter.loadWords(kanji)
    }
}
