package engine;

import java.util.List;

import filter.FilterStep;

/** Metering steps run together, in list order. */
public final class FilterGroup implements FilterStep {

    public final List<FilterStep> steps;

    public FilterGroup(List<FilterStep> steps) {
        this.steps = steps;
    }
}
