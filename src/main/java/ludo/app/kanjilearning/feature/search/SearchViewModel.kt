/*
 * Backs the search screen with a debounced query. Each meaningful edit schedules presenter.search
 * 200 ms later, and the results come back through showKanjiList, which fills a LessonAdapter and
 * sets the empty state. showLesson must run first, because it stores the ad manager that
 * searchWithAd reads and installs the adapter that showKanjiList casts.
 */
package ludo.app.kanjilearning.feature.search

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import io.reactivex.functions.Consumer
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.learning.lesson.LessonAdapter
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel
import ludo.app.kanjilearning.utils.ToggleListener
import ludo.app.kanjilearning.utils.ads.AdManager

class SearchViewModel : SearchContract.ViewModel() {

    /**
     * The Handler is built without a looper, so the search runs on the looper of the thread that
     * constructs the view model. The runnable reads query when it fires, so the latest text is the
     * one searched.
     */
    private val handler = Handler()
    private val searchRunnable = Runnable {
        presenter.search(searchQuery.query)
    }
    private lateinit var mAdmobManager: AdManager

    val searchQuery = SearchQuery()
    private val resetTrigger = ObservableBoolean(false)
    val emptyState = ObservableBoolean(false)
    val refreshTrigger = ObservableBoolean(false)
    val adapterHolder = SearchResults()
    // initialised after adapterHolder; showLesson() hands it over
    private val lessonAdapter = LessonAdapter()

    private fun triggerRefresh() {
        // Setting false and then true makes observers see a change even when the trigger was
        // already true; resetSearch uses the same toggle.
        refreshTrigger.set(false)
        refreshTrigger.set(true)
        showProgress()
    }

    fun resetSearch() {
        // Assigning an empty query also cancels any pending search through the setter.
        searchQuery.query = ""
        resetTrigger.set(false)
        resetTrigger.set(true)
    }

    fun searchWithAd(): ToggleListener? = mAdmobManager.createAdCallback(Consumer<Boolean> {
        setAdLoaded(it)
    })

    override fun showKanjiList(kanjis: List<Kanji>) {
        (adapterHolder.adapter as LessonAdapter).setItems(kanjis)
        emptyState.set(kanjis.isEmpty())
    }

    override fun showLesson(lessonViewModel: LessonContract.ViewModel, admobManager: AdManager) {
        mAdmobManager = admobManager
        lessonAdapter.setVariable(lessonViewModel as LessonViewModel)
        adapterHolder.adapter = lessonAdapter
    }

    inner class SearchQuery : BaseObservable() {
        var query = ""
            @Bindable get() = field
            set(value) {
                // A new search starts only for non-empty text whose trimmed form differs from the
                // current query, ignoring case. With query "Kan", setting "kan " schedules
                // nothing, while "kanj" restarts the 200 ms delay. The field is stored in every
                // case.
                if (!TextUtils.isEmpty(value) && !value.trim().equals(query, true)) {
                    triggerRefresh()
                    handler.removeCallbacks(searchRunnable)
                    handler.postDelayed(searchRunnable, 200)
                } else if (TextUtils.isEmpty(value)) {
                    handler.removeCallbacks(searchRunnable)
                }
                field = value
                notifyPropertyChanged(6)
            }
    }

    inner class SearchResults : BaseObservable() {
        var adapter: RecyclerView.Adapter<*> = lessonAdapter
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(6)
            }
    }
}
