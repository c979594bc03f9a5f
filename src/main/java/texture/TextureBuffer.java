package texture;

import java.nio.FloatBuffer;

/** Texture coordinates of a drawn quad. */
public final class TextureBuffer {

    /**
     * The reference is final, but the buffer's contents and position can still change.
     */
    public final FloatBuffer coordinates;

    public TextureBuffer(FloatBuffer coordinates) {
        this.coordinates = coordinates;
    }
}
