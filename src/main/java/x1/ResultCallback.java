package x1;

import java.util.ArrayList;

/** Result of the embedded image selector: the chosen paths, or a cancel. */
public interface ResultCallback {
    /**
     * The chosen paths as an untyped list.
     */
    void onResult(ArrayList arrayList);

    void onCancel();
}
