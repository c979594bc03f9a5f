package viewbinding

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as libraryViewBinding

/*
 * The view-binding delegates of by.kirich1409.viewbindingdelegate (noreflection) under the names
 * the screens import.
 */

/** Binds the activity's content view with [vbFactory] (e.g. `XBinding::bind`). */
fun <T : ViewBinding> ComponentActivity.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<ComponentActivity, T> =
    libraryViewBinding(vbFactory)

/** Builds the activity's binding with [viewBinder]. */
@JvmName("viewBindingWithBinder")
fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBinding(viewBinder: (A) -> T): ViewBindingProperty<A, T> =
    libraryViewBinding(viewBinder)

/** Binds the fragment's view with [vbFactory] (e.g. `XBinding::bind`). */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<Fragment, T> =
    libraryViewBinding(vbFactory, Fragment::requireView)

/** Binds the activity's content view with [vbFactory] (e.g. `XBinding::bind`). */
fun <T : ViewBinding> ComponentActivity.activityViewBinding(vbFactory: (View) -> T): ViewBindingProperty<ComponentActivity, T> =
    libraryViewBinding(vbFactory)
