package player;

/** A video in the preview list and the view that plays it. */
public class VideoItem {

    /**
     * Fixed at construction, so completion always reaches this owner.
     */
    public final Owner owner;

    public VideoItem(Owner owner) {
        this.owner = owner;
    }

    /** The view playing the video. */
    public interface Owner {
        void onPlaybackComplete();
    }
}
