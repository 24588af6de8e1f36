/*
 * Runs the search screen. A SearchViewModel drives the query and results, while an injected lesson
 * view model supplies item events, so initData observes both. Touches outside the focused text
 * field dismiss the keyboard, and a back press shows a showable ad before the screen is left.
 */
package ludo.app.kanjilearning.feature.search

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.view.MotionEvent
import android.widget.EditText
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.SearchBinding
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract
import ludo.app.kanjilearning.utils.ads.AdManager
import ludo.app.kanjilearning.utils.keyboard.hideKeyboard

class SearchActivity : BaseActivity() {

    internal lateinit var viewModel: SearchContract.ViewModel
    @Inject lateinit var lessonViewModel: LessonContract.ViewModel
    @Inject lateinit var presenter: SearchContract.Presenter
    @Inject lateinit var mAdmobManager: AdManager

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only a press that starts outside the focused EditText's visible rectangle clears focus
        // and hides the keyboard. The event is still dispatched normally, so the tapped view
        // receives it too.
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focusView ->
                if (focusView is EditText) {
                    val rect = Rect()
                    focusView.getGlobalVisibleRect(rect)
                    // widen the hit area by 44dp on the right
                    rect.right += resources.getDimensionPixelSize(R.dimen.dp_44)
                    // The raw touch coordinates are compared with the global visible rectangle.
                    // For example, a tap just right of the field but within the extra 44dp keeps
                    // focus.
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        focusView.clearFocus()
                        hideKeyboard()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun initViews() {
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
            .attach(lifecycle, applicationContext, presenter)
        mAdmobManager.loadAd()
        // The lesson view model and ad manager are handed over before binding, so the bound view
        // model already exposes the lesson adapter.
        viewModel.showLesson(lessonViewModel, mAdmobManager)
        val binding = DataBindingUtil.setContentView<SearchBinding>(this, R.layout.activity_search)
        binding.setViewModel(viewModel as SearchViewModel)
        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        viewModel.events.observe(this, object : Observer<Event> {
            override fun onChanged(value: Event?) {
                when (value?.name ?: return) {
                    "Event_Back_Pressed" -> {
                        onBackPressed()
                    }
                }
            }
        })
        // Item selections come from the lesson view model's events, not the search ones, and their
        // data must be a Kanji.
        lessonViewModel.events.observe(this, object : Observer<Event> {
            override fun onChanged(value: Event?) {
                when (value?.name ?: return) {
                    "Event_Start_Kanji_Detail_Activity" -> {
                        openKanjiDetail(value.data as Kanji)
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // A showable ad consumes the press. Only when no ad is showable is the activity finished
        // through the navigator and the base handling run.
        if (mAdmobManager.canShowAd()) {
            mAdmobManager.showAd()
        } else {
            navigator.setTransitionType(3).finish()
            super.onBackPressed()
        }
    }

    private fun openKanjiDetail(kanji: Kanji) {
        navigator
                .setTransitionType(3)
                .startActivityWithArgs(KanjiDetailActivity::class.java, KanjiDetailActivity.newBundle(kanji))
    }

}
