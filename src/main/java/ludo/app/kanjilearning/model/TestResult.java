/*
 * Parcelable pair of Kanji lists, written and read as two typed lists in one fixed order, correct
 * answers first.
 */
package ludo.app.kanjilearning.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The rightly and wrongly answered kanji of one finished test.
 */
public final class TestResult implements Parcelable {
    private final List<Kanji> correctAnswers;
    private final List<Kanji> wrongAnswers;

    public TestResult(List<Kanji> correctAnswers, List<Kanji> wrongAnswers) {
        // Stored as given, not copied, so later changes to the caller's lists show through the
        // getters.
        this.correctAnswers = correctAnswers;
        this.wrongAnswers = wrongAnswers;
    }

    public final List<Kanji> getCorrectAnswers() {
        return this.correctAnswers;
    }

    public final List<Kanji> getWrongAnswers() {
        return this.wrongAnswers;
    }

    public static final Parcelable.Creator<TestResult> CREATOR = new Parcelable.Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first list read becomes
            // correctAnswers, matching writeToParcel; a null list written there comes back as
            // null.
            return new TestResult(in.createTypedArrayList(Kanji.CREATOR), in.createTypedArrayList(Kanji.CREATOR));
        }

        @Override
        public TestResult[] newArray(int size) {
            return new TestResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.correctAnswers);
        dest.writeTypedList(this.wrongAnswers);
    }
}
