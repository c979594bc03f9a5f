package b2;

/**
 * A factory chosen by d_2.V; f checks that a value is not null.
 */
public interface a_2 {
    static void f(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
