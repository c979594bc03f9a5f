/*
 * Builds a FilterGroup of three steps for exposure, focus and balance, chosen by kind: kind 1 uses
 * the reset filters, and any other kind uses the regular filters, each given 1. getFilter returns
 * that group as the wrapped step.
 */
package app.filter.chain;

import java.util.Arrays;

import engine.FilterGroup;

import filter.FilterStep;
import filter.FilterWrapper;

import reset.BalanceResetFilter;
import reset.ExposureResetFilter;
import reset.FocusResetFilter;

public final class FilterGroupFactory extends FilterWrapper {

    public final FilterGroup group;

    public FilterGroupFactory(int kind) {
        super(0);
        switch (kind) {
            case 1:
                FilterStep[] filters = {
                        new ExposureResetFilter(),
                        new FocusResetFilter(), new BalanceResetFilter(),
                };
                // Arrays.asList gives a fixed-size list backed by the array, so the group keeps
                // the order exposure, focus, balance.
                this.group = new FilterGroup(Arrays.asList(filters));
                break;
            default:
                FilterStep[] result = {
                        new ExposureFilter(1), new FocusFilter(1), new BalanceFilter(1)
                };
                this.group = new FilterGroup(Arrays.asList(result));
                break;
        }
    }

    @Override
    public final FilterStep getFilter() {
        return group;
    }
}
