package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's own null and initialisation checks (kotlin.jvm.internal.Intrinsics) for the Java code; each
 * method hands on to the Intrinsics member of the same name.
 */
public final class Preconditions {
    /**
     * Private so the class is never instantiated; it has only static members.
     */
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        // Failures surface with Kotlin's own exception types and messages, as in Kotlin code.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-aware: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
