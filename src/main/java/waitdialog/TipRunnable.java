package waitdialog;

import app.task.DispatchRunnable;

/** Kind 0: shows the tip once the ring's animation ended; kind 1: hides it when its time is up. */
public class TipRunnable implements Runnable {

    private final DispatchRunnable task;
    private final int kind;

    public TipRunnable(DispatchRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The task's target must be a WaitDialogHolder; any other target fails the cast.
        WaitDialogHolder holder = (WaitDialogHolder) task.getTarget();
        // Every kind other than 0 hides the tip.
        if (kind == 0) {
            holder.showTip();
        } else if (holder.tipView != null) {
            holder.tipView.setVisibility(android.view.View.GONE);
        }
    }
}
