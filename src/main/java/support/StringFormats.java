package support;

/** Checks used by the adapters. */
public final class StringFormats {

    private StringFormats() {
    }

    /** Fails when the value is missing. */
    public static void checkValue(Object value) {
        // Fails here, at the check, not later inside an adapter.
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }
}
