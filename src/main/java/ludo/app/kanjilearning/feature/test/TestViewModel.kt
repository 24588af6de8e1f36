/*
 * Tracks progress through a quiz for the test screen. setupAdapter wires the presenter, adapter
 * and ad manager. onStart asks the presenter to load unless already loaded. showTestData resets
 * the counters and texts. answer records each result both in the counters and in the adapter at
 * questionIndex. nextQuestion moves on or, at the last index, emits a result event built from the
 * adapter's lists. setupAdapter must run before the other methods, because they use its lateinit
 * fields.
 */
package ludo.app.kanjilearning.feature.test

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import io.reactivex.functions.Consumer
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Quiz
import ludo.app.kanjilearning.model.TestExtra
import ludo.app.kanjilearning.model.TestResult
import ludo.app.kanjilearning.utils.IntListener
import ludo.app.kanjilearning.utils.ToggleListener
import ludo.app.kanjilearning.utils.ads.AdManager

class TestViewModel : TestContract.ViewModel() {

    val totalText = ObservableField<String>()
    val currentNumber = ObservableField<String>()
    val correctCountText = ObservableField<String>()
    val wrongCountText = ObservableField<String>()
    val questionIndex = ObservableInt()
    val isAnswered = ObservableBoolean()
    val isLastQuestion = ObservableBoolean()
    val isFinished = ObservableBoolean()

    /**
     * Stays 0 until showTestData sets it.
     */
    private var questionCount : Int = 0
    private var correctCount = 0
    private var wrongCount = 0

    lateinit var adapter: TestPagerAdapter
    lateinit var listener: IntListener
    private lateinit var mAdmobManager: AdManager

    override fun setupAdapter(testAdapter: TestPagerAdapter, testExtra: TestExtra, admobManager: AdManager) {
        presenter.init(testExtra)
        adapter = testAdapter
        adapter.setTestExtra(testExtra)
        listener = object : IntListener  {
            override fun onSelected(index: Int) {
                // Turns the adapter's 0-based page index into 1-based text, so index 2 shows "3".
                currentNumber.set((index + 1).toString())
            }
        }

        this.mAdmobManager = admobManager
    }

    override fun showTestData(testData: Quiz) {
        questionCount = testData.questionCount
        adapter.setTestData(testData)
        currentNumber.set("1")
        totalText.set(questionCount.toString())
        wrongCountText.set("0")
        correctCountText.set("0")
        // onStart returns early while isLoaded() holds, so it then skips presenter.loadTest().
        setLoaded(true)
        // A one-question quiz is on its last question from the start.
        isLastQuestion.set(questionCount == 1)
    }

    fun answer(isCorrect: Boolean) {
        isAnswered.set(true)
        if (isCorrect) {
            correctCount++
            correctCountText.set(correctCount.toString())
            // questionIndex picks which adapter item is marked.
            adapter.markCorrect(questionIndex.get())

        } else {
            wrongCount++
            wrongCountText.set(wrongCount.toString())
            adapter.markWrong(questionIndex.get())
        }
    }

    override fun onStart() {
        if (isLoaded()) return
        presenter.loadTest()
    }

    fun nextQuestion() {
        // With questionCount 5, index 4 ends the test, while index 3 moves to 4 and sets
        // isLastQuestion. Before showTestData the check compares with -1 and never matches.
        if (questionIndex.get() == questionCount - 1) {
            // The adapter's lists are cast to List<Kanji> for the result.
            val result = TestResult(adapter.getCorrectList() as List<Kanji>, adapter.getWrongList() as List<Kanji>)
            isFinished.set(true)
            events.value = Event("Event_Replace_Test_Result_Fragment", result)

        } else {
            questionIndex.set(questionIndex.get() + 1)
            isAnswered.set(false)
            isLastQuestion.set(questionIndex.get() == questionCount - 1)
        }
    }

    /**
     * Returns whatever callback the ad manager creates, possibly null.
     */
    fun subscribeToAd() : ToggleListener? {
        // The ad outcome is passed straight to setAdLoaded.
        return mAdmobManager.createAdCallback(Consumer { isSuccess ->
            setAdLoaded(isSuccess)
        })
    }
}
