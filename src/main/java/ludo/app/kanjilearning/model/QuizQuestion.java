/*
 * Parcelable quiz question. It holds a prompt text (kanji), an answer text (reading), the answer's
 * kanji code, a list of QuizChoice options and the index of the right option in that list. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. QuizChoice
 * follows the same rule for its id and text.
 */
package ludo.app.kanjilearning.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuizQuestion extends BaseModel implements Parcelable {
    /**
     * Quiz sets this to the position of the right answer within choices, from 0 to 3.
     */
    private int selectedIndex;
    /**
     * Quiz stores the kanji code of the right answer here, not a list position.
     */
    private int correctIndex;
    private String reading;
    private String kanji;
    private List<QuizChoice> choices;

    public void setKanji(String kanji){
        this.kanji = kanji;
    }

    public void setChoices(List<QuizChoice> choices) {
        this.choices = choices;
    }

    public String getKanji(){
        return kanji;
    }

    public void setCorrectIndex(int correctIndex){
        this.correctIndex = correctIndex;
    }

    public void setReading(String reading){
        this.reading = reading;
    }

    public List<QuizChoice> getChoices(){
        return choices;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    public QuizQuestion(){ }

    protected QuizQuestion(Parcel in) {
        kanji = in.readString();
        // Rebuilds the choice list through QuizChoice.CREATOR, pairing with writeTypedList in
        // writeToParcel.
        choices = in.createTypedArrayList(QuizChoice.CREATOR);
        reading = in.readString();
        correctIndex = in.readInt();
        selectedIndex = in.readInt();
    }

    public static final Creator<QuizQuestion> CREATOR = new Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kanji);
        // The write order is kanji, choices, reading, correctIndex, selectedIndex. The Parcel
        // constructor reads back in the same order, so a change to one needs the same change to
        // the other.
        dest.writeTypedList(choices);
        dest.writeString(reading);
        dest.writeInt(correctIndex);
        dest.writeInt(selectedIndex);
    }

    public static class QuizChoice implements Parcelable {
        private String choiceText;
        private int choiceId;

        public String getChoiceText() {
            return choiceText;
        }

        public void setChoiceId(int code) {
            choiceId = code;
        }

        public void setChoiceText(String meaningText) {
            this.choiceText = meaningText;
        }

        public QuizChoice(){ }

        protected QuizChoice(Parcel in) {
            // Reads the id before the text, matching the order in writeToParcel below.
            choiceId = in.readInt();
            choiceText = in.readString();
        }

        public static final Creator<QuizChoice> CREATOR = new Creator<QuizChoice>() {
            @Override
            public QuizChoice createFromParcel(Parcel in) {
                return new QuizChoice(in);
            }

            @Override
            public QuizChoice[] newArray(int size) {
                return new QuizChoice[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(choiceId);
            dest.writeString(choiceText);
        }
    }
}
