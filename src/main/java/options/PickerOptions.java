package options;

/** How many images picker.FragmentRef lets the user pick (0 = PictureSelector's default). */
public class PickerOptions {
    public int selectCount;
}
