/*
 * Holds the GLSL attribute, uniform and varying names a filter's shader program is bound with,
 * plus the program itself and the vertex and texture buffers, both of which stay null until they
 * are set.
 */
package gl;

import com.otaliastudios.cameraview.CameraLogger;

import program.ShaderProgram;

import texture.TextureBuffer;

import vertex.VertexBuffer;

public final class ShaderAttributes implements Filter {
    public static final CameraLogger LOG = CameraLogger.create(ShaderAttributes.class.getSimpleName());
    public ShaderProgram program;
    public final String positionAttribute = "aPosition";
    public final String texCoordAttribute = "aTextureCoord";
    public final String texMatrixUniform = "uTexMatrix";
    public final String mvpMatrixUniform = "uMVPMatrix";
    public final String texCoordVarying = "vTextureCoord";
    public VertexBuffer vertexBuffer = null;
    public TextureBuffer textureBuffer = null;
}
