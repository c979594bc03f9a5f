package M3

/**
 * Reads the elements of a structure by index (kotlinx-serialization CompositeDecoder, short
 * names); b ends the structure.
 */
interface a_2 {
    /**
     * b closes the structure opened by c_2.a and must come after the last element read.
     */
    fun b(descriptor: L3.f_2)
    fun v(descriptor: L3.f_2, index: Int): Char
    fun m(descriptor: L3.f_2, index: Int): Short
    fun z(descriptor: L3.f_2, index: Int): Long
    fun s(descriptor: L3.f_2, index: Int): Byte
    fun n(descriptor: L3.f_2, index: Int): Float
    fun k(descriptor: L3.f_2, index: Int): Double
    fun t(descriptor: L3.f_2, index: Int): Boolean
    fun h(descriptor: L3.f_2, index: Int): Int
    fun d(descriptor: L3.f_2, index: Int): c_2
    /**
     * o and e take a string-read descriptor. previousValue is null when there is no earlier value.
     */
    fun <T> o(descriptor: N3.O_2, deserializer: K3.b_2<T?>, previousValue: T?): T?
    fun e(descriptor: N3.O_2): String
    /**
     * previousValue carries any value already read for this element.
     */
    fun <T> l(descriptor: L3.f_2, index: Int, deserializer: K3.b_2<T>, previousValue: T?): T
}
