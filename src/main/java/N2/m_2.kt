package N2

/**
 * App switches: c hides the main task from Recents (d_2.hideFromRecents); off unless set.
 */
object m_2 {
    @JvmField
    var c: Boolean = false
}
