/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the class loads, and keeps
 * it in a static field. The field is null when no public method of that name takes exactly one
 * Throwable parameter.
 */
package reflect;

import checks.Preconditions;

import java.lang.reflect.Method;

public abstract class ThrowableReflection {
    public static final Method addSuppressedMethod;

    static {
        Method candidate;
        Method[] methods = Throwable.class.getMethods();
        Preconditions.checkNotNull(methods);
        // Breaking out of this labeled block keeps the matched candidate; running off the end of
        // the loop sets candidate to null.
        findAddSuppressed: {
            int count = methods.length;

            for (int index = 0; index < count; ++index) {
                candidate = methods[index];
                if (Preconditions.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] parameterTypes = candidate.getParameterTypes();
                    Preconditions.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // A method with any other parameter count gives null here, so it fails the
                    // Throwable comparison.
                    Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Preconditions.areEqual(parameterType, Throwable.class)) {
                        break findAddSuppressed;
                    }
                }
            }

            candidate = null;
        }

        addSuppressedMethod = candidate;
        int count = methods.length;

        // the position of getSuppressed is looked up but not kept
        for (int index = 0; index < count && !Preconditions.areEqual(methods[index].getName(), "getSuppressed"); ++index) {
        }
    }
}
