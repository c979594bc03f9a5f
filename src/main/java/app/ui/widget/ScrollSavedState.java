/*
 * View state that carries a two-axis scroll position across a save and restore. Both positions are
 * written as ints after the superclass state and read back in the same order.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import format.StringFormats;
import state.SavedStateCreator;

public final class ScrollSavedState extends View.BaseSavedState {

    /**
     * Android requires this public static CREATOR to rebuild the state from a parcel.
     */
    public static final android.os.Parcelable.Creator<ScrollSavedState> CREATOR = new SavedStateCreator(9);

    public int scrollYPosition;

    public int scrollXPosition;

    /**
     * Reads Y before X, matching writeToParcel; changing the order in only one of them swaps the
     * restored positions.
     */
    public ScrollSavedState(Parcel parcel) {
        super(parcel);
        this.scrollYPosition = parcel.readInt();
        this.scrollXPosition = parcel.readInt();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HorizontalScrollView.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" scrollXPosition=");
        sb.append(this.scrollXPosition);
        sb.append(" scrollYPosition=");
        return StringFormats.appendAndBuild(sb, this.scrollYPosition, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.scrollYPosition);
        parcel.writeInt(this.scrollXPosition);
    }

    /**
     * Used when saving; both positions start at 0 until the caller sets them.
     */
    public ScrollSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
