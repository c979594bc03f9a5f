package com.google.android.material.datepicker;

/** The views of a shown pop tip: h is the PopTip itself. */
public class PopTipImpl {

    /**
     * Typed Object, so readers must cast it back.
     */
    public final Object h;

    public PopTipImpl(Object h) {
        this.h = h;
    }
}
