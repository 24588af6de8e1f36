package ludo.app.kanjilearning.utils.keyboard;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.data.model.KanjiEntity;

/**
 * 将 KanjiEntity 转换成 Kanji
 */
public final class EntityToKanjiKt {

    /**
     * Favorite is not copied, and character is rebuilt from the code point rather than read from
     * the entity.
     */
    public static final Kanji toKanji(KanjiEntity entity) {
        Kanji kanji = new Kanji();
        kanji.setCodePoint(entity.getCodePoint());
        kanji.setMeaning(entity.getMeaning());
        kanji.setOnyomi(entity.getOnyomi());
        kanji.setKunyomi(entity.getKunyomi());
        kanji.setStrokeCount(entity.getStrokeCount());
        kanji.setCharacter(CodePointKt.codePointToString(entity.getCodePoint()));
        kanji.setGrade(entity.getGrade());
        return kanji;
    }
}
