package ludo.app.kanjilearning.utils.keyboard;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.data.model.KanjiEntity;

/**
 * 将 Kanji 转换成 KanjiEntity
 */
public final class KanjiToEntityKt {

    /**
     * Copies only the code point and favorite flag; the entity's other fields keep their defaults.
     */
    public static final KanjiEntity toEntity(Kanji kanji) {
        KanjiEntity entity = new KanjiEntity();
        entity.setCodePoint(kanji.getCodePoint());
        entity.setFavorite(kanji.isFavorite());
        return entity;
    }
}
