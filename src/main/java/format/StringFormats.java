package format;

public final class StringFormats {
    /** Appends value and suffix and returns the text. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
