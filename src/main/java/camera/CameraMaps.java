package camera;

import java.util.HashMap;
import java.util.Set;

import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

/**
 * Static lookup tables between the camera control enums and integer codes, filled once when the
 * class loads and never changed afterwards.
 */
public final class CameraMaps {

    public static final HashMap facingModes = new HashMap();

    public static final HashMap whiteBalanceModes = new HashMap();

    public static CameraMaps instance;

    public static final HashMap flashModes = new HashMap();
    static {
        // Reverse lookups through findKeyByValue need each value to be unique within its map,
        // otherwise the returned key depends on HashMap iteration order.
        facingModes.put(Facing.BACK, 1);
        facingModes.put(Facing.FRONT, 0);
        whiteBalanceModes.put(WhiteBalance.AUTO, 1);
        whiteBalanceModes.put(WhiteBalance.CLOUDY, 6);
        whiteBalanceModes.put(WhiteBalance.DAYLIGHT, 5);
        whiteBalanceModes.put(WhiteBalance.FLUORESCENT, 3);
        whiteBalanceModes.put(WhiteBalance.INCANDESCENT, 2);
        flashModes.put(Hdr.OFF, 0);
        flashModes.put(Hdr.ON, 18);
    }

    // Reverse lookup: returns the first key mapped to the given value, or null.
    public static Control findKeyByValue(HashMap map, Integer value) {
        for (Control cameraParam : (Set<Control>) map.keySet()) {
            // The equals call is on the argument, so a null value throws here rather than matching
            // an absent key.
            if (value.equals(map.get(cameraParam))) {
                return cameraParam;
            }
        }
        return null;
    }
}
