package format;

/** Small string-building helpers. */
public final class StringFormats {

    private StringFormats() {
    }

    /** Appends the number and the suffix and returns the text built. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
