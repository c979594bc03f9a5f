package N2

/**
 * App switches: hideFromRecents hides the main task from Recents (Helpers.hideFromRecents); off
 * unless set.
 */
object AppSwitches {
    /**
     * This is off by default. The task stays in Recents unless it is set to true.
     */
    @JvmField
    var hideFromRecents: Boolean = false
}
