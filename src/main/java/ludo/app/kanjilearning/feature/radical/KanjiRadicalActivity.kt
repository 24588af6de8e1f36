/*
 * Shows the radical screen: it binds a KanjiRadicalViewModel that is given the injected presenter
 * and ad manager, and reacts to its events by opening a kanji detail screen or going back.
 * initData relies on initViews having assigned viewModel first.
 */
package ludo.app.kanjilearning.feature.radical

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.KanjiRadicalBinding
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Radical
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity
import ludo.app.kanjilearning.utils.ads.AdManager
import ludo.app.kanjilearning.utils.keyboard.EntityToKanjiKt.toKanji

class KanjiRadicalActivity : BaseActivity() {

    internal lateinit var viewModel: KanjiRadicalContract.ViewModel
    @Inject lateinit var presenter: KanjiRadicalContract.KanjiRadicalInteractor
    @Inject lateinit var mAdmobManager: AdManager

    override fun initViews() {
        viewModel = ViewModelProviders.of(this).get(KanjiRadicalViewModel::class.java)
            .attach(lifecycle, applicationContext, presenter)
        // The ad is requested before the view model gets the manager, and the binding is created
        // last so the layout sees a view model that is already set up.
        mAdmobManager.loadAd()
        viewModel.setup(mAdmobManager)
        val binding = DataBindingUtil.setContentView<KanjiRadicalBinding>(this, R.layout.activity_kanji_radical)
        binding.setViewModel(viewModel as KanjiRadicalViewModel)
        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        viewModel.events.observe(this, object : Observer<Event> {
            override fun onChanged(value: Event?) {
                // A null event or name returns early. A detail event must carry a Radical in its
                // data, which is converted to a Kanji before navigation.
                when (value?.name ?: return) {
                    "Event_Start_Kanji_Detail_Activity" -> {
                        openKanjiDetail(toKanji(value.data as Radical))
                    }
                    "Event_Back_Pressed" -> onBackPressed()
                }
            }
        })
    }

    /**
     * A showable ad takes the back press: it is shown, and the screen is not left until a later
     * press.
     */
    override fun onBackPressed() {
        if (mAdmobManager.canShowAd()) {
            mAdmobManager.showAd()
        } else {
            navigator.setTransitionType(3).finish()
            super.onBackPressed()
        }
    }

    /**
     * Unlike the search screen, the detail bundle here is built with a second argument of true.
     */
    private fun openKanjiDetail(kanji: Kanji) {
        navigator
                .setTransitionType(3)
                .startActivityWithArgs(KanjiDetailActivity::class.java, KanjiDetailActivity.newBundle(kanji, true))
    }

    companion object

}
