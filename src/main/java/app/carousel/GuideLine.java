package app.carousel;

/** One debug guide line of the carousel: where it sits and how far it is blended. */
public final class GuideLine {

    public final float position;
    /**
     * Both fields are final, so moving a line needs a new GuideLine.
     */
    public final float blend;

    public GuideLine(float position, float blend) {
        this.position = position;
        this.blend = blend;
    }
}
