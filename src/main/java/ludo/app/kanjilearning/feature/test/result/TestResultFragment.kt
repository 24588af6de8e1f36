/*
 * Shows the list of answers from a finished test, passed in the arguments as a TestResult.
 * onAttach creates the fragment-scoped TestResultViewModel, attaches it to the lifecycle, context
 * and injected presenter, and binds it with the injected adapter, the result and the injected
 * lesson view model. Events raised through that lesson view model are observed once the view
 * exists, and a request to open a kanji starts KanjiDetailActivity.
 */
package ludo.app.kanjilearning.feature.test.result

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.TestResult
import ludo.app.kanjilearning.binding.TestResultListBinding
import ludo.app.kanjilearning.feature.BaseFragment
import ludo.app.kanjilearning.feature.Navigator
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract

class TestResultFragment : BaseFragment() {

  companion object {
    /**
     * The "Test_Result" key must match the one read in onAttach.
     */
    fun newInstance(testResult: TestResult): TestResultFragment {

      val bundle = Bundle().apply {
        putParcelable("Test_Result", testResult)
      }

      return TestResultFragment().apply {
        arguments = bundle
      }
    }
  }

  @Inject
  lateinit var presenter: TestResultContract.TestResultContractPresenter

  @Inject
  lateinit var testResultAdapter: TestResultAdapter

  @Inject
  lateinit var lessonViewModel: LessonContract.ViewModel

  lateinit var viewModel: TestResultContract.ViewModel

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    val binding: TestResultListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_result, container, false)
    // Safe to read here because onAttach has already assigned a TestResultViewModel before
    // onCreateView runs.
    binding.setViewModel(viewModel as TestResultViewModel)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only "Event_Start_Kanji_Detail_Activity" is handled; its data must be a Kanji or the cast
    // throws.
    lessonViewModel.events.observe(this, Observer { event ->
      if (event?.name == "Event_Start_Kanji_Detail_Activity") {
        // A Navigator is built from this fragment for each event, and the chosen kanji is packed
        // with KanjiDetailActivity.newBundle.
        Navigator(this).setTransitionType(3).startActivityWithArgs(KanjiDetailActivity::class.java, KanjiDetailActivity.newBundle(event.data as Kanji))
      }
    })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    viewModel = ViewModelProviders.of(this).get<TestResultViewModel>(TestResultViewModel::class.java).attach(lifecycle, context.applicationContext, presenter)

    // Handing over lessonViewModel lets the result list raise the events observed in
    // onViewCreated; arguments!! and the cast throw if no TestResult was stored.
    viewModel.bind(testResultAdapter, arguments!!.getParcelable<Parcelable>("Test_Result") as TestResult, lessonViewModel)
  }
}
