package dialogimpl

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.task.DispatchRunnable
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import waitdialog.WaitDialogHolder
import waitdialog.WaitDialogState

/** The views of a shown wait dialog (also the holder of DispatchRunnable type 12). */
class DialogViewHolder(dialog: WaitDialogState) : WaitDialogHolder(dialog) {
    @JvmField
    var boxRoot: DialogXBaseRelativeLayout? = null

    /** Shows the tip again. */
    fun refresh() = showTip()
}

/** Refreshes the dialog of [task] (its target is a DialogViewHolder). */
class RefreshTrigger(@JvmField val task: DispatchRunnable)

/** An input dialog's views. */
class InputDialogHolder(@JvmField val dialog: InputDialogState) {
    @JvmField
    var boxRoot: DialogXBaseRelativeLayout? = null
    var inputView: EditText? = null
}

/** An input dialog (DialogX BaseDialog): its root view and the keyboard switch. */
class InputDialogState {
    @JvmField
    var dialogView: View? = null

    /** Shows (or hides) the soft keyboard for [input]. */
    fun imeShow(input: EditText?, show: Boolean) {
        if (input == null) return
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT) else imm.hideSoftInputFromWindow(input.windowToken, 0)
    }
}

/** Puts the focus and the keyboard on an input dialog's field. */
class InputFocusTask(@JvmField val holder: InputDialogHolder)

/** A pop menu being closed. */
class PopMenuHolder(@JvmField val menu: Any)

/** Cleans up a closed custom dialog: [impl] holds its views and the dialog. */
class CustomDialogCleanup(@JvmField val impl: CustomDialogViews)

/** A custom dialog's root view and the dialog (DialogX CustomDialog). */
class CustomDialogViews(@JvmField val dialog: Any) {
    @JvmField
    var boxRoot: View? = null
}
