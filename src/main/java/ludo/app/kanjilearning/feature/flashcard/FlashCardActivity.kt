/*
 * Flashcard screen that builds its view model from the injected presenter and loads an ad. It
 * reads the flashcard extra from the intent, hands the adapter, extra and ad manager to the view
 * model, and then binds the layout. Back events emitted by the view model go to onBackPressed.
 * That method shows an available ad instead of leaving, and otherwise finishes through the
 * navigator.
 */
package ludo.app.kanjilearning.feature.flashcard

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.FlashCardBinding
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.FlashcardExtra
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.utils.ads.AdManager

class FlashCardActivity : BaseActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var presenter: FlashCardContract.Presenter
    @Inject
    lateinit var admobManager: AdManager
    lateinit var viewModel: FlashCardContract.ViewModel
    @Inject
    lateinit var flashCardAdapter: FlashCardPagerAdapter


    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
      return fragmentInjector
    }

    companion object {
        /**
         * Builds the inner bundle whose key initViews reads back from the intent's extras bundle.
         */
        fun createArguments(flashcardExtra: FlashcardExtra): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("Flash_Card_Extra", flashcardExtra)
            return bundle
        }
    }

    override fun initViews() {
        val vmm = ViewModelProviders.of(this).get(FlashCardViewModel::class.java)
        // attach runs before initialize, so the presenter and context are already stored when the
        // view model is set up.
        viewModel = vmm.attach(lifecycle, applicationContext, presenter)
        admobManager.loadAd()
        // Throws if the intent has no extras bundle, and a missing extra fails the cast instead.
        val flashcardExtra = intent.getBundleExtra("ExtrasArguments")!!.getParcelable<Parcelable>("Flash_Card_Extra") as FlashcardExtra
        viewModel.initialize(flashCardAdapter, flashcardExtra, admobManager)
        // also associate viewModel with databinding to make access is easy
        val binding = DataBindingUtil.setContentView<FlashCardBinding>(this, R.layout.activity_flash_card)
        binding.setViewModel(viewModel as FlashCardViewModel)

        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        // Uses the viewModel set in initViews, so this must run after it.
        viewModel.events.observe(this, Observer<Event> { event ->
            when (event?.name) {
                "Event_Back_Pressed" -> onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        // While an ad can show, back only shows it and the screen stays open.
        if (admobManager.canShowAd()) {
            admobManager.showAd()
            return
        }

        navigator.setTransitionType(3)
                .finish()

        super.onBackPressed()
    }
}
