/*
 * Saved view state for a bottom app bar, carrying an alignment int and a menu visibility boolean
 * across a Parcel.
 */
package app.bottombar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BottomBarSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BottomBarSavedState> CREATOR = new com.akexorcist.roundcornerprogressbar.common.ViewSavedStateCreator(1);
    public int alignment;
    public boolean menuVisible;

    public BottomBarSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields are read in the order writeToParcel writes them, after the superclass state; the
        // boolean travels as an int, 1 or 0.
        this.alignment = parcel.readInt();
        this.menuVisible = parcel.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.alignment);
        parcel.writeInt(this.menuVisible ? 1 : 0);
    }

    public BottomBarSavedState(Parcelable superState) {
        super(superState);
    }
}
