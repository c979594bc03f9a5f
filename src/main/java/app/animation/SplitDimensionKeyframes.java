/*
 * Pairs separate x and y keyframe holders; the pair is static only when both holders are.
 */
package app.animation;

import java.util.List;

public final class SplitDimensionKeyframes implements Keyframes {
    public final FloatKeyframes xKeyframes;
    public final FloatKeyframes yKeyframes;

    public SplitDimensionKeyframes(FloatKeyframes xKeyframes, FloatKeyframes yKeyframes) {
        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
    }

    @Override
    public final List getKeyframes() {
        // There is no single list for split dimensions, so callers must read xKeyframes and
        // yKeyframes instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xKeyframes.isStatic() && this.yKeyframes.isStatic();
    }
}
