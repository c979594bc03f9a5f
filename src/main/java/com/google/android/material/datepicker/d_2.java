package com.google.android.material.datepicker;

/** The views of a shown pop tip: h is the PopTip itself. */
public class d_2 {

    public final Object h;

    public d_2(Object h) {
        this.h = h;
    }
}
