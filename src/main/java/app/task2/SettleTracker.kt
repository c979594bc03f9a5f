package app.task2

/** Settling step of a bottom sheet toward [targetState]; [posted] while the step waits to run. */
class SettleTracker(@JvmField val behavior: Any, @JvmField var targetState: Int) {
    /**
     * This is true only while the step waits to run, and it starts false.
     */
    @JvmField
    var posted = false
}
