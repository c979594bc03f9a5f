/*
 * Preview surfaces coded 0 to 2 in value; the default is GL_SURFACE, code 2.
 */
package media.config;

/**
 * Type of preview surface.
 */
public enum PreviewType implements Coded {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public static final PreviewType DEFAULT = GL_SURFACE;

    public final int value;

    PreviewType(int value) {
        this.value = value;
    }
}
