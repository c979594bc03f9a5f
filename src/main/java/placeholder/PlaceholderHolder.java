package placeholder;

/** What a view shows while its image loads. */
public class PlaceholderHolder {

    /**
     * Defaults to 0, which is never a valid resource id.
     */
    public int placeholderResId;
}
