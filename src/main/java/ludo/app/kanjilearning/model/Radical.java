/*
 * Parcelable model of one radical row. The twelve constructor values can be changed through plain
 * setters, while seven of them are also kept in original* fields that those setters never touch.
 * The five extra fields after them exist only through setters. Parcelling goes through
 * writeToParcel and KanjiCreator, which must agree field for field, and some values have second
 * getters under other names.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Suppresses Android lint's ParcelCreator check; the CREATOR below is declared with the raw
 * Parcelable.Creator type.
 */
@SuppressLint("ParcelCreator")
public final class Radical extends BaseModel implements Parcelable {
    /**
     * Only these twelve fields cross a Parcel.
     */
    private int id;
    private int kanjiCode;
    private String kanji;
    private String reading;
    private int grade;
    private int lesson;
    private int sequenceId;
    private String meaning;
    private int level;
    private String kana;
    private int strokeCount;
    private String audioUrl;

    /**
     * The parameter order is the order KanjiCreator reads a Parcel in, so adding a parcelled field
     * means changing this constructor, createFromParcel and writeToParcel together.
     */
    public Radical(int id, int kanjiCode, String kanji, String reading, int grade, int lesson, int sequenceId, String meaning, int level, String kana, int strokeCount, String audioUrl) {
        this.id = id;
        this.kanjiCode = kanjiCode;
        this.kanji = kanji;
        this.reading = reading;
        this.grade = grade;
        this.lesson = lesson;
        this.sequenceId = sequenceId;
        this.meaning = meaning;
        this.level = level;
        this.kana = kana;
        this.strokeCount = strokeCount;
        this.audioUrl = audioUrl;
        // Copied after the assignments above, so each original holds the matching constructor
        // argument.
        this.originalKanji = this.kanji;
        this.originalReading = this.reading;
        this.originalGrade = this.grade;
        this.originalSequenceId = this.sequenceId;
        this.originalKana = this.kana;
        this.originalStrokeCount = this.strokeCount;
        this.originalAudioUrl = this.audioUrl;
    }

    /**
     * Seven of the constructor values kept apart from the editable fields: setKanji, setGrade and
     * the other setters change only the current field, so these keep their construction values
     * unless setOriginalAudioUrl replaces the audio URL one.
     */
    private String originalKanji;
    private String originalReading;
    private int originalGrade;
    private int originalSequenceId;
    private String originalKana;
    private int originalStrokeCount;
    private String originalAudioUrl;

    public final void setOriginalAudioUrl(String str) {
        // Replaces only the original; audioUrl, getAudioUrl and getAudioUrlCopy keep the current
        // value.
        this.originalAudioUrl = str;
        // The only setter here that raises a change notification through the inherited
        // notifyPropertyChanged. The other setters change fields silently.
        notifyPropertyChanged(21);
    }

    public final String getKanji() {
        return this.kanji;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setKanji(String str) {
        this.kanji = str;
    }

    public final String getReading() {
        return this.reading;
    }

    public final void setKanjiCode(int i) {
        this.kanjiCode = i;
    }

    public final void setReading(String str) {
        this.reading = str;
    }

    public final int getSequenceId() {
        return this.sequenceId;
    }

    public final void setGrade(int i) {
        this.grade = i;
    }

    public final void setMeaning(String str) {
        this.meaning = str;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final String getKana() {
        return this.kana;
    }

    public final void setLesson(int i) {
        this.lesson = i;
    }

    public final void setKana(String str) {
        this.kana = str;
    }

    public final int getStrokeCount() {
        return this.strokeCount;
    }

    public final void setSequenceId(int i) {
        this.sequenceId = i;
    }

    public final void setAudioUrl(String str) {
        this.audioUrl = str;
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final int getId() {
        return this.id;
    }

    public final void setStrokeCount(int i) {
        this.strokeCount = i;
    }

    // Read from the radical table beside the fields above.
    private int variantOfCode;
    /**
     * The constructors leave these five at 0 or null and writeToParcel does not carry them, so a
     * Radical rebuilt from a Parcel has them all reset until their setters run.
     */
    private int frequency;
    private int important;
    private String strokePathsText;
    private String translation;

    public final int getVariantOfCode() {
        return this.variantOfCode;
    }

    public final void setVariantOfCode(int i) {
        this.variantOfCode = i;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final void setFrequency(int i) {
        this.frequency = i;
    }

    public final int getImportant() {
        return this.important;
    }

    public final void setImportant(int i) {
        this.important = i;
    }

    public final String getStrokePathsText() {
        return this.strokePathsText;
    }

    public final void setStrokePathsText(String str) {
        this.strokePathsText = str;
    }

    public final String getTranslation() {
        return this.translation;
    }

    public final void setTranslation(String str) {
        this.translation = str;
    }

    /**
     * All ints are 0 and all strings null, and the originals start with those same values.
     */
    public Radical() {
        // Goes through the full constructor so the original* snapshot is taken the same way as for
        // any other Radical.
        this(0, 0, null, null, 0, 0, 0, null, 0, null, 0, null);
    }

    /**
     * Android finds this static field by name when unparcelling; because it is raw-typed,
     * createFromParcel returns Object and callers must cast to Radical.
     */
    public static final Parcelable.Creator CREATOR = new KanjiCreator();

    /**
     * Static nested, so it holds no reference to any Radical and one shared instance serves every
     * read.
     */
    public static final class KanjiCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments follow writeToParcel's order exactly: id, kanjiCode, kanji, reading,
            // grade, lesson, sequenceId, meaning, level, kana, strokeCount, audioUrl. Reordering
            // either side shifts every later field.
            return new Radical(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // A Radical[] rather than an Object[], so typed array reads get the right element
            // type.
            return new Radical[size];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The original* fields are not written. An unparcelled copy therefore gets originals equal
        // to the current values written here, not the sender's originals.
        parcel.writeInt(this.id);
        parcel.writeInt(this.kanjiCode);
        parcel.writeString(this.kanji);
        parcel.writeString(this.reading);
        // Example: a Radical built with grade 3 and then given setGrade(5) is written with 5, so
        // the copy's grade and originalGrade are both 5.
        parcel.writeInt(this.grade);
        parcel.writeInt(this.lesson);
        parcel.writeInt(this.sequenceId);
        parcel.writeString(this.meaning);
        parcel.writeInt(this.level);
        parcel.writeString(this.kana);
        parcel.writeInt(this.strokeCount);
        // writeString accepts null and readString gives null back for it, so a null audio URL
        // comes back as null.
        parcel.writeString(this.audioUrl);
    }

    /**
     * This getter and the other differently named getters below return the same fields as their
     * plain counterparts.
     */
    public final int getGradeValue() {
        return this.grade;
    }

    public final int getSequenceIdCopy() {
        return this.sequenceId;
    }

    public final String getMeaningText() {
        return this.meaning;
    }

    public final String getAudioUrlCopy() {
        return this.audioUrl;
    }

    public final String getKanjiText() {
        return this.kanji;
    }

    public final String getReadingText() {
        return this.reading;
    }
}
