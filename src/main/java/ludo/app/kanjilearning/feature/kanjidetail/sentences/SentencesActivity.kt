/*
 * Runs the sentence screen for one kanji, or for marked sentences when no kanji arrives, in which
 * case the view model shows the marked-sentences title. initViews gets the view model, attaches
 * the injected presenter, starts an ad load, reads the kanji from the intent and passes it to the
 * view model, then binds the layout. initData sends view-model events back into onBackPressed.
 * onStart asks the presenter for sentences only while the view model is not yet loaded. The
 * options menu flips romaji and meaning visibility, and the view model's flags also set the item
 * titles.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.SentencesBinding
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.utils.ads.AdManager

class SentencesActivity : BaseActivity() {

    companion object {

        /**
         * initViews reads this bundle from the "ExtrasArguments" intent extra and the kanji from
         * "KanjiData" inside it, so both keys must match what is written here.
         */
        fun createArguments(kanji: Kanji): Bundle {
            val extras = Bundle()
            extras.putParcelable("KanjiData", kanji)
            return extras
        }
    }

    @Inject
    lateinit var presenter: SentencesContract.Presenter

    /**
     * Assigned in initViews. Because it is lateinit, reading it before then throws.
     */
    lateinit var viewModel: SentencesContract.ViewModel

    @Inject
    lateinit var admobManager: AdManager
    /**
     * Stays null when the bundle or the key is absent, and null selects the marked-sentences mode
     * in the view model.
     */
    private var kanji: Kanji? = null

    override fun initViews() {
        // ViewModelProviders hands back the same instance after a configuration change, which is
        // what lets onStart skip a reload.
        viewModel = ViewModelProviders.of(this).get(SentencesViewModel::class.java).attach(lifecycle, applicationContext, presenter)
        admobManager.loadAd()

        val extras = intent.getBundleExtra("ExtrasArguments")
        kanji = extras?.getParcelable("KanjiData")
        // Called before the binding is set, so title, a lateinit, already holds a value when the
        // layout binds to the view model.
        viewModel.showKanjiSentences(kanji, admobManager)

        //Set Content View
        val binding = DataBindingUtil.setContentView<SentencesBinding>(this, R.layout.activity_sentences)
        // The cast holds because the instance was requested as SentencesViewModel::class.java.
        binding.setViewModel(viewModel as SentencesViewModel)
        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        // Only "Event_Back_Pressed" is acted on. Other names and null events are ignored.
        viewModel.events.observe(this, Observer {
            when (it?.name) {
                "Event_Back_Pressed" -> onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        // While the ad manager reports it can show an ad, back only shows the ad and stays on
        // this screen.
        if (admobManager.canShowAd()) {
            admobManager.showAd()
            return
        }
        navigator.setTransitionType(3).finish()
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_sentences, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks
        val id = item.itemId

        when (id) {
            // Both branches fall through to super, so this method does not itself report the click
            // as consumed.
            R.id.action_hide_romaji -> viewModel.toggleRomajiHidden()
            R.id.action_hide_meaning -> viewModel.toggleMeaningHidden()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Titles follow the current hidden state.
        menu.findItem(R.id.action_hide_romaji).setTitle(if (viewModel.isRomajiHidden()) R.string.show_romaji else R.string.hide_romaji)
        menu.findItem(R.id.action_hide_meaning).setTitle(if (viewModel.isMeaningHidden()) R.string.show_meaning else R.string.hide_meaning)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // showSentences sets loaded to true, so coming back to the screen keeps the current list
        // instead of loading it again.
        if (viewModel.isLoaded()) {
            return
        }
        presenter.loadSentences(kanji)
    }
}
