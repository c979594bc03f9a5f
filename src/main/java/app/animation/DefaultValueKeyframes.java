/*
 * Keyframe holder whose one-argument constructor picks its value object from type, with a fixed
 * tag of 2.
 */
package app.animation;

import S.ConstantSource;

import U0.PlaceholderHolder;

public final class DefaultValueKeyframes extends BaseKeyframes {
    public DefaultValueKeyframes(int type) {
        // A type of 1 selects ConstantSource(0); any other type selects PlaceholderHolder(29).
        super(2, type != 1 ? new PlaceholderHolder(29) : new ConstantSource(0));
    }

    public DefaultValueKeyframes(int type, Object values) {
        super(type, values);
    }
}
