/*
 * Runs the settings screen. initViews gets a SettingViewModel, attaches the lifecycle, application
 * context and injected presenter, subscribes it, then binds it to the layout and toolbar. initData
 * routes the view model's events: a back event leaves the screen, and a save event hands the
 * SettingData back to the caller with RESULT_OK. viewModel is lateinit and set only in initViews,
 * so initData needs initViews to have run first.
 */
package ludo.app.kanjilearning.feature.setting

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.SettingBinding
import ludo.app.kanjilearning.model.SettingData
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.main.MainActivity

class SettingActivity : BaseActivity() {

    lateinit var viewModel: SettingContract.ViewModel

    @Inject lateinit var presenter: SettingContract.Presenter

    override fun initViews() {
        var vm = ViewModelProviders.of(this)[SettingViewModel::class.java]
        viewModel = vm.attach(lifecycle, applicationContext, presenter)
        viewModel.subscribe()

        val binding = DataBindingUtil.setContentView<SettingBinding>(this, R.layout.activity_setting)
        // The binding takes the concrete SettingViewModel, so the interface-typed field is cast
        // back.
        binding.setViewModel(viewModel as SettingViewModel)
        this.setupToolbar(binding.toolbar)
    }

    override fun initData() {
        viewModel.events.observe(this, Observer { it ->
            if (it == null) return@Observer
            // Events without a name are dropped, as are unknown names.
            val name = it.name ?: return@Observer

            if (name == "Event_Back_Pressed") {
                onBackPressed()

            } else if (name == "Event_Save_Setting") {
                // The event data must be a SettingData, or the cast throws ClassCastException.
                openMainAndFinish(it.data as SettingData)
            }
        })
    }

    override fun onBackPressed() {
        navigator.setTransitionType(3).finish()
        super.onBackPressed()
    }

    private fun openMainAndFinish(userSetting: SettingData) {
        navigator.setTransitionType(3).setResultAndFinish(MainActivity.newSettingIntent(userSetting), Activity.RESULT_OK)
        // Calls super directly so this class's onBackPressed, and its finish(), is skipped.
        super.onBackPressed()
    }
}
