package callbacks;

import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;

/** Ties the colour dialog to the editor that receives the chosen brush. */
public class ColorPickerCallback {
    public final DoodleActivity target;

    /**
     * Keeps a strong reference to the editor for as long as this callback lives.
     */
    public ColorPickerCallback(DoodleActivity target) {
        this.target = target;
    }
}
