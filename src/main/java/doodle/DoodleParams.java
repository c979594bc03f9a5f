package doodle;

import java.io.Serializable;

/**
 * Start options of the doodle editor, passed through the Intent. The camera and the template
 * preview name the same options differently (isFullScreen / fullScreen, paintUnitSize / paintSize),
 * so both names are kept.
 */
public class DoodleParams implements Serializable {
    public boolean isFullScreen;
    public boolean fullScreen;
    // A photo file, or else a drawable id (template)
    public String imagePath;
    public int imageId;
    // Brush size; paintSize wins when both are set
    public int paintUnitSize;
    public float paintSize;
    public int paintColor;
    // Picture items may be pinched to another scale
    public boolean supportScaleItem;
}
