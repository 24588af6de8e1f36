/*
 * View model for one flashcard, handling its flip animation, marking and refresh signal. The
 * fragment must call loadFlipAnimators and bindCards before flip, because flip starts a pair of
 * animators on the two bound card views. flipped records which face is showing. markKanji asks the
 * presenter to update the kanji and toggles its marked fields in the callback. signalRefresh
 * pulses refreshSignal for data binding.
 */
package ludo.app.kanjilearning.feature.flashcard.item

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.databinding.ObservableBoolean
import android.view.View
import ludo.app.kanjilearning.R
import io.reactivex.functions.Action
import ludo.app.kanjilearning.model.Kanji

class FlashCardItemViewModel : FlashCardItemContract.ViewModel() {
    private lateinit var frontOutSet: AnimatorSet
    private lateinit var backInSet: AnimatorSet
    private lateinit var backOutSet: AnimatorSet
    private lateinit var frontInSet: AnimatorSet
    @SuppressLint("StaticFieldLeak")
    private lateinit var cardFront: View
    @SuppressLint("StaticFieldLeak")
    private lateinit var cardBack: View
    val flipped = ObservableBoolean()
    val refreshSignal = ObservableBoolean()

    fun bindCards(cardFront: View, cardBack: View) {
        this.cardFront = cardFront
        this.cardBack = cardBack

        // Camera distance grows with screen density, for example 32000 at density 2.0, and both
        // faces get the same value.
        val scale = context.resources.displayMetrics.density * 16000
        this.cardFront.cameraDistance = scale
        this.cardBack.cameraDistance = scale
    }

    fun markKanji(kanji: Kanji) {
        // The toggle runs only when the presenter invokes the Action, so the kanji keeps its old
        // marked state until then.
        presenter.updateKanji(kanji, Action {
            // toggles the marked state: empty becomes "true", anything else is cleared
            val stared = if (kanji.markedDataText.isNullOrBlank()) "true" else null
            kanji.setMarkedData(stared)
            kanji.setMarked(stared)
        })
    }

    override fun loadFlipAnimators() {
        frontOutSet = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        backInSet = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet
        backOutSet = AnimatorInflater.loadAnimator(context, R.animator.back_out_animation) as AnimatorSet
        frontInSet = AnimatorInflater.loadAnimator(context, R.animator.back_in_animation) as AnimatorSet
    }

    override fun signalRefresh() {
        // Setting false first makes true a real change, so bound views are notified even when the
        // value was already true.
        refreshSignal.set(false)
        refreshSignal.set(true)
    }

    fun flip() {
        val flipped: Boolean

        // Each branch starts an out animation on the visible face and an in animation on the
        // hidden face together.
        if (!this.flipped.get()) {
            // if front
            frontOutSet.setTarget(cardFront)
            backInSet.setTarget(cardBack)
            frontOutSet.start()
            backInSet.start()
            flipped = true
        } else {
            // if back
            backOutSet.setTarget(cardBack)
            frontInSet.setTarget(cardFront)
            backOutSet.start()
            frontInSet.start()
            flipped = false
        }

        this.flipped.set(flipped)
    }
}
