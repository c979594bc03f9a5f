package b2;

/**
 * A factory chosen by d_2.V.
 */
public interface a_2 {
}
