package ludo.app.kanjilearning.feature.kanjidetail.vocabulary

import a.b.d.a_2
import a.b.d.d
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

    val wordAdapter: VocabularyAdapter = VocabularyAdapter()
    val wordCount = ObservableInt(0)
    lateinit var title: String
    val isEmpty = ObservableBoolean(false)
    val kanjiMissing = ObservableBoolean(false)

    private lateinit var admobManager: AdManager

    override fun showKanjiVocabulary(kanji: Kanji?, admobManager: AdManager) {
        this.admobManager = admobManager
        wordAdapter.setViewModel(this)
        // A null kanji selects the bookmarked-words list and its title.
        kanjiMissing.set(kanji == null)
        title = when {
            // Throws if the kanji has no character text.
            kanji != null -> kanji.kanji!!
            else -> context.getString(R.string.marked_vocabulary)
        }
    }

    fun markWord(word: Word) {
        // After the repository update, the bookmarked list removes the word and recomputes
        // isEmpty. Otherwise markedFlag flips, so 1 becomes 0, and originalMarked follows.
        repository.updateWord(word, a_2 {
            when {
                kanjiMissing.get() -> {
                    wordAdapter.removeWord(word)
                    isEmpty.set(wordAdapter.words.isEmpty())
                }
                else -> {
                    // Toggle the marked flag between 1 and 0
                    val newMark = if (word.markedFlag == 1) 0 else 1
                    word.setMarkedData(newMark)
                    word.originalMarked = newMark
                }
            }
        })
    }

    fun loadRewardedAd(): ToggleListener {
        return admobManager.createAdCallback(d<Boolean> { success -> onRewardedResult(success) })
    }

    /**
     * True when no kanji was passed. The activity uses it to choose loadBookmarkedWords.
     */
    override fun isLoading(): Boolean {
        return kanjiMissing.get()
    }

    override fun showWords(words: List<Word>) {
        isEmpty.set(words.isEmpty())
        wordCount.set(words.size)
        wordAdapter.setWords(words)
        // Marks data as loaded so onStart does not reload.
        setDataLoaded(true)
    }

    fun copyWord(word: Word) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(context.getString(R.string.app_name), word.text)
        // Replaces any existing clip, labelled with the app name.
        clipboard.primaryClip = clip
        Toast.makeText(context, R.string.clipboard_success_vocabulary, Toast.LENGTH_SHORT).show()
    }
}
