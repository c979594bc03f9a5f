package entries

/** A reusable key/value entry of a pool. */
class PooledEntry {
    @JvmField
    var key: Any? = null

    @JvmField
    var value: Any? = null
}
