/*
 * Saved view state that adds a checked flag to the superclass state; the flag travels through the
 * parcel as an int, where 1 means true and 0 means false.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ButtonSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new com.akexorcist.roundcornerprogressbar.common.ViewSavedStateCreator(2);
    public boolean checked;

    public ButtonSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            classLoader = ButtonSavedState.class.getClassLoader();
        }
        checked = parcel.readInt() == 1;
    }

    public ButtonSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the superclass state, so the parcel constructor must read it after calling
        // super, as it does.
        parcel.writeInt(checked ? 1 : 0);
    }
}
