/*
 * Base view model for screens, paired with a presenter of the matching type and driven by an
 * Android lifecycle. attach must run first: it registers the view model as a lifecycle observer,
 * stores the application context and presenter, and hands itself to the presenter. After that,
 * ON_START reaches onStart and ON_DESTROY disposes the presenter. Observable flags for progress,
 * loaded state and ad state serve data binding, and events carries signals such as back presses to
 * the screen.
 */
package ludo.app.kanjilearning.feature

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.databinding.ObservableBoolean
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.utils.SingleLiveData

abstract class BaseViewModel<V : BaseViewModel<V, P>, P : BasePresenter<P, V>> : ViewModel(), LifecycleObserver {

    val events = SingleLiveData<Event>()
    val progress = ObservableBoolean(true)
    /**
     * Set once a screen's data has loaded, so its onStart does not load it again.
     */
    val loaded = ObservableBoolean()
    val adLoaded = ObservableBoolean()

    @SuppressLint("StaticFieldLeak")
    protected lateinit var context: Context

    protected lateinit var presenter: P

    fun attach(lifecycle: Lifecycle, context: Context, presenter: P): V {
        // Only a non-Activity context is accepted, since a view model can outlive its screen.
        if (context is Activity) throw IllegalArgumentException("It must be provided application context!")
        lifecycle.addObserver(this)
        this.context = context
        this.presenter = presenter
        // The unchecked cast relies on V being this class's own concrete type.
        this.presenter.setViewModel(this as V)
        return this as V
    }

    fun setLoaded(enable: Boolean) {
        loaded.set(enable)
    }

    fun setAdLoaded(enable: Boolean) {
        adLoaded.set(enable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
    }

    open fun onBackPressed() {
        events.setValue(Event("Event_Back_Pressed"))
    }

    fun showProgress() {
        progress.set(true)
    }

    fun hideProgress() {
        progress.set(false)
    }

    fun isLoaded(): Boolean {
        return loaded.get()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Throws if attach was never called, because presenter is lateinit.
        presenter.dispose()
    }
}
