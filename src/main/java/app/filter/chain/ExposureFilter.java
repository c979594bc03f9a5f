package app.filter.chain;

import filter.FilterStep;

/** Meters the exposure at the given level. */
public final class ExposureFilter implements FilterStep {

    /**
     * The level is set once. Changing the exposure means making a new step.
     */
    public final int level;

    public ExposureFilter(int level) {
        this.level = level;
    }
}
