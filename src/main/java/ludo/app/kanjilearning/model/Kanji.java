/*
 * Kanji is a data-binding model and Parcelable that carries one kanji's text, readings, meaning,
 * radicals, stroke data, frequency and levels, the codes and ids it links to, a marked-data string
 * and a sequence id. The full constructor assigns the live fields and then copies eleven of them
 * into cached fields. After that, only setMarked writes a cached field and notifies observers;
 * every other setter changes just its live field. equals, hashCode, toString and writeToParcel
 * read only live fields. writeToParcel and KanjiCreator must keep the same field order, since the
 * parcel carries no field names.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class Kanji extends BaseModel implements Parcelable {
    /**
     * Android unparcels through this public static CREATOR, which reads with KanjiCreator.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator)(new Kanji.KanjiCreator());

    // Copies of the field values taken when the object is constructed
    private String cachedKanji;
    private int cachedFrequency;
    private String cachedMeaning;
    private String cachedKunyomi;
    private int cachedJlptLevel;
    private String cachedRadicals;
    private String cachedStrokePaths;
    private String cachedOnyomi;
    private int cachedStrokeCount;
    private String cachedRomaji;
    private String cachedMarkedData;

    private int code;
    private int sequenceId;
    private String meaning;
    private String onyomi;
    private String kunyomi;
    private String romaji;
    private String radicals;
    private String strokePaths;
    private int frequency;
    private int strokeCount;
    private int jlptLevel;
    private int gradeLevel;
    private String kanji;
    /**
     * May be null; the parcel records its presence with a leading flag, so a null list and an
     * empty list stay distinct.
     */
    private List<Integer> radicalCodeList;
    /**
     * Parceled with writeStringList and read with createStringArrayList, which carry a null list
     * through as null.
     */
    private List<String> wordIdList;
    private String markedData;


    public final void setMarked(String markedData) {
        // Writes the live field too, so getMarkedData, equals and parceling see the new value.
        this.cachedMarkedData = markedData;
        this.markedData = markedData;
        // The only setter here that notifies data-binding observers; views bound to property id 21
        // refresh, while changes made through the other setters reach no observer.
        notifyPropertyChanged(21);
    }


    /**
     * Changes the live field only; sequenceId has no cached copy and is the last field parceled
     * and hashed.
     */
    public final void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public final String getMeaning() {
        return this.meaning;
    }

    public final String getOnyomi() {
        return this.onyomi;
    }

    public final String getKunyomi() {
        return this.kunyomi;
    }

    public final int getStrokeCount() {
        return this.strokeCount;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final int getJlptLevel() {
        return this.jlptLevel;
    }

    public final String getKanji() {
        return this.kanji;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getStrokePaths() {
        return this.strokePaths;
    }

    /**
     * Produces an instance with every number 0 and every string and list null.
     */
    public Kanji() {
        // Arguments follow the full constructor's order: code, six strings, four ints, kanji, two
        // lists, markedData, sequenceId.
        this(0, null, null, null, null, null, null, 0, 0, 0, 0, null, null, null, null, 0);
    }

    public Kanji(
            int code,
            String meaning,
            String onyomi,
            String kunyomi,
            String romaji,
            String radicals,
            String strokePaths,
            int frequency,
            int strokeCount,
            int jlptLevel,
            int gradeLevel,
            String kanji,
            List<Integer> radicalCodeList,
            List<String> wordIdList,
            String markedData,
            int sequenceId
    ) {
        this.code = code;
        this.meaning = meaning;
        this.onyomi = onyomi;
        this.kunyomi = kunyomi;
        this.romaji = romaji;
        this.radicals = radicals;
        this.strokePaths = strokePaths;
        this.frequency = frequency;
        this.strokeCount = strokeCount;
        this.jlptLevel = jlptLevel;
        this.gradeLevel = gradeLevel;
        this.kanji = kanji;
        this.radicalCodeList = radicalCodeList;
        this.wordIdList = wordIdList;
        this.markedData = markedData;
        this.sequenceId = sequenceId;

        // The copies are taken after assignment, so they equal the arguments; a later
        // setMeaning("x") changes meaning but leaves cachedMeaning at its constructed value.
        this.cachedMeaning = this.meaning;
        this.cachedOnyomi = this.onyomi;
        this.cachedRomaji = this.romaji;
        this.cachedKunyomi = this.kunyomi;
        this.cachedRadicals = this.radicals;
        this.cachedStrokePaths = this.strokePaths;
        this.cachedStrokeCount = this.strokeCount;
        this.cachedFrequency = this.frequency;
        this.cachedJlptLevel = this.jlptLevel;
        this.cachedKanji = this.kanji;
        this.cachedMarkedData = this.markedData;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public final void setOnyomi(String onyomi) {
        this.onyomi = onyomi;
    }

    public final void setKunyomi(String kunyomi) {
        this.kunyomi = kunyomi;
    }

    public final String getRomaji() {
        return this.romaji;
    }

    public final void setRomaji(String romaji) {
        this.romaji = romaji;
    }

    public final String getRadicals() {
        return this.radicals;
    }

    /**
     * Writes the field that getRadicals and getRadicalsText both return.
     */
    public final void setRadicalsText(String radicals) {
        this.radicals = radicals;
    }

    /**
     * Writes the field returned by getStrokePaths and getStrokePathsText.
     */
    public final void setStrokePathsText(String strokePaths) {
        this.strokePaths = strokePaths;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final void setStrokeCount(int strokeCount) {
        this.strokeCount = strokeCount;
    }

    public final void setJlptLevel(int jlptLevel) {
        this.jlptLevel = jlptLevel;
    }

    public final void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public final void setKanji(String kanji) {
        this.kanji = kanji;
    }

    public final void setRadicalCodeList(List<Integer> radicalCodeList) {
        this.radicalCodeList = radicalCodeList;
    }

    public final void setWordIdList(List<String> wordIdList) {
        this.wordIdList = wordIdList;
    }

    /**
     * Unlike setMarked, this changes only the live field and sends no notification, so
     * cachedMarkedData keeps its earlier value.
     */
    public final void setMarkedData(String markedData) {
        this.markedData = markedData;
    }

    /**
     * Returns the same field as getMeaning.
     */
    public final String getMeaningText() {
        return this.meaning;
    }

    public final String getRadicalsText() {
        return this.radicals;
    }

    public final String getStrokePathsText() {
        return this.strokePaths;
    }

    public final String getKanjiText() {
        return this.kanji;
    }

    public final List<Integer> getRadicalCodeList() {
        return this.radicalCodeList;
    }

    public final List<String> getWordIdList() {
        return this.wordIdList;
    }

    public final String getMarkedDataText() {
        return this.markedData;
    }

    /**
     * Returns the same field as getMarkedDataText.
     */
    public final String getMarkedData() {
        return this.markedData;
    }

    public final int getSequenceId() {
        return this.sequenceId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares all sixteen live fields; strings and lists compare by content, and null equals only
     * null. Because the setters change these fields, a Kanji held in a hash-based collection must
     * not be changed while it is there.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Kanji) {
                Kanji that = (Kanji) other;
                if (this.code == that.code && Intrinsics.areEqual(this.meaning, that.meaning) && Intrinsics.areEqual(this.onyomi, that.onyomi) && Intrinsics.areEqual(this.kunyomi, that.kunyomi) && Intrinsics.areEqual(this.romaji, that.romaji) && Intrinsics.areEqual(this.radicals, that.radicals) && Intrinsics.areEqual(this.strokePaths, that.strokePaths) && this.frequency == that.frequency && this.strokeCount == that.strokeCount && this.jlptLevel == that.jlptLevel && this.gradeLevel == that.gradeLevel && Intrinsics.areEqual(this.kanji, that.kanji) && Intrinsics.areEqual(this.radicalCodeList, that.radicalCodeList) && Intrinsics.areEqual(this.wordIdList, that.wordIdList) && Intrinsics.areEqual(this.markedData, that.markedData) && this.sequenceId == that.sequenceId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the same sixteen fields as equals with factor 31 and counts null as 0; for a Kanji
        // made with the no-argument constructor every term is zero, so the hash is 0.
        int result = this.code * 31;
        result = (result + (this.meaning != null ? this.meaning.hashCode() : 0)) * 31;
        result = (result + (this.onyomi != null ? this.onyomi.hashCode() : 0)) * 31;
        result = (result + (this.kunyomi != null ? this.kunyomi.hashCode() : 0)) * 31;
        result = (result + (this.romaji != null ? this.romaji.hashCode() : 0)) * 31;
        result = (result + (this.radicals != null ? this.radicals.hashCode() : 0)) * 31;
        // Folds strokePaths, frequency, strokeCount, jlptLevel and gradeLevel in one expression,
        // keeping the same order as equals.
        result = (((((result + (this.strokePaths != null ? this.strokePaths.hashCode() : 0)) * 31 + this.frequency) * 31 + this.strokeCount) * 31 + this.jlptLevel) * 31 + this.gradeLevel) * 31;
        result = (result + (this.kanji != null ? this.kanji.hashCode() : 0)) * 31;
        result = (result + (this.radicalCodeList != null ? this.radicalCodeList.hashCode() : 0)) * 31;
        result = (result + (this.wordIdList != null ? this.wordIdList.hashCode() : 0)) * 31;
        return (result + (this.markedData != null ? this.markedData.hashCode() : 0)) * 31 + this.sequenceId;
    }

    @Override
    public String toString() {
        return "Kanji(code_=" + this.code + ", meaning_=" + this.meaning + ", onyomi_=" + this.onyomi + ", kunyomi_=" + this.kunyomi + ", romaji_=" + this.romaji + ", radicals_=" + this.radicals + ", strokePaths_=" + this.strokePaths + ", frequency_=" + this.frequency + ", strokeCount_=" + this.strokeCount + ", jlptLevel_=" + this.jlptLevel + ", gradeLevel_=" + this.gradeLevel + ", kanji_=" + this.kanji + ", radicalCodeList_=" + this.radicalCodeList + ", wordIdList_=" + this.wordIdList + ", markedData_=" + this.markedData + ", sequenceId_=" + this.sequenceId + ")";
    }

    /**
     * Writes code, the six strings from meaning to strokePaths, the four ints from frequency to
     * gradeLevel, kanji, radicalCodeList, wordIdList, markedData and sequenceId, and KanjiCreator
     * reads exactly this order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.code);
        parcel.writeString(this.meaning);
        parcel.writeString(this.onyomi);
        parcel.writeString(this.kunyomi);
        parcel.writeString(this.romaji);
        parcel.writeString(this.radicals);
        parcel.writeString(this.strokePaths);
        parcel.writeInt(this.frequency);
        parcel.writeInt(this.strokeCount);
        parcel.writeInt(this.jlptLevel);
        parcel.writeInt(this.gradeLevel);
        parcel.writeString(this.kanji);
        List<Integer> codes = this.radicalCodeList;
        // A leading flag tells whether the list is present
        if (codes != null) {
            parcel.writeInt(1);
            // The size goes before the elements so the reader knows how many ints follow; for [5,
            // 7] the parcel gets 1, 2, 5, 7, and for a null list just 0.
            parcel.writeInt(codes.size());

            for (Integer radicalCode : codes) {
                // Each element is unboxed to int, so the list must not contain null elements.
                parcel.writeInt(radicalCode);
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeStringList(this.wordIdList);
        parcel.writeString(this.markedData);
        parcel.writeInt(this.sequenceId);
    }

    public static final class KanjiCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Reads values back in writeToParcel's order; any mismatch would shift every later
            // value into the wrong field.
            Intrinsics.checkParameterIsNotNull(in, "in");
            int code_ = in.readInt();
            String meaning_ = in.readString();
            String onyomi_ = in.readString();
            String kunyomi_ = in.readString();
            String romaji_ = in.readString();
            String radicals_ = in.readString();
            String strokePaths_ = in.readString();
            int frequency_ = in.readInt();
            int strokeCount_ = in.readInt();
            int jlptLevel_ = in.readInt();
            int gradeLevel_ = in.readInt();
            String kanji_ = in.readString();
            ArrayList<Integer> radicalCodeList_;
            // A zero flag means the list was null; otherwise the next int is the count, and the
            // loop reads exactly that many ints, so 1, 2, 5, 7 becomes [5, 7].
            if (in.readInt() != 0) {
                int size = in.readInt();
                // Sized to the count up front so adding the elements needs no regrowth.
                radicalCodeList_ = new ArrayList<>(size);

                for (int remaining = size; remaining != 0; --remaining) {
                    radicalCodeList_.add(in.readInt());
                }
            } else {
                radicalCodeList_ = null;
            }

            List<String> wordIdList_ = in.createStringArrayList();
            String markedData_ = in.readString();
            int sequenceId_ = in.readInt();
            // Goes through the full constructor, so the cached copies are rebuilt from the
            // parceled live values.
            return new Kanji(code_, meaning_, onyomi_, kunyomi_, romaji_, radicals_, strokePaths_, frequency_, strokeCount_, jlptLevel_, gradeLevel_, kanji_, radicalCodeList_, wordIdList_, markedData_, sequenceId_);
        }

        @Override
        public Object[] newArray(int size) {
            // Parcel uses this to allocate typed arrays of Kanji.
            return new Kanji[size];
        }
    }
}
