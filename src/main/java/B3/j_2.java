package B3;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the names the agreement dialog and the network interceptor use. */
public final class j_2 {
    private j_2() {
    }

    /** CharSequence.indexOf(String, startIndex, ignoreCase), with Kotlin's default-argument mask last. */
    public static int o1(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, string, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** String.startsWith(prefix). */
    public static boolean h1(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** String.equals(other, ignoreCase = true). */
    public static boolean j1(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}
