package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.widget.ScrollSavedState;

/** Creator of saved view states, by kind (9: the two-axis scroll view's state). */
@SuppressWarnings("rawtypes")
public final class SavedStateCreator implements Parcelable.Creator {

    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 9:
                return new ScrollSavedState(parcel);
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 9:
                return new ScrollSavedState[size];
            default:
                return new Object[size];
        }
    }
}
