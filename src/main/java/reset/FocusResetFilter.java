package reset;

import filter.FilterStep;

/** Resets the focus metering to automatic. */
public final class FocusResetFilter implements FilterStep {
}
