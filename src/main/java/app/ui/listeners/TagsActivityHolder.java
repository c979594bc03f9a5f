package app.ui.listeners;

import com.talsanix.fhfusheng.home.TagsActivity;

import callbacks.TagsCallback;

/**
 * Holds the TagsActivity so it can be passed where a TagsCallback is expected.
 */
public final class TagsActivityHolder implements TagsCallback {
    public final TagsActivity activity;

    public TagsActivityHolder(TagsActivity activity) {
        this.activity = activity;
    }
}
