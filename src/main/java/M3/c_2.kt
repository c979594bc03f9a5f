package M3

/**
 * Reads single values (kotlinx-serialization Decoder, short names). a enters a structure, g tells
 * whether a non-null value follows; the others read one value of their type.
 */
interface c_2 {
    fun a(descriptor: L3.f_2): a_2
    /**
     * Call this before reading a nullable value. False means a null follows.
     */
    fun g(): Boolean
    fun f(): Boolean
    fun y(): Float
    fun B(): Double
    fun x(): String
    fun i(): Char
    fun j(descriptor: L3.f_2): c_2
    fun c(): Long
    fun q(): Int
    fun r(): Byte
    fun w(): Short
    fun <T> u(deserializer: K3.b_2<T>): T
}
