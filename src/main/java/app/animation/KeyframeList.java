/*
 * Keyframes backed by a plain list, either empty or the given ArrayList.
 */
package app.animation;

import I.KeyframeValue;

import java.util.ArrayList;
import java.util.List;

public final class KeyframeList implements Keyframes {
    public final List keyframes;

    public KeyframeList() {
        this.keyframes = new ArrayList();
    }

    @Override
    public final List getKeyframes() {
        return this.keyframes;
    }

    @Override
    public final boolean isStatic() {
        List keyframes = this.keyframes;
        // Unlike BaseKeyframes, an empty list is not static here; only a single keyframe with no
        // easing on any axis is.
        if (keyframes.size() == 1) {
            KeyframeValue keyframe = (KeyframeValue) keyframes.get(0);
            if (keyframe.easing == null && keyframe.xEasing == null && keyframe.yEasing == null) {
                return true;
            }
        }
        return false;
    }

    public KeyframeList(ArrayList keyframes) {
        // The list is stored, not copied, so the caller's later changes show through getKeyframes.
        this.keyframes = keyframes;
    }
}
