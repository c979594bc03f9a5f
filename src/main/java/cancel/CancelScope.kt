package cancel

/** Something that can be cancelled. */
fun interface Cancellable {
    fun cancel()
}

/** A cancellable [target] guarded by [lock]. */
class CancelScope(@JvmField var target: Any?) {
    /**
     * Reads and writes of target should be done while synchronized on lock.
     */
    @JvmField
    val lock = Any()
}
