package program;

/** A linked GL program, by its handle. */
public final class ShaderProgram {

    /**
     * The handle only has meaning in the GL context that created it.
     */
    public final int handle;

    public ShaderProgram(int handle) {
        this.handle = handle;
    }
}
