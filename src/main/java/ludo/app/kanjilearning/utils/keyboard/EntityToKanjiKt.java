package ludo.app.kanjilearning.utils.keyboard;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;

/**
 * 将 KanjiEntity 转换成 Kanji
 */
public final class EntityToKanjiKt {

    /**
     * The character is rebuilt from the code point rather than read from the entity.
     */
    public static final Kanji toKanji(Radical entity) {
        Kanji kanji = new Kanji();
        kanji.setCode(entity.getId());
        kanji.setMeaning(entity.getMeaningText());
        kanji.setOnyomi(entity.getReading());
        kanji.setKunyomi(entity.getKana());
        kanji.setStrokeCount(entity.getStrokeCount());
        kanji.setKanji(CodePointKt.codePointToString(entity.getId()));
        kanji.setGradeLevel(entity.getGradeValue());
        kanji.setStrokePathsText(entity.getStrokePathsText());
        kanji.setMarkedData(entity.getTranslation());
        return kanji;
    }
}
