package reset;

import filter.FilterStep;

/** Resets the white-balance metering to automatic. */
public final class BalanceResetFilter implements FilterStep {
}
