package strings;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.indexOf(String, startIndex, ignoreCase) under the name the agreement dialog uses. */
public final class TextSearch {
    private TextSearch() {
    }

    /**
     * The last argument is Kotlin's default-argument mask: bit 2 leaves startIndex at 0, bit 4 leaves
     * ignoreCase false.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, string, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }
}
