package pool

/** Reusable byte arrays. */
class BytePool {
    private val free = ArrayList<ByteArray>()

    @Synchronized
    fun get(size: Int): ByteArray {
        // First fit, so the returned array may be longer than size.
        val index = free.indexOfFirst { it.size >= size }
        return if (index >= 0) free.removeAt(index) else ByteArray(size)
    }

    @Synchronized
    fun put(array: ByteArray) {
        free.add(array)
    }
}
