/*
 * Holds a grade, a start and end sequence id and a marked flag, and passes them between Android
 * components as a Parcelable. writeToParcel and LearningCreator.createFromParcel must agree on
 * field order: four ints, with the boolean stored as 1 or 0. equals, hashCode and toString cover
 * all four fields, so two instances with the same values compare equal and hash alike.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("ParcelCreator")
public final class Learning implements Parcelable {
    private final int grade;
    private int fromSequenceId;
    private int toSequenceId;
    private final boolean fromMarked;

    // bits set in mask select the default value of the matching argument
    public Learning(int grade, int fromSequenceId, int toSequenceId, boolean fromMarked, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so grade always passes through. Bits 2, 4 and 8 replace the start
        // id, end id and marked flag with -1, -1 and false. For example, mask 6 keeps grade and
        // fromMarked but sets both ids to -1.
        this(grade,
                (mask & 2) != 0 ? -1 : fromSequenceId,
                (mask & 4) != 0 ? -1 : toSequenceId,
                (mask & 8) != 0 ? false : fromMarked);
    }

    public Learning(int grade, int fromSequenceId, int toSequenceId, boolean fromMarked) {
        this.grade = grade;
        this.fromSequenceId = fromSequenceId;
        this.toSequenceId = toSequenceId;
        this.fromMarked = fromMarked;
    }

    public final int getGrade() {
        return this.grade;
    }

    public final int getFromSequenceId() {
        return this.fromSequenceId;
    }

    public final int getToSequenceId() {
        return this.toSequenceId;
    }

    public final boolean isFromMarked() {
        return this.fromMarked;
    }

    public static final Parcelable.Creator CREATOR = new LearningCreator();

    public static final class LearningCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads happen in the order
            // writeToParcel wrote them. Any nonzero last int reads back as true.
            return new Learning(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Learning[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Learning) {
                Learning learning = (Learning) other;
                if (this.grade == learning.grade ? true : false) {
                    if (this.fromSequenceId == learning.fromSequenceId ? true : false) {
                        if (this.toSequenceId == learning.toSequenceId ? true : false) {
                            if (this.fromMarked != learning.fromMarked) {
                                return false;
                            }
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
        // Standard 31-multiplier combination, with the flag counted as 1 or 0. For grade 1, ids 2
        // and 3 and a true flag: ((1*31+2)*31+3)*31+1 = 31807.
        int result = ((this.grade * 31 + this.fromSequenceId) * 31 + this.toSequenceId) * 31;
        int fromMarked = this.fromMarked ? 1 : 0;
        return result + fromMarked;
    }

    @Override
    public String toString() {
        return "Learning(grade=" + this.grade + ", fromSequenceId=" + this.fromSequenceId + ", toSequenceId=" + this.toSequenceId + ", fromMarked=" + this.fromMarked + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.grade);
        parcel.writeInt(this.fromSequenceId);
        parcel.writeInt(this.toSequenceId);
        parcel.writeInt(this.fromMarked ? 1 : 0);
    }
}
