package app.functional;

/**
 * The no-argument callback type of the confirm dialog: a NullaryFunction under another name.
 */
public interface a_2 extends NullaryFunction {
}
