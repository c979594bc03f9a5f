package b2;

/**
 * A factory chosen by Helpers.V.
 */
public interface a_2 {
}
