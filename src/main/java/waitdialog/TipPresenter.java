package waitdialog;

/** Marks the start of a tip; the holder then shows it (DispatchRunnable.finishShow). */
public class TipPresenter {

    /**
     * Has no body; WaitDialogHolder.showTip makes the tip visible.
     */
    public void show() {
    }
}
