/*
 * Runs a test screen. initViews builds the TestViewModel with the injected presenter, starts
 * loading an ad, reads the TestExtra from the launching intent, hands adapter, extra and ad
 * manager to the view model, then binds the layout. initData routes view model events: a back
 * event goes through onBackPressed, where a showable ad takes priority over leaving. A result
 * event swaps in TestResultFragment. The activity also supplies Dagger's fragment injector to its
 * fragments.
 */
package ludo.app.kanjilearning.feature.test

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
import ludo.app.kanjilearning.binding.TestFragmentBinding
import ludo.app.kanjilearning.model.TestExtra
import ludo.app.kanjilearning.model.TestResult
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.test.result.TestResultFragment
import ludo.app.kanjilearning.utils.ads.AdManager

class TestActivity : BaseActivity(), HasSupportFragmentInjector {

    lateinit var viewModel: TestContract.ViewModel

    @Inject lateinit var presenter: TestContract.Presenter
    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var testAdapter: TestPagerAdapter
    @Inject lateinit var mAdmobManager: AdManager

    override fun initViews() {
        var vm = ViewModelProviders.of(this)[TestViewModel::class.java]
        viewModel = vm.attach(lifecycle, applicationContext, presenter)

        // Loading starts here so an ad may be ready by the time onBackPressed asks canShowAd().
        mAdmobManager.loadAd()

        // The "Test_Extra" key matches createArguments; if the intent has no "ExtrasArguments"
        // bundle, the !! throws, and a missing extra fails the cast.
        var extra = intent.getBundleExtra("ExtrasArguments")!!.getParcelable<Parcelable>("Test_Extra") as TestExtra

        // setupAdapter runs presenter.init and fills the adapter before the binding attaches the
        // view model.
        viewModel.setupAdapter(testAdapter, extra, mAdmobManager)

        val binding = DataBindingUtil.setContentView<TestFragmentBinding>(this, R.layout.activity_test)
        binding.setViewModel(viewModel as TestViewModel)
        this.setupToolbar(binding.toolbar)
    }

    override fun initData() {
        viewModel.events.observe(this, Observer { it ->
            if (it == null) return@Observer
            val name = it.name ?: return@Observer

            if (name == "Event_Back_Pressed") {
                onBackPressed()

            } else if (name == "Event_Replace_Test_Result_Fragment") {
                // The event data must be a TestResult, or the cast throws ClassCastException.
                showResultFragment(it.data as TestResult)
            }
        })
    }

    override fun onBackPressed() {
        // While an ad can be shown, back only shows it and the screen stays; leaving needs
        // another press once canShowAd() is false.
        if (mAdmobManager.canShowAd()) {
            mAdmobManager.showAd()
        } else {
            navigator.setTransitionType(3).finish()
            super.onBackPressed()
        }
    }

    private fun showResultFragment(testResult: TestResult) {
        // The result fragment takes the place of whatever is in layout_test_container.
        navigator.setTransitionType(3).replaceFragment(R.id.layout_test_container, TestResultFragment.newInstance(testResult), false)
    }

    /**
     * Fragments hosted here, such as TestResultFragment, get their dependencies through this
     * dispatcher.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    companion object {
        /**
         * Builds the bundle that initViews reads back under the same "Test_Extra" key.
         */
        fun createArguments(testExtra: TestExtra): Bundle {
            val args = Bundle()
            args.putParcelable("Test_Extra", testExtra)
            return args
        }
    }
}
