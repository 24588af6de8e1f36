/*
 * Shows one Learning's lesson inside a learning tab. onAttach builds a fragment-scoped view model
 * from the parcelled Learning, and onViewCreated turns its events into navigation: a test-type
 * dialog, flash cards, writing, kanji detail, or a no-data toast. Lessons load only when the
 * fragment is both resumed and visible to the user, reached through either setUserVisibleHint or
 * onResume. Marked lessons simply reload; other lessons take the filter state from the activity's
 * LearningViewModel.
 */
package ludo.app.kanjilearning.feature.learning.lesson

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.model.FlashcardExtra
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Learning
import ludo.app.kanjilearning.model.TestExtra
import ludo.app.kanjilearning.model.WritingData
import ludo.app.kanjilearning.binding.LessonBinding
import ludo.app.kanjilearning.feature.BaseFragment
import ludo.app.kanjilearning.feature.Navigator
import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity
import ludo.app.kanjilearning.feature.learning.LearningActivity
import ludo.app.kanjilearning.feature.learning.LearningViewModel
import ludo.app.kanjilearning.feature.test.TestActivity
import ludo.app.kanjilearning.feature.writing.WritingActivity

class LessonFragment : BaseFragment() {

    @Inject
    internal lateinit var presenter: LessonContract.Presenter

    @Inject
    internal lateinit var navigator: Navigator

    lateinit var viewModel: LessonContract.ViewModel

    /**
     * Set in onAttach from Learning.isFromMarked; it picks the branch taken in loadLessons.
     */
    private var fromMarked = false
    /**
     * Records the last visibility hint so onResume loads only for the visible tab.
     */
    private var userVisible: Boolean = false

    /**
     * Called by LearningViewModel.toggleFilter on the fragment at the current tab position.
     */
    fun setFilterEnabled(enabled: Boolean) {
        viewModel.setReviewMode(enabled)
    }

    private fun openWriting(writingExtra: WritingData) {
        val bundle = WritingActivity.createWritingBundle(writingExtra)
        navigator.setTransitionType(3)
                .startActivityWithArgs(WritingActivity::class.java, bundle)
    }

    private fun showNoDataToast() {
        // context!! throws if the fragment is no longer attached.
        Toast.makeText(context!!.applicationContext, R.string.no_data, Toast.LENGTH_SHORT).show()
    }

    /**
     * Start test with selected type
     * @param index Selected type id
     * @param testExtra Test data to pass to Test Activity
     */
    private fun applyTestType(index: Int, testExtra: TestExtra) {

        // Dialog position 0 maps to testType 1 and position 1 to testType 2; any other position
        // returns without opening a test.
        when(index) {
            0 -> testExtra.testType = 1
            1 -> testExtra.testType = 2
            else -> return

        }
        openTest(testExtra)
    }

    /**
     * Start test activity
     * @param testExtra Test data to pass to Test Activity
     */
    private fun openTest(testExtra: TestExtra) {
        navigator.setTransitionType(3)
                .startActivityWithArgs(TestActivity::class.java, TestActivity.createArguments(testExtra))

    }

    private fun openKanjiDetail(kanji: Kanji) {
        navigator.setTransitionType(3)
                .startActivityWithArgs(KanjiDetailActivity::class.java, KanjiDetailActivity.newBundle(kanji))
    }

    /**
     * Show dialog to user to choose the type of the test they prefer
     * @param testExtra Test data to pass to Test Activity
     */
    private fun showTestMenu(testExtra: TestExtra) {
        val types = resources.getStringArray(R.array.test_type_list).toList()
        // which is the tapped item's position, so the order of test_type_list decides which test
        // type is applied.
        navigator.showSelectionDialog(types, DialogInterface.OnClickListener { dialog, which -> applyTestType(which, testExtra) })
    }

    /**
     * Run Flash Cards activity
     * @param extra Flashcard data to pass to FlashCard activity
     */
    private fun openFlashCards(extra: FlashcardExtra) {
        navigator.setTransitionType(3)
                .startActivityWithArgs(FlashCardActivity::class.java, FlashCardActivity.createArguments(extra))
    }

    private fun loadLessons() {
        // Marked lessons ignore the shared filter and simply reload.
        if (fromMarked) {
            viewModel.reloadLesson()
        } else {
            // ViewModelProviders.of(activity) returns the activity-scoped LearningViewModel
            // instance, so this reads the current filter toggle; the cast requires the host to be
            // a LearningActivity.
            val filterEnabled = ViewModelProviders.of(activity as LearningActivity)
                        .get(LearningViewModel::class.java)
                        .filterEnabled.get()

            viewModel.setReviewMode(filterEnabled)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mBinding = DataBindingUtil.inflate<LessonBinding>(inflater, R.layout.fragment_lesson, container, false)
        // viewModel was assigned in onAttach, which runs before onCreateView; the cast holds
        // because it came from LessonViewModel.
        mBinding.setViewModel(viewModel as LessonViewModel)
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so each tab keeps its own LessonViewModel.
        viewModel = ViewModelProviders.of(this).get(LessonViewModel::class.java)
                .attach(lifecycle, context.applicationContext, presenter)
        // Requires arguments built by newInstance; a missing bundle makes the !! throw.
        val learning = arguments!!.getParcelable<Learning>("LearningData") as Learning
        viewModel.showLearningData(learning)
        fromMarked = learning.isFromMarked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null events and unknown event names are ignored; each known name casts event.data to the
        // type its handler needs.
        viewModel.events.observe(this, Observer { event ->
            if (event == null) return@Observer
            when (event.name) {
                "Show_Test_Menu" -> showTestMenu(event.data as TestExtra)
                "Start_Flash_Card_Activity" -> openFlashCards(event.data as FlashcardExtra)
                "Show_Empty_List_Dialog" -> showNoDataToast()
                "Start_Writing_Activity" -> openWriting(event.data as WritingData)
                "Event_Start_Kanji_Detail_Activity" -> openKanjiDetail(event.data as Kanji)
                else -> return@Observer
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Stored before the resumed check, so a hint that arrives before resume still lets
        // onResume load later.
        userVisible = isVisibleToUser
        super.setUserVisibleHint(isVisibleToUser)
        // Covers a tab becoming visible while already resumed, such as swiping to it; onResume
        // covers resuming while already visible.
        if (isResumed && isVisibleToUser) {
            loadLessons()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!userVisible) return
        loadLessons()
    }

    companion object {
        /**
         * Get Lesson fragment for supplied data
         * @param learningData Learning data to set to the fragment
         * @return Fragment for supplied learning data
         */
        fun newInstance(learningData: Learning) : LessonFragment {

            // Stores the Learning under the "LearningData" key that onAttach reads.
            val bundle = Bundle().apply { putParcelable("LearningData", learningData) }
            val fragment = LessonFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
