package reset;

import filter.FilterStep;

/** Resets the exposure metering to automatic. */
public final class ExposureResetFilter implements FilterStep {
}
