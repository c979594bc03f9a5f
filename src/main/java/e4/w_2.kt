package e4

/**
 * A byte string kept as segments e; f holds, per segment, the end offset of its bytes.
 */
class w_2(@JvmField val e: Array<ByteArray>, @JvmField val f: IntArray)
