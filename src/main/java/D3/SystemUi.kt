package D3

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Status bar layout and icon colour: fullScreen lays the content under the status bar,
 * hideNavigation under the navigation bar, darkIcons asks for dark status bar icons.
 */
object SystemUi {
    @JvmStatic
    fun setFlags(activity: AppCompatActivity, fullScreen: Boolean, hideNavigation: Boolean, darkIcons: Boolean) {
        // LAYOUT_STABLE keeps the insets the same whether the bars show or not, so content does
        // not jump.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (fullScreen) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (hideNavigation) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // The light-status-bar flag is what gives dark icons. It works from API 23.
        if (darkIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This replaces every earlier flag on the decor view rather than adding to them.
        activity.window.decorView.systemUiVisibility = flags
    }

    // As setFlags with light icons.
    @JvmStatic
    fun setFlagsLightIcons(activity: AppCompatActivity, fullScreen: Boolean, hideNavigation: Boolean) {
        setFlags(activity, fullScreen, hideNavigation, false)
    }
}
