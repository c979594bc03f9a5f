package menu

import com.kongzue.dialogx.dialogs.PopMenu

/** A shown pop menu. */
class MenuHolder(@JvmField val menu: Any)

/** Closes [menu] (kind 0: after a back press). */
class PopMenuTask(private val menu: PopMenu, private val kind: Int) : Runnable {
    /**
     * Only dismisses the menu. Nothing else is reset.
     */
    override fun run() {
        menu.dismiss()
    }
}
