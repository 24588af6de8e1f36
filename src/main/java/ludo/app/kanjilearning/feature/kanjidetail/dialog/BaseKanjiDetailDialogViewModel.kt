/*
 * Holds the state that the kanji-detail dialog binds to: the kanji text, a title, a list adapter
 * and a radical count. showKanjiAt picks that content from the dialog type and asks the presenter
 * to load data. showRadicals then fills the adapter and the count. dismissDialog posts an event
 * that the hosting fragment turns into a dismiss.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog

import android.databinding.ObservableInt
import android.support.v7.widget.RecyclerView
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Radical
import ludo.app.kanjilearning.feature.kanjidetail.dialog.radicals.RadicalsAdapter

class BaseKanjiDetailDialogViewModel : BaseKanjiDetailDialogContract.ViewModel() {

    lateinit var kanji: String

    lateinit var title: String

    /**
     * Set only for dialog type 1. showRadicals casts it to RadicalsAdapter, and any other type
     * leaves it and title unset, so reading them would throw.
     */
    lateinit var adapter: RecyclerView.Adapter<*>

    val radicalCount = ObservableInt(0)

    override fun showRadicals(radicals: MutableList<Radical>) {
        radicalCount.set(radicals.size)
        (adapter as RadicalsAdapter).setItems(radicals)
    }

    override fun showKanjiAt(kanji: Kanji, dialogType: Int) {
        // ViewModelProviders keeps this object when the fragment is recreated, so a second
        // onAttach keeps the existing title, adapter and data instead of loading again.
        if (isLoaded()) return
        // A Kanji whose kanji text is null throws here.
        this.kanji = kanji.kanji!!
        when (dialogType) {
            // Dialog type 1 lists the kanji's radicals
            1 -> {
                title = context.getString(R.string.radicals)
                adapter = RadicalsAdapter()
                presenter.loadRadicals(kanji)
            }
        }
    }

    fun dismissDialog() {
        events.value = Event("Event_Dismiss_Dialog")
    }
}
