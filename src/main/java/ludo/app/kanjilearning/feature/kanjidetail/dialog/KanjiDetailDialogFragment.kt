/*
 * A dialog fragment that shows the bound content of BaseKanjiDetailDialogViewModel for one kanji.
 * newInstance stores the kanji and a dialog type as arguments. onAttach injects dependencies, gets
 * the view model and hands it those arguments, so the view model is ready before onCreateView
 * binds it. The dialog has no title bar, spans the full width and cannot be cancelled, so it
 * closes only when the view model posts its dismiss event.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.KanjiDetailDialogBinding
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.Navigator

class KanjiDetailDialogFragment : DialogFragment() {

    companion object Factory {
        internal fun newInstance(dialogType: Int, kanji: Kanji): KanjiDetailDialogFragment {
            val bundle = Bundle()
            // These keys are read back in onAttach. Type 1 is the only type the view model maps to
            // content: the radicals list.
            bundle.putInt("Dialog_Type", dialogType)
            bundle.putParcelable("Kanji", kanji)
            val fragment = KanjiDetailDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: BaseKanjiDetailDialogContract.Presenter

    lateinit var viewModel: BaseKanjiDetailDialogContract.ViewModel

    private fun dismissDialog() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<KanjiDetailDialogBinding>(inflater, R.layout.dialog_kanji_detail, container, false)
        binding.setViewModel(viewModel as BaseKanjiDetailDialogViewModel)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenter is set before the view model is
        // attached with it a few lines below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Creating the view model in onAttach means it exists before onCreateView, which casts it
        // to the concrete class for the binding.
        viewModel = ViewModelProviders.of(this).get(BaseKanjiDetailDialogViewModel::class.java)
                .attach(lifecycle, activity!!.applicationContext, presenter)
        val kanji = arguments!!.getParcelable<Parcelable>("Kanji") as Kanji
        val dialogType = arguments!!.getInt("Dialog_Type")
        viewModel.showKanjiAt(kanji, dialogType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the dismiss event is handled; any other event name, or a null event, is ignored.
        viewModel.events.observe(this, Observer { event ->
            when (event?.name) {
                "Event_Dismiss_Dialog" -> {
                    dismissDialog()
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, and the fragment's view is
        // attached to the dialog only later.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close the dialog. Only the dismiss event removes
        // it. Set on the fragment, which hands its flag to the dialog once the activity is created.
        isCancelable = false
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists once super.onStart has run. Setting the layout here gives full
        // width and a height that wraps the content.
        dialog?.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
