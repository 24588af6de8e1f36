/*
 * Mutable sentence record with text, meaning, two romaji forms, a related kanji code, furigana and
 * a marked value, exposed through plain getters and setters. Setters change only the current
 * fields and leave the original* fields alone. setOriginalMarked is the one setter that also
 * raises a property-change notification through BaseModel. equals, hashCode and toString use the
 * eight current fields and ignore the originals.
 */
package ludo.app.kanjilearning.model;

import java.util.Objects;

/**
 * Sentence record with the same original-value pattern as Radical. Furigana, meaning, sentence and
 * marked are snapshotted at construction.
 */
public final class Sentence extends BaseModel {
    private int id;
    private String sentence;
    private String meaning;
    private String kanjiRomaji;
    private String kanaRomaji;
    private int kanjiCode;
    private String furiganaText;
    private int markedData;
    private String originalFurigana;
    private String originalMeaning;
    private String originalSentence;
    private int originalMarked;

    public Sentence() {
        // Delegates with zero ids and null strings, so the original fields also start as null and
        // 0.
        this(0, null, null, null, null, 0, null, 0);
    }

    public Sentence(int id, String sentence, String meaning, String kanjiRomaji, String kanaRomaji, int kanjiCode, String furiganaText, int markedData) {
        this.id = id;
        this.sentence = sentence;
        this.meaning = meaning;
        this.kanjiRomaji = kanjiRomaji;
        this.kanaRomaji = kanaRomaji;
        this.kanjiCode = kanjiCode;
        this.furiganaText = furiganaText;
        this.markedData = markedData;
        // The snapshot is taken after the current fields are set, so each original starts equal to
        // its current value; later setters do not touch it.
        this.originalFurigana = this.furiganaText;
        this.originalMeaning = this.meaning;
        this.originalSentence = this.sentence;
        this.originalMarked = this.markedData;
    }

    public final void setSentence(String str) {
        this.sentence = str;
    }

    public final String getFurigana() {
        return this.furiganaText;
    }

    public final void setOriginalMarked(int i) {
        this.originalMarked = i;
        // Passes property id 21 to the inherited notifyPropertyChanged; no other setter here
        // raises a notification.
        notifyPropertyChanged(21);
    }

    public final void setMeaning(String str) {
        this.meaning = str;
    }

    public final String getMeaning() {
        return this.meaning;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setKanjiRomaji(String str) {
        this.kanjiRomaji = str;
    }

    public final String getSentence() {
        return this.sentence;
    }

    public final void setKanjiCode(int i) {
        this.kanjiCode = i;
    }

    public final void setKanaRomaji(String str) {
        this.kanaRomaji = str;
    }

    public final String getKanaRomaji() {
        return this.kanaRomaji;
    }

    public final int getMarkedData() {
        return this.markedData;
    }

    public final void setMarkedData(int i) {
        this.markedData = i;
    }

    public final void setFurigana(String str) {
        this.furiganaText = str;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Returns the same field as getSentence.
     */
    public final String getSentenceText() {
        return this.sentence;
    }

    /**
     * Returns the same field as getMarkedData.
     */
    public final int getMarkedFlag() {
        return this.markedData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Sentence) {
                Sentence sentence = (Sentence) obj;
                // Compares id, text, meaning and both romaji forms, using null-tolerant
                // Objects.equals for the strings. The original* snapshots take no part, so two
                // sentences that differ only in them are equal.
                if ((this.id == sentence.id ? 1 : 0) != 0 && Objects.equals(this.sentence, sentence.sentence) && Objects.equals(this.meaning, sentence.meaning) && Objects.equals(this.kanjiRomaji, sentence.kanjiRomaji) && Objects.equals(this.kanaRomaji, sentence.kanaRomaji)) {
                    if ((this.kanjiCode == sentence.kanjiCode ? 1 : 0) != 0 && Objects.equals(this.furiganaText, sentence.furiganaText)) {
                        if (this.markedData == sentence.markedData) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int id = this.id * 31;
        String str = this.sentence;
        id = (id + (str != null ? str.hashCode() : 0)) * 31;
        str = this.meaning;
        id = (id + (str != null ? str.hashCode() : 0)) * 31;
        str = this.kanjiRomaji;
        id = (id + (str != null ? str.hashCode() : 0)) * 31;
        str = this.kanaRomaji;
        // Each step multiplies the running value by 31 before adding the next field. Null strings
        // add 0, matching the null handling in equals.
        id = ((id + (str != null ? str.hashCode() : 0)) * 31 + this.kanjiCode) * 31;
        str = this.furiganaText;
        return (id + (str != null ? str.hashCode() : 0)) * 31 + this.markedData;
    }

    @Override
    public String toString() {
        return "Sentence(id_=" + this.id + ", sentence_=" + this.sentence + ", meaning_=" + this.meaning + ", kanjiRomaji_=" + this.kanjiRomaji + ", kanaRomaji_=" + this.kanaRomaji + ", kanjiCode_=" + this.kanjiCode + ", furiganaText_=" + this.furiganaText + ", markedData_=" + this.markedData + ")";
    }
}
