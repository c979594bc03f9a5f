package sync

/** Gets the errors of tracked tasks (the same role as worker.TaskCallback). */
interface TaskCallback : worker.TaskCallback

/** A value kept in step with [latest]: copied into [target] on success, or always when [force]. */
class SyncState(@JvmField val target: Holder, @JvmField val force: Boolean) {
    /**
     * Starts null. The newest value is kept here whether or not it has been copied into target.
     */
    @JvmField
    var latest: Any? = null

    /** Holds the synced value. */
    class Holder {
        @JvmField
        var value: Any? = null
    }
}
