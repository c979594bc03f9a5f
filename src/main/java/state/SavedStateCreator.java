package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.widget.ScrollSavedState;

/** Parcelable creator by kind; kind 9 restores the scroll state of HVScrollView. */
public final class SavedStateCreator implements Parcelable.Creator<ScrollSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ScrollSavedState createFromParcel(Parcel parcel) {
        // Every kind reads a ScrollSavedState; kind is not consulted here.
        return new ScrollSavedState(parcel);
    }

    @Override
    public ScrollSavedState[] newArray(int size) {
        // Entries start null, as Parcel expects.
        return new ScrollSavedState[size];
    }
}
