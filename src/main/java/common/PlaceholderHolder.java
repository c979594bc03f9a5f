package common;

/** Base of shape edge states; kind 0 is the plain edge. */
public abstract class PlaceholderHolder {

    public final int kind;

    protected PlaceholderHolder(int kind) {
        this.kind = kind;
    }
}
