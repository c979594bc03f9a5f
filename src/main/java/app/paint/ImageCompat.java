package app.paint;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class ImageCompat {
    public static void checkImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // Memory size policy 1 (default) and allocator codes 3 and 1 are ImageDecoder constants;
        // these wrappers require API 28.
        imageDecoder.setMemorySizePolicy(1);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void useShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        // Mode 1 lets the window extend into short-edge display cutouts.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
