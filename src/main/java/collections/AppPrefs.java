package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's Array.toList() under the name the guide screen uses. */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
