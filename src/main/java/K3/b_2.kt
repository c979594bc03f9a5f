package K3

/**
 * Serializer of T (kotlinx-serialization KSerializer, short names): e gives its descriptor, d reads
 * one T from the decoder.
 */
interface b_2<T> {
    fun e(): L3.f_2
    /**
     * d reads exactly one T, in the shape that e's descriptor describes.
     */
    fun d(decoder: M3.c_2): T
}
