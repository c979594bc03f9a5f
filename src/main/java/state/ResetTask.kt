package state

/** Posted refresh of [host]: clears its pending flag, refreshes it when dirty, then updates it. */
class ResetTask(@JvmField val host: Host) {
    /** What gets refreshed. */
    interface Host {
        /**
         * pending: a reset is already posted. dirty: refresh must run before update.
         */
        var pending: Boolean
        var dirty: Boolean
        fun refresh(force: Boolean)
        fun update()
    }
}
