package N2

/**
 * App switches: hideFromRecents hides the main task from Recents (d_2.hideFromRecents); off
 * unless set.
 */
object AppSwitches {
    @JvmField
    var hideFromRecents: Boolean = false
}
