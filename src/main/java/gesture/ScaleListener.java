/*
 * Callbacks for the start, each step and the end of a scale gesture tracked by ScaleHelper.
 */
package gesture;

public interface ScaleListener {

	boolean onScale(ScaleHelper handler);

	boolean onScaleBegin(ScaleHelper handler);

	void onScaleEnd(ScaleHelper handler);

}
