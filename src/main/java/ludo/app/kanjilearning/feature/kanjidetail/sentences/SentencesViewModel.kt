/*
 * Holds the sentence screen's state: the adapter, the count, the empty and kanji-missing flags,
 * the title, and the romaji and meaning hidden flags. showKanjiSentences must run first, because
 * it sets the lateinit ad manager and title and hands this view model to the adapter. The
 * presenter then delivers results through applyUserSetting and showSentences. Marking goes through
 * the presenter, and local state changes only in its completion callback, where kanjiMissing picks
 * between dropping the row and flipping its flag.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences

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
import ludo.app.kanjilearning.model.Sentence
import ludo.app.kanjilearning.model.UserSetting
import ludo.app.kanjilearning.utils.ToggleListener
import ludo.app.kanjilearning.utils.ads.AdManager

class SentencesViewModel : SentencesContract.ViewModel() {

    /**
     * One adapter lasts for the whole life of the view model, and setItems replaces its contents.
     */
    val sentenceAdapter: SentencesAdapter = SentencesAdapter()
    val sentenceCount = ObservableInt(0)
    /**
     * Seeded by applyUserSetting and flipped from the menu. It lives only in memory here.
     */
    private var romajiHidden: Boolean = false
    private var meaningHidden: Boolean = false
    lateinit var title: String
    val isListEmpty = ObservableBoolean(false)
    /**
     * True means the marked-sentences list. It decides both the title and the outcome of
     * markSentence.
     */
    val kanjiMissing = ObservableBoolean(false)
    /**
     * Set only by showKanjiSentences, so calling loadRewardedAd before that throws.
     */
    private lateinit var admobManager: AdManager

    override fun showKanjiSentences(kanji: Kanji?, admobManager: AdManager) {
        this.admobManager = admobManager
        sentenceAdapter.setVariable(this)
        kanjiMissing.set(kanji == null)
        title = when {
            // The !! throws if the passed Kanji has a null kanji field.
            kanji != null -> kanji.kanji!!
            else -> context.getString(R.string.marked_sentences)
        }
    }

    fun markSentence(sentence: Sentence) {
        // Runs after the repository update. In the marked list the sentence is removed from the
        // adapter instead of toggled, and isListEmpty is recomputed from what remains.
        presenter.updateSentence(sentence, Action {
            when {
                kanjiMissing.get() -> {
                    sentenceAdapter.removeSentence(sentence)
                    isListEmpty.set(sentenceAdapter.items.isEmpty())
                }
                else -> {
                    // Toggle the marked flag between 1 and 0
                    val newMark = if (sentence.markedFlag == 1) 0 else 1
                    // Any flag other than 1 counts as unmarked, so 0 becomes 1 and 1 becomes 0.
                    // The shown flag and the original flag end up equal.
                    sentence.setMarkedData(newMark)
                    sentence.setOriginalMarked(newMark)
                }
            }
        })
    }

    fun copySentence(sentence: Sentence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the app name and the clip text is the sentence text. The toast below
        // confirms the copy.
        val clip = ClipData.newPlainText(context.getString(R.string.app_name), sentence.sentenceText)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.clipboard_success_sentence, Toast.LENGTH_SHORT).show()
    }

    fun loadRewardedAd(): ToggleListener? {
        // Each ad result is passed to setAdLoaded as true or false. The callback itself may be
        // null, as the return type allows.
        return admobManager.createAdCallback(Consumer<Boolean> { success -> setAdLoaded(success) })
    }

    override fun applyUserSetting(setting: UserSetting) {
        // Settings store "shown" flags, which are negated here: isRomajiShown true gives
        // romajiHidden false.
        romajiHidden = !setting.isRomajiShown
        meaningHidden = !setting.isMeaningShown
    }

    override fun showSentences(sentences: List<Sentence>) {
        // The flags and items are set before setLoaded(true), so once onStart sees the screen as
        // loaded, the data is already in place.
        isListEmpty.set(sentences.isEmpty())
        sentenceCount.set(sentences.size)
        sentenceAdapter.setItems(sentences)
        setLoaded(true)
    }

    override fun isRomajiHidden(): Boolean {
        return romajiHidden
    }

    override fun isMeaningHidden(): Boolean {
        return meaningHidden
    }

    override fun toggleRomajiHidden() {
        // notifyDataSetChanged rebinds the rows so they pick up the new flag.
        romajiHidden = !romajiHidden
        sentenceAdapter.notifyDataSetChanged()
    }

    override fun toggleMeaningHidden() {
        meaningHidden = !meaningHidden
        sentenceAdapter.notifyDataSetChanged()
    }
}
