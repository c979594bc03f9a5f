package spec;

/** How many images picker.ImagePicker.create() lets the user pick (0 = PictureSelector's default). */
public class SelectionSpec {
    public int maxTimes;
}
