package callbacks;

/** Ties the colour dialog to the editor that receives the chosen brush (a DoodleActivity). */
public class ColorPickerCallback {
    public final Object target;

    public ColorPickerCallback(Object target) {
        this.target = target;
    }
}
