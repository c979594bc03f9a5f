package vertex;

import java.nio.FloatBuffer;

/** Vertex positions of a drawn quad. */
public final class VertexBuffer {

    public final FloatBuffer positions;

    public VertexBuffer(FloatBuffer positions) {
        // Keeps the buffer as given; its position and limit stay the caller's.
        this.positions = positions;
    }
}
