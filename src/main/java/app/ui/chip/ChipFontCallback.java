/*
 * Handles the result of an asynchronous typeface request for one of two kinds of target. With kind
 * 0 the target is a Chip, which is re-laid-out and redrawn once a typeface arrives. With any other
 * kind the target is a FontRequestHolder, which is flagged for refresh and whose callback
 * reference, if still set, is told the font changed.
 */
package app.ui.chip;

import font.FontCallback;
import text.FontRequestHolder;
import text.FontResultCallback;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipFontCallback extends FontCallback {
    /**
     * 0 pairs with a Chip target and any other value with a FontRequestHolder; the casts below
     * throw ClassCastException if the pairing is broken.
     */
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTypefaceRequestFailed(int reason) {
        switch (kind) {
            case 0:
                // A failed request changes nothing on a Chip target.
                break;
            default:
                FontRequestHolder holder = (FontRequestHolder) target;
                holder.needsRefresh = true;
                // The reference may yield null, in which case the notification is skipped but
                // needsRefresh stays true.
                FontResultCallback ref = (FontResultCallback) holder.callbackRef.get();
                if (ref != null) {
                    ref.onFontChanged();
                }
                break;
        }
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                // Text is set again (the drawable's text) so the new typeface applies.
                chip.setText(chip.getText());
                // The layout request comes first so text measured with the new typeface is laid
                // out before the view is redrawn.
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A synchronous retrieval causes no refresh for a holder.
                if (!fontResolvedSynchronously) {
                    FontRequestHolder holder = (FontRequestHolder) target;
                    holder.needsRefresh = true;
                    FontResultCallback ref = (FontResultCallback) holder.callbackRef.get();
                    if (ref != null) {
                        ref.onFontChanged();
                    }
                }
                break;
        }
    }
}
