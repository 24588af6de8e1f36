/*
 * Builds a Radical that takes only the kanji's code as its id and its marked data as its
 * translation.
 */
package ludo.app.kanjilearning.utils.keyboard;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;

/**
 * 将 Kanji 转换成 KanjiEntity
 */
public final class KanjiToEntityKt {

    public static final Radical toEntity(Kanji kanji) {
        Radical entity = new Radical();
        entity.setId(kanji.getCode());
        entity.setTranslation(kanji.getMarkedData());
        return entity;
    }
}
