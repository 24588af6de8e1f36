/*
 * Holds the vocabulary screen's state: the adapter, the word count, the empty flag, the title and
 * kanjiMissing. kanjiMissing also marks the bookmarked list, and both isBookmarkedList and
 * markWord read it. showKanjiVocabulary must be called first, since it sets the lateinit ad
 * manager and title and gives this view model to the adapter. The presenter fills the list through
 * showWords, and word marking changes local state only after the presenter's update completes.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.widget.Toast
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Word
import ludo.app.kanjilearning.utils.ToggleListener
import ludo.app.kanjilearning.utils.ads.AdManager

class VocabularyViewModel : VocabularyContract.ViewModel() {

    /**
     * A single adapter is kept, and showWords replaces its items.
     */
    val wordAdapter: VocabularyAdapter = VocabularyAdapter()
    val wordCount = ObservableInt(0)
    lateinit var title: String
    val isListEmpty = ObservableBoolean(false)
    /**
     * Set once in showKanjiVocabulary. True means bookmarked words.
     */
    val kanjiMissing = ObservableBoolean(false)

    /**
     * Assigned only by showKanjiVocabulary, so loadRewardedAd before that call throws.
     */
    private lateinit var admobManager: AdManager

    override fun showKanjiVocabulary(kanji: Kanji?, admobManager: AdManager) {
        this.admobManager = admobManager
        wordAdapter.setVariable(this)
        kanjiMissing.set(kanji == null)
        title = when {
            // The !! throws when the Kanji carries a null kanji field.
            kanji != null -> kanji.kanji!!
            else -> context.getString(R.string.marked_vocabulary)
        }
    }

    fun markWord(word: Word) {
        // After the repository update, the bookmarked list removes the word and recomputes
        // isListEmpty. Otherwise markedFlag flips, so 1 becomes 0, and originalMarked follows.
        presenter.updateWord(word, Action {
            when {
                kanjiMissing.get() -> {
                    wordAdapter.removeWord(word)
                    isListEmpty.set(wordAdapter.items.isEmpty())
                }
                else -> {
                    // Toggle the marked flag between 1 and 0
                    val newMark = if (word.markedFlag == 1) 0 else 1
                    // A flag of 1 becomes 0 and any other value becomes 1, and originalMarked is
                    // set to the same new value.
                    word.setMarkedData(newMark)
                    word.originalMarked = newMark
                }
            }
        })
    }

    fun loadRewardedAd(): ToggleListener? {
        // Each ad result is forwarded to setAdLoaded. The returned listener may be null.
        return admobManager.createAdCallback(Consumer<Boolean> { success -> setAdLoaded(success) })
    }

    override fun isBookmarkedList(): Boolean {
        // Derived from kanjiMissing rather than stored, so it is only meaningful after
        // showKanjiVocabulary.
        return kanjiMissing.get()
    }

    override fun showWords(words: List<Word>) {
        // The empty flag and count are set before the items, and loaded is marked last.
        isListEmpty.set(words.isEmpty())
        wordCount.set(words.size)
        wordAdapter.setItems(words)
        setLoaded(true)
    }

    fun copyWord(word: Word) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the word text, labelled with the app name, then shows a confirming toast.
        val clip = ClipData.newPlainText(context.getString(R.string.app_name), word.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.clipboard_success_vocabulary, Toast.LENGTH_SHORT).show()
    }
}
