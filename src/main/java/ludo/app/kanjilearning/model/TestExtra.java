/*
 * Parcelable settings for a test run: a test type, a start and end sequence id and a show-marked
 * flag. Quiz reads the type, using 1 for the meaning quiz and 2 for the inverse one. The parcel
 * form is four ints in field order, with the flag as 1 or 0, and TestExtraCreator reads them back
 * in that order. equals and hashCode use all four fields.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint({"ParcelCreator"})
public final class TestExtra implements Parcelable {
    // The companion class has no fields or methods, so DEFAULT carries no values.
    public static final TestExtraCompanion DEFAULT = new TestExtraCompanion(null);
    private int testType;
    private int fromSequenceId;
    private int toSequenceId;
    private final boolean showMarked;

    public static final class TestExtraCompanion {
        private TestExtraCompanion() {
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored.
         */
        public /* synthetic */ TestExtraCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TestExtra(int testType, int fromSequenceId, int toSequenceId, boolean showMarked) {
        this.testType = testType;
        this.fromSequenceId = fromSequenceId;
        this.toSequenceId = toSequenceId;
        this.showMarked = showMarked;
    }

    // bits set in mask select the default value of the matching argument
    public TestExtra(int testType, int fromSequenceId, int toSequenceId, boolean showMarked, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 replace the start and end ids with -1. testType and showMarked pass through
        // whatever the mask is. For mask 4 with ids 5 and 9, the start stays 5 and the end becomes
        // -1.
        fromSequenceId = (mask & 2) != 0 ? -1 : fromSequenceId;
        toSequenceId = (mask & 4) != 0 ? -1 : toSequenceId;
        this.testType = testType;
        this.fromSequenceId = fromSequenceId;
        this.toSequenceId = toSequenceId;
        this.showMarked = showMarked;
    }

    public final int getFromSequenceId() {
        return this.fromSequenceId;
    }

    public final int getToSequenceId() {
        return this.toSequenceId;
    }

    public final boolean isShowMarked() {
        return this.showMarked;
    }

    public static final Parcelable.Creator CREATOR = new TestExtraCreator();

    public static final class TestExtraCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads follow the write order in
            // writeToParcel. A nonzero last int means true.
            return new TestExtra(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TestExtra[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TestExtra) {
                TestExtra testExtra = (TestExtra) other;
                if (this.testType == testExtra.testType) {
                    if (this.fromSequenceId == testExtra.fromSequenceId) {
                        if (this.toSequenceId == testExtra.toSequenceId) {
                            if (this.showMarked != testExtra.showMarked) {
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
        int i2 = 1;
        int i = ((this.testType * 31) + this.fromSequenceId) * 31;
        int i3 = this.toSequenceId;
        if (!this.showMarked) {
            i2 = 0;
        }
        // Uses the same 31-multiplier scheme as Learning. For type 1, ids 2 and 3 and a true flag,
        // it gives ((1*31+2)*31+3)*31+1 = 31807.
        return ((i + i3) * 31) + i2;
    }

    @Override
    public String toString() {
        return "TestExtra(testType=" + this.testType + ", fromSequenceId=" + this.fromSequenceId + ", toSequenceId=" + this.toSequenceId + ", showMarked=" + this.showMarked + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.testType);
        parcel.writeInt(this.fromSequenceId);
        parcel.writeInt(this.toSequenceId);
        parcel.writeInt(this.showMarked ? 1 : 0);
    }

    public final int getTestType() {
        return this.testType;
    }

    public final void setTestType(int i) {
        this.testType = i;
    }

    // Returns the same field as getFromSequenceId, just as getToSequenceIdCopy does for the end
    // id.
    public final int getFromSequenceIdCopy() {
        return this.fromSequenceId;
    }

    public final int getToSequenceIdCopy() {
        return this.toSequenceId;
    }
}
