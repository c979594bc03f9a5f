package com.akexorcist.roundcornerprogressbar.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottombar.BottomBarSavedState;
import app.button.ButtonSavedState;

/** Creator of saved view states, by kind: 1 the bottom bar's, 2 the button's. */
@SuppressWarnings("rawtypes")
public final class ViewSavedStateCreator implements Parcelable.ClassLoaderCreator {

    private final int kind;

    public ViewSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 1:
                return new BottomBarSavedState(parcel, loader);
            case 2:
                return new ButtonSavedState(parcel, loader);
            default:
                // Any kind other than 1 or 2 fails when a state is read.
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Every kind other than 1, unknown ones included, gets a button-state array.
        return kind == 1 ? new BottomBarSavedState[size] : new ButtonSavedState[size];
    }
}
