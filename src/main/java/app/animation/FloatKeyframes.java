/*
 * Concrete BaseKeyframes that passes its type and values straight through.
 */
package app.animation;

public final class FloatKeyframes extends BaseKeyframes {
    public FloatKeyframes(int type, Object values) {
        super(type, values);
    }
}
