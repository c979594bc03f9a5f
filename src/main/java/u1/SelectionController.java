package u1;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;

/**
 * Picture pen: a tap on empty canvas adds a picture there, a tap on a picture selects it, a tap on
 * the selected picture replaces it, a drag moves it and two fingers scale it (if allowed).
 */
public class SelectionController {
    public final DoodleActivity activity;
    public final DoodleCanvas canvas;
    public DoodleItem selectedItem;
    private DoodleItem touched;
    private boolean wasSelected;
    private boolean moved;
    private float downX, downY, lastX, lastY, startDistance, startScale;

    public SelectionController(DoodleActivity activity, DoodleCanvas canvas) {
        this.activity = activity;
        this.canvas = canvas;
    }

    /**
     * Null clears the selection; the canvas is redrawn in both cases.
     */
    public void selectItem(DoodleItem item) {
        selectedItem = item;
        canvas.refresh();
    }

    /** x, y are in image coordinates. */
    public boolean onTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the base of the slop test; the last point is the base of each
                // drag step.
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                touched = canvas.findItem(x, y);
                // Taken before selecting, so the up can tell a first tap (select only) from a tap
                // on the item already selected (replace it).
                wasSelected = touched != null && touched == selectedItem;
                if (touched != null && !wasSelected) {
                    selectItem(touched);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger makes the gesture count as moved, so lifting never counts as a
                // tap.
                moved = true;
                // The scale baseline is taken only for exactly two pointers. Example: fingers 100
                // apart at start and a scale of 1.5, later 150 apart, gives 1.5 * 150 / 100 =
                // 2.25.
                if (selectedItem != null && canvas.supportScaleItem && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startScale = selectedItem.scale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // startDistance is 0 until a two-finger start sets it and after an up. This
                    // also keeps the division off zero, including when both fingers start on one
                    // point.
                    if (startDistance > 0 && selectedItem != null) {
                        selectedItem.setScale(startScale * distance(event) / startDistance);
                    }
                } else {
                    // Touch slop is in screen pixels; dividing by the fit scale gives image units.
                    // Example: slop 16 at fit scale 2 gives 8. The fit scale must not be 0.
                    float slop = ViewConfiguration.get(canvas.getContext()).getScaledTouchSlop() / canvas.getFitScale();
                    if (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
                        moved = true;
                    }
                    // lastX/lastY advance even inside the slop, so the distance covered before the
                    // slop was passed is never applied and the item does not jump.
                    if (touched != null && moved) {
                        touched.setLocation(touched.location.x + x - lastX, touched.location.y + y - lastY, true);
                    }
                }
                // Updated on two-finger moves too, so a drag after one finger lifts steps from the
                // current point.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Cleared so a later gesture cannot scale against an old baseline.
                startDistance = 0;
                // A tap on empty canvas clears a selection or, with none, adds a picture there. A
                // tap on an item selected at this down does nothing more.
                if (!moved) {
                    if (touched == null && selectedItem != null) {
                        selectItem(null);
                    } else if (touched == null) {
                        activity.selectImage(x, y, null);
                    } else if (wasSelected) {
                        activity.selectImage(x, y, touched);
                    }
                }
                // Without a touched item, stray moves drag nothing until the next down.
                touched = null;
                break;
            default:
                break;
        }
        // Every event is consumed, so the canvas receives the whole gesture.
        return true;
    }

    /**
     * Only the ratio of two distances is used, so it does not matter that these are event
     * coordinates rather than image coordinates.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
