package options;

/** How many images selection.SelectionRequest lets the user pick (0 = PictureSelector's default). */
public class SelectionOptions {
    public int maxCount;
}
