/*
 * Shows one kanji as a flippable card. onAttach creates the view model, loads its animators and
 * reads the kanji from the arguments. onCreateView then binds these to the layout, so it depends
 * on onAttach having run first. A refresh signal goes to the view model at once when the page
 * becomes visible while resumed. It is also posted 500 ms after resuming while visible, and
 * onPause removes that delayed refresh.
 */
package ludo.app.kanjilearning.feature.flashcard.item

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.FlashCardItemBinding
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.BaseFragment

class FlashCardItemFragment : BaseFragment() {
    @Inject
    lateinit var presenter: FlashCardItemContract.Presenter
    lateinit var viewModel: FlashCardItemContract.ViewModel
    private lateinit var kanji: Kanji
    /**
     * Last value passed to setUserVisibleHint, used when resuming.
     */
    private var userVisible = false
    /**
     * This handler is bound to the thread that constructs the fragment, and the delayed refresh
     * runs there.
     */
    private val handler = Handler()
    private val refreshRunnable = Runnable {
        viewModel.signalRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FlashCardItemBinding>(inflater, R.layout.fragment_flash_card_item,
                container, false)
        (viewModel as FlashCardItemViewModel).bindCards(binding.cardFront, binding.cardBack)
        binding.setCard(kanji)
        // also associate viewModel with databinding to make access is easy
        binding.setViewModel(viewModel as FlashCardItemViewModel)
        return binding.root
    }

    companion object {
        /**
         * The kanji travels in the arguments, so onAttach can read it again when the fragment is
         * recreated.
         */
        fun newInstance(kanji: Kanji): FlashCardItemFragment {
            val args = Bundle()
            args.putParcelable("Flash_Card_Entity", kanji)
            val fragment = FlashCardItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val vmm = ViewModelProviders.of(this).get(FlashCardItemViewModel::class.java)
        viewModel = vmm.attach(lifecycle, context.applicationContext, presenter)
        // Animators are loaded here, before any flip can run.
        viewModel.loadFlipAnimators()
        kanji = arguments!!.getParcelable<Parcelable>("Flash_Card_Entity") as Kanji
    }

    override fun setUserVisibleHint(visible: Boolean) {
        userVisible = visible
        super.setUserVisibleHint(visible)

        // Refreshes at once when shown, but only if resumed.
        if (visible && isResumed) viewModel.signalRefresh()
    }

    override fun onPause() {
        // Drops a pending delayed refresh so it never runs after onPause().
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    /**
     * Example: if the fragment resumes while userVisible is true, the refresh is posted and runs
     * 500 ms later, unless onPause removes it first.
     */
    override fun onResume() {
        super.onResume()

        if (!userVisible) {
            return
        }

        // refresh again shortly after resuming while visible
        handler.postDelayed(refreshRunnable, 500L)
    }
}
