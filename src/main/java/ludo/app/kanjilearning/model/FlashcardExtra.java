/*
 * Parcelable value carrying a from/to sequence-id pair and a showMarked flag. writeToParcel writes
 * the three values as ints in the order from, to, flag, and FlashcardExtraCreator reads them back
 * in that same order, so the two must change together. equals and hashCode use all three fields.
 * The mask constructor turns selected ids into -1 before delegating to the main constructor.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class FlashcardExtra implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator)(new FlashcardExtra.FlashcardExtraCreator());

    public static final FlashcardExtra.Companion companion = new FlashcardExtra.Companion((DefaultConstructorMarker) null);
    private int fromSequenceId;
    private int toSequenceId;
    private final boolean showMarked;

    public final int getFromSequenceId() {
        return this.fromSequenceId;
    }

    public final int getToSequenceId() {
        return this.toSequenceId;
    }

    /**
     * Returns the same field as getFromSequenceId; getToSequenceIdValue likewise mirrors
     * getToSequenceId.
     */
    public final int getFromSequenceIdValue() {
        return this.fromSequenceId;
    }

    public final int getToSequenceIdValue() {
        return this.toSequenceId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isShowMarked() {
        return this.showMarked;
    }

    public FlashcardExtra(int fromSequenceId, int toSequenceId, boolean showMarked) {
        this.fromSequenceId = fromSequenceId;
        this.toSequenceId = toSequenceId;
        this.showMarked = showMarked;
    }

    // Uses -1 for each sequence id whose bit is set in the mask.
    public FlashcardExtra(int fromSequenceId, int toSequenceId, boolean showMarked, int mask, DefaultConstructorMarker marker) {
        // For example, (5, 9, false, mask 2) gives from 5 and to -1; mask 3 gives -1 for both;
        // mask 0 keeps both ids.
        this((mask & 1) != 0 ? -1 : fromSequenceId, (mask & 2) != 0 ? -1 : toSequenceId, showMarked);
    }

    public static final class FlashcardExtraCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order; any
            // nonzero third int becomes true.
            return new FlashcardExtra(in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new FlashcardExtra[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FlashcardExtra) {
                FlashcardExtra extra = (FlashcardExtra) other;
                if (this.fromSequenceId == extra.fromSequenceId && this.toSequenceId == extra.toSequenceId && this.showMarked == extra.showMarked) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For from 1, to 2 and showMarked true: (1 * 31 + 2) * 31 = 1023, plus 1 gives 1024.
        int result = (this.fromSequenceId * 31 + this.toSequenceId) * 31;
        byte marked = showMarked ? (byte)1 : 0;
        if (marked != 0) {
            marked = (byte)1;
        }

        return result + marked;
    }

    @Override
    public String toString() {
        return "FlashcardExtra(fromSequenceId=" + fromSequenceId + ", toSequenceId=" + toSequenceId + ", showMarked=" + showMarked + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(fromSequenceId);
        parcel.writeInt(toSequenceId);
        // The flag is stored as 1 or 0, matching the nonzero test in the creator.
        parcel.writeInt(showMarked ? 1 : 0);
    }
}
