/*
 * Resolves the app's data-binding lookups through three fixed tables that hold no state, so calls
 * may come in any order. getLayoutId turns the tag on a layout's root view, such as
 * "layout/activity_main_0", into that layout's resource id. getDataBinder turns a layout id into a
 * new binding over the inflated root. convertBrIdToString turns a variable id back into its name.
 * Each table answers a miss with 0 or null, so a layout listed in getLayoutId but not in
 * getDataBinder would resolve to an id and still get a null binding.
 */
package android.databinding;

import android.view.View;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.binding.*;

/**
 * What the data-binding compiler writes for the app: each layout inflated through DataBindingUtil
 * (or included by one) to its binding class, and the variable ids the bindings use to their names.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Builds a fresh binding on every call and caches nothing, so binding the same view twice
     * gives two bindings. The constructors shown cast fixed indices of the views mapped under
     * view, so view must be the root inflated from that very layout. The switch alone decides the
     * class; activity_test, for instance, gets TestFragmentBinding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new MainScreenBinding(bindingComponent, view);
            case R.layout.layout_main_level_asking:
                return new LevelAskingBinding(bindingComponent, view);
            case R.layout.item_main_kanji:
                return new KanjiItemBinding(bindingComponent, view);
            case R.layout.activity_setting:
                return new SettingBinding(bindingComponent, view);
            case R.layout.activity_search:
                return new SearchBinding(bindingComponent, view);
            case R.layout.activity_flash_card:
                return new FlashCardBinding(bindingComponent, view);
            case R.layout.fragment_flash_card_item:
                return new FlashCardItemBinding(bindingComponent, view);
            case R.layout.activity_test:
                return new TestFragmentBinding(bindingComponent, view);
            case R.layout.fragment_test_item:
                return new TestItemBinding(bindingComponent, view);
            case R.layout.fragment_test_result:
                return new TestResultListBinding(bindingComponent, view);
            case R.layout.item_test_result_header_correct:
                return new ResultCorrectHeaderBinding(bindingComponent, view);
            case R.layout.item_test_result_header_wrong:
                return new ResultWrongHeaderBinding(bindingComponent, view);
            case R.layout.activity_kanji_radical:
                return new KanjiRadicalBinding(bindingComponent, view);
            case R.layout.item_radical_section_header:
                return new ReadingMeaningBinding(bindingComponent, view);
            case R.layout.item_radical:
                return new RadicalItemBinding(bindingComponent, view);
            case R.layout.activity_kanji_detail:
                return new KanjiDetailBinding(bindingComponent, view);
            case R.layout.item_kanji_detail_small_info:
                return new KanjiStatsBinding(bindingComponent, view);
            case R.layout.item_kanji_detail_content:
                return new TitleSubtitleBinding(bindingComponent, view);
            case R.layout.dialog_kanji_detail:
                return new KanjiDetailDialogBinding(bindingComponent, view);
            case R.layout.activity_vocabulary:
                return new VocabularyDetailBinding(bindingComponent, view);
            case R.layout.activity_sentences:
                return new SentencesBinding(bindingComponent, view);
            case R.layout.activity_marked:
                return new MarkedBinding(bindingComponent, view);
            case R.layout.activity_learning:
                return new LearningBinding(bindingComponent, view);
            case R.layout.fragment_lesson:
                return new LessonBinding(bindingComponent, view);
            case R.layout.layout_bottom_menu:
                return new BottomMenuBinding(bindingComponent, view);
            case R.layout.item_bottom_menu:
                return new IconLabelBinding(bindingComponent, view);
            case R.layout.activity_writing:
                return new WritingBinding(bindingComponent, view);
            case R.layout.fragment_writing_item:
                return new KanjiWritingBinding(bindingComponent, view);
            case R.layout.layout_selection:
                return new KanjiListBinding(bindingComponent, view);
            case R.layout.item_selection:
                return new WordItemBinding(bindingComponent, view);
            case R.layout.item_lesson:
                return new LessonItemBinding(bindingComponent, view);
            case R.layout.item_kanji_radicals:
                return new DialogRadicalItemBinding(bindingComponent, view);
            case R.layout.item_kanji_sentence:
                return new SentenceItemBinding(bindingComponent, view);
            case R.layout.item_kanji_word:
                return new VocabularyItemBinding(bindingComponent, view);
        }
        // An id with no case, such as the 0 that getLayoutId returns on a miss, yields null rather
        // than an exception.
        return null;
    }

    /**
     * Always returns null, so a binding requested for an array of root views is never produced by
     * this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Matches the whole tag exactly, including the "layout/" prefix and the "_0" suffix, so
     * "layout/activity_main" and "activity_main_0" both fall through to 0. The null check has to
     * come first because a switch on a null String throws NullPointerException.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/layout_main_level_asking_0":
                return R.layout.layout_main_level_asking;
            case "layout/item_main_kanji_0":
                return R.layout.item_main_kanji;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_flash_card_0":
                return R.layout.activity_flash_card;
            case "layout/fragment_flash_card_item_0":
                return R.layout.fragment_flash_card_item;
            case "layout/activity_test_0":
                return R.layout.activity_test;
            case "layout/fragment_test_item_0":
                return R.layout.fragment_test_item;
            case "layout/fragment_test_result_0":
                return R.layout.fragment_test_result;
            case "layout/item_test_result_header_correct_0":
                return R.layout.item_test_result_header_correct;
            case "layout/item_test_result_header_wrong_0":
                return R.layout.item_test_result_header_wrong;
            case "layout/activity_kanji_radical_0":
                return R.layout.activity_kanji_radical;
            case "layout/item_radical_section_header_0":
                return R.layout.item_radical_section_header;
            case "layout/item_radical_0":
                return R.layout.item_radical;
            case "layout/activity_kanji_detail_0":
                return R.layout.activity_kanji_detail;
            case "layout/item_kanji_detail_small_info_0":
                return R.layout.item_kanji_detail_small_info;
            case "layout/item_kanji_detail_content_0":
                return R.layout.item_kanji_detail_content;
            case "layout/dialog_kanji_detail_0":
                return R.layout.dialog_kanji_detail;
            case "layout/activity_vocabulary_0":
                return R.layout.activity_vocabulary;
            case "layout/activity_sentences_0":
                return R.layout.activity_sentences;
            case "layout/activity_marked_0":
                return R.layout.activity_marked;
            case "layout/activity_learning_0":
                return R.layout.activity_learning;
            case "layout/fragment_lesson_0":
                return R.layout.fragment_lesson;
            case "layout/layout_bottom_menu_0":
                return R.layout.layout_bottom_menu;
            case "layout/item_bottom_menu_0":
                return R.layout.item_bottom_menu;
            case "layout/activity_writing_0":
                return R.layout.activity_writing;
            case "layout/fragment_writing_item_0":
                return R.layout.fragment_writing_item;
            case "layout/layout_selection_0":
                return R.layout.layout_selection;
            case "layout/item_selection_0":
                return R.layout.item_selection;
            case "layout/item_lesson_0":
                return R.layout.item_lesson;
            case "layout/item_kanji_radicals_0":
                return R.layout.item_kanji_radicals;
            case "layout/item_kanji_sentence_0":
                return R.layout.item_kanji_sentence;
            case "layout/item_kanji_word_0":
                return R.layout.item_kanji_word;
        }
        // Android never assigns 0 as a resource id, so callers can treat 0 as "no match".
        return 0;
    }

    /**
     * Variable ids are indices into sKeys. For example, 43 returns "viewModel", the id the
     * view-model setters notify, and 23 returns "item". Negative ids and ids of 45 or more return
     * null. Unused ids inside the range, such as 1, also return null because their slot holds
     * null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The Java runtime initializes this holder class, and so builds the array, only when
     * convertBrIdToString first touches sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Each index equals a variable id, so entries must never be reordered or removed; each gap
         * keeps its null to hold the positions after it. There are 45 entries, ids 0 to 44.
         */
        static String[] sKeys = new String[]{
                "_all", null, "strokeOrderVisible", null, "currentText", "currentIndex", "adapter", null,
                "resId", null, null, "pronunciation", "iconId", "showSubtitle", null, "kanji",
                "meaning", null, "clickListener", null, "progressVisible", "marked", null, "item",
                null, null, null, null, null, null, null, "errorVisible",
                "drawingEnabled", "hintVisible", "singleKanji", "answerVisible", null, null, "kanjiText", "text",
                "totalText", null, "title", "viewModel", "resultViewModel"
        };
    }
}
