/*
 * Hosts the grade-level learning screen. initViews attaches a LearningViewModel to the injected
 * presenter and loads an ad. When the intent carries an "ExtrasArguments" bundle, it passes that
 * bundle's "GradeLevel" and the injected tab adapter to showLearningPage, then binds the layout.
 * initData routes the view model's events to back navigation or search. Back presses show an ad
 * whenever the ad manager can show one.
 */
package ludo.app.kanjilearning.feature.learning

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.LearningBinding
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.search.SearchActivity
import ludo.app.kanjilearning.utils.ads.AdManager
import ludo.app.kanjilearning.widget.FragmentTabsAdapter

class LearningActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var presenter: LearningContract.Presenter

    @Inject
    internal lateinit var tabAdapter: FragmentTabsAdapter

    @Inject
    internal lateinit var mAdmobManager: AdManager

    lateinit var viewModel: LearningContract.ViewModel

    private fun launchSearch() {
        navigator.setTransitionType(3)
                .startActivity(SearchActivity::class.java)
    }

    override fun initViews() {
        // viewModel is lateinit, so initData would throw if it ran before this assignment.
        viewModel = ViewModelProviders.of(this).get(LearningViewModel::class.java)
                .attach(lifecycle, applicationContext, presenter)
        mAdmobManager.loadAd()
        // Without this extra, showLearningPage is never called, so the view model keeps grade
        // level 1 and never receives a tab adapter.
        intent.getBundleExtra("ExtrasArguments")?.run {
            val level = getInt("GradeLevel")
            // Passing true for reloadRequired makes the view model's first onStart load lessons.
            viewModel.showLearningPage(tabAdapter, level, true, mAdmobManager)
        }
        val mBinding = DataBindingUtil.setContentView<LearningBinding>(this, R.layout.activity_learning)
        // The binding takes the concrete LearningViewModel; the cast holds because viewModel was
        // obtained from LearningViewModel above.
        mBinding.setViewModel(viewModel as LearningViewModel)
        setupToolbar(mBinding.toolbar)
    }

    override fun initData() {
        // Null events and unknown event names are ignored.
        viewModel.events.observe(this, Observer { event ->
            if (event == null) return@Observer
            when (event.name) {
                "Event_Back_Pressed" -> onBackPressed()
                "Start_Search_Activity" -> launchSearch()
                else -> return@Observer
            }
        })
    }

    /**
     * While canShowAd() is true, back goes to showAd() and the activity stays open; it finishes
     * only when canShowAd() is false.
     */
    override fun onBackPressed() {
        if (mAdmobManager.canShowAd()) {
            mAdmobManager.showAd()
        } else {
            navigator.setTransitionType(3).finish()
            super.onBackPressed()
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    companion object {

        /**
         * Uses the same "GradeLevel" key that initViews reads.
         */
        fun createArgs(gradeLevel: Int) : Bundle {
            return Bundle().apply { putInt("GradeLevel", gradeLevel) }
        }
    }
}
