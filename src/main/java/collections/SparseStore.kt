package collections

import android.util.SparseArray

/** Int-keyed values in a sparse array ([capacity] first slots, [mode] unused by lookups). */
class SparseStore(capacity: Int, @JvmField val mode: Int) {
    /**
     * capacity only sizes the initial array; more keys can still be added.
     */
    @JvmField
    val values = SparseArray<Any?>(capacity)
}
