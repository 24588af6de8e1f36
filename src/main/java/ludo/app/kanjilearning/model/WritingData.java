/*
 * Parcelable request for a writing session carrying three values, written and read in one order:
 * from, to, then showMarked as an int. getId and getRadicalId are second names for from and to.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Source of a writing session: from -1 reads the kanji of the radical whose id is in to, -2 the
 * statistics list, anything else the sequence range from..to (starred only if showMarked).
 */
@SuppressLint("ParcelCreator")
public final class WritingData implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling; it is raw-typed, so results must
     * be cast to WritingData.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            // Reads in writeToParcel's order; any non-zero int becomes true, matching the 1 or 0
            // written for showMarked.
            return new WritingData(in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new WritingData[size];
        }
    };
    private final int from;
    private final int to;
    private final boolean showMarked;

    public WritingData(int from, int to, boolean showMarked) {
        this.from = from;
        this.to = to;
        this.showMarked = showMarked;
    }

    public final int getId() {
        return this.from;
    }

    public final int getRadicalId() {
        return this.to;
    }

    public final int getFrom() {
        return this.from;
    }

    public final int getTo() {
        return this.to;
    }

    public final boolean isShowMarked() {
        return this.showMarked;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(from);
        parcel.writeInt(to);
        parcel.writeInt(showMarked ? 1 : 0);
    }
}
