package com.talsanix.fhfusheng.ty.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Text of the grid paint board: glyph images and spaces/new lines, typed by the board itself. */
public class HandWriteEditView extends AppCompatEditText {
    /**
     * Only the inflation constructor exists, so this view is created from a layout.
     */
    public HandWriteEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
