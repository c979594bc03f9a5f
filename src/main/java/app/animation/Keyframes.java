/*
 * Common view of an animated value: its keyframe list and whether it never changes.
 */
package app.animation;

import java.util.List;

public interface Keyframes {
    List getKeyframes();

    boolean isStatic();
}
