package scheduling

/** An action posted once: [scheduled] stays set until it ran. */
class PendingAction(private val action: Runnable) {
    @JvmField
    var scheduled = false

    companion object {
        /**
         * Only runs the action. Clearing scheduled is left to the caller.
         */
        @JvmStatic
        fun execute(pending: PendingAction) = pending.action.run()
    }
}
