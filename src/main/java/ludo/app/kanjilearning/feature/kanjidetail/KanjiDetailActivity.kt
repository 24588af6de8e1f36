/*
 * Shows one kanji's detail screen and turns view-model events into navigation. The opener packs
 * the kanji and two flags with newBundle, and initViews reads them back, binds the layout and
 * starts an ad load. initData then routes each event name to a dialog, another activity or the
 * back handler. Back presses and the back event both go through onBackPressed, where the AdManager
 * decides whether the screen closes or an ad is shown first.
 */
package ludo.app.kanjilearning.feature.kanjidetail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.KanjiDetailBinding
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogFragment
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity
import ludo.app.kanjilearning.feature.main.MainActivity
import ludo.app.kanjilearning.feature.writing.WritingActivity
import ludo.app.kanjilearning.utils.ads.AdManager

class KanjiDetailActivity : BaseActivity(), HasSupportFragmentInjector {

    companion object Factory {
        /**
         * Both flags default to false. The keys here are the ones initViews reads from the
         * "ExtrasArguments" bundle, so a renamed key would silently read back as false or fail the
         * kanji cast.
         */
        fun newBundle(kanji: Kanji, isFromRadical: Boolean = false, isFromNotification: Boolean = false): Bundle {
            val extras = Bundle()
            extras.putParcelable("Kanji_Data", kanji)
            extras.putBoolean("Is_From_Radical", isFromRadical)
            extras.putBoolean("Is_From_Notification", isFromNotification)
            return extras
        }
    }

    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject lateinit var presenter: KanjiDetailContract.Presenter
    @Inject lateinit var mAdmobManager: AdManager

    lateinit var viewModel: KanjiDetailContract.ViewModel

    private lateinit var mKanji: Kanji
    private var isFromNotification: Boolean = false
    /**
     * Dagger's AndroidSupportInjection looks up this host to inject fragments, which is how
     * KanjiDetailDialogFragment gets its navigator and presenter.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun initViews() {
        // attach gives the view model the lifecycle, the application context and the injected
        // presenter, so this must run before initialize and before the binding receives the view
        // model.
        viewModel = ViewModelProviders.of(this).get(KanjiDetailViewModel::class.java)
                .attach(lifecycle, applicationContext, presenter)

        mAdmobManager.loadAd()
        val extras = intent.getBundleExtra("ExtrasArguments")
        // The opener must supply Kanji_Data: a missing bundle or parcelable makes this non-null
        // cast throw and the screen fails to open.
        mKanji = extras?.getParcelable<Kanji>("Kanji_Data") as Kanji
        // The radical flag and the ad manager go to the view model before the layout binds, so
        // bound views see them from the first frame.
        viewModel.initialize(extras.getBoolean("Is_From_Radical", false), mAdmobManager)
        isFromNotification = extras.getBoolean("Is_From_Notification", false)
        val binding = DataBindingUtil.setContentView<KanjiDetailBinding>(this, R.layout.activity_kanji_detail)
        // The binding expects the concrete KanjiDetailViewModel, so whatever ViewModelProviders
        // returns must be that class.
        binding.setViewModel(viewModel as KanjiDetailViewModel)
        binding.setKanji(mKanji)
        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        // Events reach this observer only while the activity is at least started. A null event or
        // an unknown name matches no branch and does nothing.
        viewModel.events.observe(this, Observer { event ->
            when (event?.name) {
                "Event_Show_Radicals_Dialog" -> {
                    openRadicals()
                }
                "Event_Show_Words_Dialog" -> {
                    openVocabulary()
                }
                "Event_Show_Sentences_Fragment" -> {
                    openSentences()
                }
                "Event_Show_Writing_Activity" -> {
                    openWriting()
                }
                "Event_Back_Pressed" -> {
                    // Routing the in-screen back event through onBackPressed means it gets the
                    // same ad gating as the system back key.
                    onBackPressed()
                }
            }
        })
    }

    /**
     * A back press while an ad can be shown only shows the ad, so the user stays here. The screen
     * closes only when canShowAd is false.
     */
    override fun onBackPressed() {
        if (mAdmobManager.canShowAd()) {
            mAdmobManager.showAd()
        } else {
            navigator.setTransitionType(3).finish()
            // A screen opened from a notification may have nothing under it, so MainActivity is
            // started to give the user somewhere to return to.
            if (isFromNotification) {
                navigator.startActivity(MainActivity::class.java)
            }
            super.onBackPressed()
        }
    }

    private fun openRadicals() {
        // Radicals open as a dialog on this screen, not a new activity. Type 1 is the only dialog
        // type BaseKanjiDetailDialogViewModel maps to content.
        navigator.addFragment(KanjiDetailDialogFragment.newInstance(1, mKanji))
    }

    private fun openVocabulary() {
        val extras = VocabularyActivity.createArguments(mKanji)
        navigator.setTransitionType(3)
                .startActivityWithArgs(VocabularyActivity::class.java, extras)
    }

    private fun openSentences() {
        val extras = SentencesActivity.createArguments(mKanji)
        navigator.setTransitionType(3)
                .startActivityWithArgs(SentencesActivity::class.java, extras)
    }

    private fun openWriting() {
        navigator.setTransitionType(3)
                .startActivityWithArgs(WritingActivity::class.java, WritingActivity.createKanjiBundle(mKanji))
    }
}
