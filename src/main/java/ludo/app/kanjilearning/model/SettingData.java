/*
 * Parcelable wrapper around a single user level int. Equality, hash and parcel form all come from
 * that one value, so the hash of a SettingData is the level itself.
 */
package ludo.app.kanjilearning.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"ParcelCreator"})
public final class SettingData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SettingDataCreator();
    private int userLevel;

    public SettingData(int userLevel) {
        this.userLevel = userLevel;
    }

    public final int getUserLevel() {
        return this.userLevel;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SettingData) || this.userLevel != ((SettingData) obj).userLevel) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal levels give equal hashes, as equals requires; for example, level 3 hashes to 3.
        return this.userLevel;
    }

    @Override
    public String toString() {
        return "SettingData(userLevel=" + this.userLevel + ")";
    }

    public static final class SettingDataCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads the one int that writeToParcel writes; both sides must change together if a
            // field is added.
            return new SettingData(parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new SettingData[i];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.userLevel);
    }
}
