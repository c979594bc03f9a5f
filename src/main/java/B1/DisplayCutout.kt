package B1

import android.annotation.TargetApi
import android.view.WindowManager

object DisplayCutout {
    // API 28: lets the window extend into the display cutout on the short edges.
    @JvmStatic
    @TargetApi(28)
    fun allowShortEdges(layoutParams: WindowManager.LayoutParams) {
        // Only the short edges extend into the cutout. Long-edge cutouts are still avoided.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
