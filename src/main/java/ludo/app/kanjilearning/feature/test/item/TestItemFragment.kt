/*
 * Shows a single quiz question inside a fragment and reports answer clicks back to the hosting
 * test screen. The question and test type travel in the fragment arguments and are read in
 * onAttach, which also builds the fragment-scoped TestItemViewModel, attaches it to the lifecycle,
 * context and injected presenter, and binds the question. Because onAttach runs before
 * onCreateView, the view model already exists when the layout binding needs it. onViewCreated then
 * watches the view model's events and forwards answer-enabled flags to the activity-scoped
 * TestViewModel.
 */
package ludo.app.kanjilearning.feature.test.item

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
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.QuizQuestion
import ludo.app.kanjilearning.binding.TestItemBinding
import ludo.app.kanjilearning.feature.BaseFragment
import ludo.app.kanjilearning.feature.Navigator
import ludo.app.kanjilearning.feature.test.TestViewModel

class TestItemFragment : BaseFragment() {

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var presenter: TestItemContract.TestItemContractPresenter

  lateinit var viewModel: TestItemContract.ViewModel

  companion object {

    /**
     * The "TestEntity" and "TestType" keys must match the ones read in onAttach; storing them in
     * arguments lets the fragment rebuild itself after recreation.
     */
    fun newInstance(testType: Int,
                    testEntity: QuizQuestion): TestItemFragment {
      val bundle = Bundle().apply {
        putParcelable("TestEntity", testEntity)
        putInt("TestType", testType)
      }

      return TestItemFragment().apply {
        arguments = bundle
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    val binding: TestItemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_item, container, false)
    // The cast holds because onAttach always assigns a TestItemViewModel.
    binding.setViewModel(viewModel as TestItemViewModel)
    return binding.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
    // returns after a configuration change.
    viewModel = ViewModelProviders.of(this).get<TestItemViewModel>(TestItemViewModel::class.java).attach(lifecycle, context.applicationContext, presenter)

    // Throws if the fragment was built without newInstance and so has no arguments.
    val testType = arguments!!.getInt("TestType")
    val testEntity = arguments!!.getParcelable<Parcelable>("TestEntity") as QuizQuestion
    viewModel.bind(testType, testEntity)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Null events and any name other than "Event_Click_Answer" are ignored.
    viewModel.events.observe(this, Observer<Event> { event ->
      if (event == null) return@Observer
      when (event.name) {
        "Event_Click_Answer" -> setAnswerEnabled(event.data as Boolean)
      }
    })
  }

  private fun setAnswerEnabled(isEnabled: Boolean){
    // Uses the activity scope so the flag reaches the TestViewModel shared with the host activity;
    // activity!! throws when the fragment is detached.
    ViewModelProviders.of(activity!!)
        .get(TestViewModel::class.java)
        .answer(isEnabled)
  }
}
