package q

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** The fragment view-binding delegate of by.kirich1409.viewbindingdelegate under the name the home and mine tabs use. */
object f_2 {
    /** Builds [fragment]'s binding with [viewBinder]. */
    @JvmStatic
    fun <F : Fragment, T : ViewBinding> a(fragment: F, viewBinder: (F) -> T): ViewBindingProperty<F, T> =
        fragment.viewBinding(viewBinder)
}
