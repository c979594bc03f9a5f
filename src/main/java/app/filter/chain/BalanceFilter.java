package app.filter.chain;

import filter.FilterStep;

/** Meters the white balance at the given level. */
public final class BalanceFilter implements FilterStep {

    /**
     * The level is fixed at construction. Another level needs a new step.
     */
    public final int level;

    public BalanceFilter(int level) {
        this.level = level;
    }
}
