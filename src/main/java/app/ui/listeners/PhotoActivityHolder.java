package app.ui.listeners;

import com.talsanix.fhfusheng.home.PhotoActivity;

/**
 * Wraps a PhotoActivity reference for callers that need it as an object.
 */
public final class PhotoActivityHolder {

    public final PhotoActivity activity;

    public PhotoActivityHolder(PhotoActivity activity) {
        this.activity = activity;
    }

}
