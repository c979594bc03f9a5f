package lambda;

/** Kotlin's kotlin.Function marker under the name the app.functional interfaces extend. */
public interface FunctionMarker extends kotlin.Function<Object> {
}
