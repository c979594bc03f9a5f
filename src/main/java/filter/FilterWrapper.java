package filter;

/** Wraps the metering step (kind 0: a group of steps) that a factory chose. */
public abstract class FilterWrapper {

    public final int kind;

    protected FilterWrapper(int kind) {
        this.kind = kind;
    }

    public abstract FilterStep getFilter();
}
