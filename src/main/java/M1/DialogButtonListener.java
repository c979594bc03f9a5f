package M1;

/** The same role as dialog.DialogButtonListener, under the name the grid paint board uses. */
public interface DialogButtonListener extends dialog.DialogButtonListener {
}
