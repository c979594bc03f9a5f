/*
 * Keeps three static tables that map camera library settings (facing, white balance, HDR) to
 * camera2 metadata integer constants, filled once by the static initializer, plus a reverse lookup
 * that turns a metadata value back into its setting.
 */
package camera;

import android.hardware.camera2.CameraMetadata;

import java.util.HashMap;
import java.util.Set;

import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

public final class CameraMaps {

    /**
     * Raw HashMap; the int constants are autoboxed to Integer, which is why findKeyByValue
     * compares with equals rather than ==.
     */
    public static final HashMap facingModes = new HashMap();

    public static final HashMap whiteBalanceModes = new HashMap();

    public static CameraMaps instance;

    public static final HashMap hdrModes = new HashMap();
    static {
        facingModes.put(Facing.BACK, CameraMetadata.LENS_FACING_BACK);
        facingModes.put(Facing.FRONT, CameraMetadata.LENS_FACING_FRONT);
        whiteBalanceModes.put(WhiteBalance.AUTO, CameraMetadata.CONTROL_AWB_MODE_AUTO);
        whiteBalanceModes.put(WhiteBalance.CLOUDY, CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceModes.put(WhiteBalance.DAYLIGHT, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceModes.put(WhiteBalance.FLUORESCENT, CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceModes.put(WhiteBalance.INCANDESCENT, CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);
        hdrModes.put(Hdr.OFF, CameraMetadata.CONTROL_SCENE_MODE_DISABLED);
        hdrModes.put(Hdr.ON, CameraMetadata.CONTROL_SCENE_MODE_HDR);
    }

    // Reverse lookup: returns the first key mapped to the given value, or null.
    public static Control findKeyByValue(HashMap map, Integer value) {
        // Linear scan of the keys. HashMap order is unspecified, but each table here holds
        // distinct values, so at most one key can match. A null value argument throws
        // NullPointerException at the equals call.
        for (Control cameraParam : (Set<Control>) map.keySet()) {
            if (value.equals(map.get(cameraParam))) {
                return cameraParam;
            }
        }
        return null;
    }
}
