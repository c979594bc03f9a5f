package binding;

/** Kotlin's KProperty (the element type of a class's delegated-property array) under the name the editors' listeners use. */
public interface ViewBindingProperty extends kotlin.reflect.KProperty<Object> {
}
