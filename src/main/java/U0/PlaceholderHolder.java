package U0;

/** A value source standing in until the real value is known; kind says which. */
public class PlaceholderHolder {

    /**
     * This is fixed at construction, so one holder always stands for one kind.
     */
    public final int kind;

    public PlaceholderHolder(int kind) {
        this.kind = kind;
    }
}
