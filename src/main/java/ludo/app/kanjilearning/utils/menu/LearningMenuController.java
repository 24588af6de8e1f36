package ludo.app.kanjilearning.utils.menu;

import android.databinding.ObservableBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.TestExtra;
import ludo.app.kanjilearning.model.WritingData;
import ludo.app.kanjilearning.utils.SingleLiveData;

/**
 * 提供显示 学习界面 所需数据
 *
 */
public final class LearningMenuController {

    public static final Companion companion = new Companion(null);
    private final SingleLiveData<Event> uiEvent;
    private int grade;
    private int lesson;
    private boolean showMarked;
    private ObservableBoolean emptyList;

    public LearningMenuController(
            SingleLiveData<Event> uiEvent,
            int grade,
            int lesson,
            boolean showMarked,
            ObservableBoolean emptyList) {
        this.uiEvent = uiEvent;
        this.grade = grade;
        this.lesson = lesson;
        this.showMarked = showMarked;
        this.emptyList = emptyList;
    }

    /**
     * 默认参数构造器: 未指定时 grade 和 lesson 为 -1, showMarked 为 false
     */
    public /* synthetic */ LearningMenuController(
            SingleLiveData uiEvent,
            int grade,
            int lesson,
            boolean showMarked,
            ObservableBoolean emptyList,
            int defaultsMask,
            DefaultConstructorMarker $constructor_marker) {
        // Bit 1 belongs to uiEvent and bit 16 to emptyList, and neither ever takes a default. Mask
        // 6 sets grade and lesson to -1 and keeps showMarked as given.
        this(uiEvent,
                (defaultsMask & 2) != 0 ? -1 : grade,
                (defaultsMask & 4) != 0 ? -1 : lesson,
                (defaultsMask & 8) != 0 ? false : showMarked,
                emptyList);
    }

    /**
     * When emptyList.get() is true, posts the empty-list dialog event and returns false. This way
     * each open method posts exactly one event.
     */
    private final boolean checkNotEmpty() {
        if (this.emptyList.get()) {
            uiEvent.setValue(new Event("Show_Empty_List_Dialog"));
            return false;
        }

        return true;
    }

    /**
     * 打开测试界面
     */
    public final void openTestMenu() {
        if (!checkNotEmpty()) {
            return;
        }

        // grade, lesson and showMarked are read at call time, so an earlier setShowMarked is
        // reflected here.
        uiEvent.setValue(new Event("Show_Test_Menu", new TestExtra(1, grade, lesson, showMarked)));
    }

    /**
     * Affects only events posted afterwards; extras already sent keep their old value.
     */
    public final void setShowMarked(boolean showMarked) {
        this.showMarked = showMarked;
    }

    public final void openFlashCards() {
        if (!checkNotEmpty()) {
            return;
        }

        uiEvent.setValue(new Event("Start_Flash_Card_Activity", new FlashcardExtra(grade, lesson, showMarked)));
    }

    public final void openWriting() {
        if (!checkNotEmpty()) {
            return;
        }

        uiEvent.setValue(new Event("Start_Writing_Activity", new WritingData(grade, lesson, showMarked)));
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
