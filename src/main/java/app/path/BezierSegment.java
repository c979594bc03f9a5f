/*
 * Keyframe that copies a source keyframe's start and end points, interpolators and frames, and
 * builds a Path between the two points once, in the constructor. The path is a straight line
 * unless the source has both control offsets and at least one of them is non-zero.
 */
package app.path;

import android.graphics.Path;
import android.graphics.PointF;

import keyframe.ValueKeyframe;

public final class BezierSegment extends ValueKeyframe {
    public final ValueKeyframe source;
    // The segment's line or curve; null when no path was built
    public Path path;

    public BezierSegment(ValueKeyframe source) {
        super(
                (PointF) source.startValue,
                (PointF) source.endValue,
                source.interpolator,
                source.xInterpolator,
                source.yInterpolator,
                source.startFrame,
                source.endFrame);
        this.source = source;
        buildPath();
    }

    public final void buildPath() {
        Object end = this.endValue;
        Object start = startValue;
        boolean degenerate = end != null && start != null && ((PointF) start).equals(((PointF) end).x, ((PointF) end).y);
        // No path is built when either point is null or both points are equal.
        if (start != null && end != null && !degenerate) {
            PointF startPoint = (PointF) start;
            PointF endPoint = (PointF) end;
            PointF controlStart = source.pathControl1;
            PointF controlEnd = source.pathControl2;
            path = new Path();
            path.moveTo(startPoint.x, startPoint.y);
            if (controlStart == null || controlEnd == null || (controlStart.length() == 0.0f && controlEnd.length() == 0.0f)) {
                path.lineTo(endPoint.x, endPoint.y);
            } else {
                // Controls are offsets from the points: the first from the start, the second from
                // the end. Example: start (0,0), end (10,0) and controls (2,3) and (-2,3) give
                // cubicTo(2,3, 8,3, 10,0).
                path.cubicTo(
                        startPoint.x + controlStart.x, startPoint.y + controlStart.y,
                        endPoint.x + controlEnd.x, endPoint.y + controlEnd.y,
                        endPoint.x, endPoint.y
                );
            }
        }
    }
}
