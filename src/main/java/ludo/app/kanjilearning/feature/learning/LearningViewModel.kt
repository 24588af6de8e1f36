/*
 * Holds the state of the learning screen. showLearningPage stores the adapter, grade level and ad
 * manager, and derives the toolbar title. onStart asks the presenter for the grade's lessons when
 * a reload is flagged or nothing is loaded. showLearningList turns each Learning into a tab.
 * tabPositionListener tracks the selected tab so toggleFilter can forward the filter state to that
 * tab's LessonFragment.
 */
package ludo.app.kanjilearning.feature.learning

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import io.reactivex.functions.Consumer
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.Learning
import ludo.app.kanjilearning.feature.learning.lesson.LessonFragment
import ludo.app.kanjilearning.utils.IntListener
import ludo.app.kanjilearning.utils.ToggleListener
import ludo.app.kanjilearning.utils.ads.AdManager
import ludo.app.kanjilearning.widget.FragmentTabsAdapter

class LearningViewModel : LearningContract.ViewModel() {

    private var tabPosition: Int = 0
    private var gradeLevel: Int = 1
    private var reloadRequired: Boolean = false
    lateinit var tabAdapter: FragmentTabsAdapter
    private lateinit var mAdmobManager: AdManager
    var title = ""
        private set

    val lessonCount = ObservableInt(1)
    val filterEnabled = ObservableBoolean(false)

    /**
     * Keeps tabPosition in step with tab selection, so toggleFilter targets the lesson the user is
     * viewing.
     */
    val tabPositionListener = object : IntListener{
        override fun onSelected(position: Int) {
            setTabPosition(position)
        }
    }

    fun setTabPosition(position: Int){ tabPosition = position}

    /**
     * Setup page data to properly bind with UI
     * @param learningData Learning data to show
     */
    override fun showLearningList(learningData: List<Learning>) {

        val size = learningData.size
        var lessonTitle: String
        // Adds one tab per Learning, titled with its grade; existing fragments in the adapter are
        // not cleared first.
        for (lesson in learningData) {
            lessonTitle = context.getString(R.string.lesson_x, lesson.grade)
            tabAdapter.addFragment(lessonTitle, LessonFragment.newInstance(lesson))
        }

        tabAdapter.notifyDataSetChanged()
        // For example, three lessons give a count of 3; an empty list gives 0.
        lessonCount.set(size)
        // Cleared after a load, so later onStart calls reload only when isLoaded() returns false.
        reloadRequired = false
    }

    override fun showLearningPage(tabAdapter: FragmentTabsAdapter, level: Int, reloadRequired: Boolean, admobManager: AdManager) {

        tabPosition = 0
        this.mAdmobManager = admobManager
        this.tabAdapter = tabAdapter
        this.gradeLevel = level
        this.reloadRequired = reloadRequired

        // For example, level 4 gives elementary_x with 4, level 8 gives secondary_x with 2, and
        // level 10 gives advanced. Any other level returns early, so title keeps its previous
        // value.
        title = when(level) {
            in 1..6 -> context.getString(R.string.elementary_x, level)
            in 7..9 -> context.getString(R.string.secondary_x, level - 6)
            10 -> context.getString(R.string.advanced)
            else -> return
        }
    }

    override fun onStart() {
        // Loads when a reload is flagged or isLoaded() reports nothing loaded, using the level
        // stored by showLearningPage.
        if (reloadRequired || !isLoaded()) {
            presenter.loadLearning(gradeLevel)
        }
    }

    fun toggleFilter() {
        filterEnabled.set(!filterEnabled.get())
        // Requires every adapter fragment to be a LessonFragment and tabPosition to be a valid
        // index; otherwise the cast or the lookup throws.
        val fragment = tabAdapter.getFragments()[tabPosition] as LessonFragment
        fragment.setFilterEnabled(filterEnabled.get())
    }

    fun requestSearch() {
        events.value = Event("Start_Search_Activity")
    }

    fun subscribeToAdLoad(): ToggleListener? {
        // Forwards each ad-load result to setAdLoaded.
        return mAdmobManager.createAdCallback(Consumer {
            setAdLoaded(it)
        })
    }
}
