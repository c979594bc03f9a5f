package state

/** What the last toast said. */
object ToastState {
    /**
     * JvmStatic lets Java call getLastMessage() without INSTANCE. The value is null while nothing
     * has been recorded.
     */
    @JvmStatic
    var lastMessage: String? = null
}
