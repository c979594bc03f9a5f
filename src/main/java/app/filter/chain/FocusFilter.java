package app.filter.chain;

import filter.FilterStep;

/** Meters the focus at the given level. */
public final class FocusFilter implements FilterStep {

    /**
     * The level is fixed for the step's life. Another level needs a new FocusFilter.
     */
    public final int level;

    public FocusFilter(int level) {
        this.level = level;
    }
}
