/*
 * Hosts the marked-items screen: it binds a MarkedViewModel, gives it the injected tab adapter and
 * ad manager, and turns its events into navigation. initViews must run before initData, because
 * initData observes the viewModel that initViews assigns. Back presses from the view model's event
 * and from the device both pass through onBackPressed, and the options menu leads to the search
 * screen.
 */
package ludo.app.kanjilearning.feature.marked

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.MarkedBinding
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.search.SearchActivity
import ludo.app.kanjilearning.utils.ads.AdManager
import ludo.app.kanjilearning.widget.FragmentTabsAdapter

class MarkedActivity : BaseActivity(), HasSupportFragmentInjector {

    internal lateinit var viewModel: MarkedContract.ViewModel
    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var presenter: MarkedContract.MarkedInteractor
    @Inject lateinit var tabAdapter: FragmentTabsAdapter
    @Inject lateinit var mAdmobManager: AdManager

    override fun initViews() {
        // The view model is attached to this lifecycle and the injected presenter before setup,
        // and the ad is requested before the manager is handed on.
        viewModel = ViewModelProviders.of(this).get(MarkedViewModel::class.java)
            .attach(lifecycle, applicationContext, presenter)
        mAdmobManager.loadAd()
        viewModel.setup(tabAdapter, mAdmobManager)
        // The binding is created only after setup, so the layout binds a view model that already
        // holds the tab adapter and ad manager; the toolbar comes from this binding.
        val binding = DataBindingUtil.setContentView<MarkedBinding>(this, R.layout.activity_marked)
        binding.setViewModel(viewModel as MarkedViewModel)
        setupToolbar(binding.toolbar)
    }

    override fun initData() {
        viewModel.events.observe(this, object : Observer<Event> {
            override fun onChanged(value: Event?) {
                // A null event or null name ends the callback, and names other than the back event
                // are ignored.
                when (value?.name ?: return) {
                    "Event_Back_Pressed" -> {
                        onBackPressed()
                    }
                }
            }
        })
    }

    /**
     * Returning the injected dispatcher lets support fragments hosted by this activity be
     * injected.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    /**
     * While an ad can be shown, back only shows the ad and stays on this screen. Navigation and
     * the base back handling run only when no ad is showable.
     */
    override fun onBackPressed() {
        if (mAdmobManager.canShowAd()) {
            mAdmobManager.showAd()
        } else {
            navigator.setTransitionType(3).finish()
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search action opens the search screen but still falls through to the base handler,
        // whose result is returned.
        if (item.itemId == R.id.action_start_search_activity) {
            openSearchActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openSearchActivity() {
        navigator
            .setTransitionType(3)
            .startActivity(SearchActivity::class.java)
    }
}
