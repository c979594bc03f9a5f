/*
 * Binding action that does nothing, for callers that need one.
 */
package viewbinding

import androidx.viewbinding.ViewBinding

/*
 * 空实现
 */
object NoOpBindingAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) = Unit
}
