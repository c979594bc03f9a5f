package app.task2

/** The OAID last fetched, when, and who waits for it. */
object OaidStore {
    /**
     * This stays 0, and oaid stays null, until a fetch stores them.
     */
    @JvmStatic
    var fetchTime: Long = 0

    @JvmStatic
    var oaid: String? = null

    @JvmStatic
    var callback: Any? = null
}
