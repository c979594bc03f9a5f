/*
 * Static wrappers for image decoder settings and the window cutout mode; each makes a single call
 * on the object passed in.
 */
package app.paint;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class ImageCompat {
    public static void checkImageSource(Object obj) {
        // The cast throws ClassCastException when obj is not an ImageDecoder.Source; null passes.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // These wrappers require API 28.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware bitmaps are immutable and live in graphics memory; useSoftwareAllocator puts
        // pixels in ordinary memory instead.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        // Lets the window extend into short-edge display cutouts.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
