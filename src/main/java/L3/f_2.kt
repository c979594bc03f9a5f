package L3

/**
 * Describes a serial type (kotlinx-serialization SerialDescriptor, short names): i gives the
 * descriptor of element index, b the serial name, c the kind, g whether null is allowed.
 */
interface f_2 {
    /**
     * Element indices start at zero, in declaration order.
     */
    fun i(index: Int): f_2
    fun b(): String
    fun c(): Any
    fun g(): Boolean
}
