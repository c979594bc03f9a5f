package selection;

/** How many images gallery.TaskHost lets the user pick (0 = PictureSelector's default). */
public class SelectionConfig {
    public int maxSelectCount;
}
