package dialogshow

import android.view.View
import android.view.ViewGroup

/** A dialog's view and the owner whose root layout shows it. */
class DialogViewAttacher(@JvmField val dialogView: View, @JvmField val owner: Owner) {
    /** Whatever holds the dialog on screen. */
    fun interface Owner {
        fun rootLayout(): ViewGroup?
    }
}
