package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The server's reply envelope: a code (0 = success), a message and the payload. */
class BaseResponse<T>(@JvmField val code: Int, @JvmField val message: String?, @JvmField val data: T?) {

    companion object {
        /** Reads and writes {"code":…, "message":…, "data":…} with [dataSerializer] for the payload. */
        fun <T> serializer(dataSerializer: KSerializer<T>): KSerializer<BaseResponse<T>> = Serializer(dataSerializer)
    }

    private class Serializer<T>(private val dataSerializer: KSerializer<T>) : KSerializer<BaseResponse<T>> {
        @Suppress("UNCHECKED_CAST")
        private val nullableData = dataSerializer as KSerializer<T?>

        /**
         * The payload's descriptor is passed as a type parameter, so each payload type gets its
         * own shape.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BaseResponse", dataSerializer.descriptor) {
            element("code", Int.serializer().descriptor)
            // "message" and "data" are optional, so replies without them still decode.
            element("message", String.serializer().nullable.descriptor, isOptional = true)
            element("data", dataSerializer.descriptor, isOptional = true)
        }

        override fun deserialize(decoder: Decoder): BaseResponse<T> = decoder.decodeStructure(descriptor) {
            // These defaults stay when a key is absent. A reply without "code" reads as 0, which
            // is success.
            var code = 0
            var message: String? = null
            var data: T? = null
            while (true) {
                // Keys may come in any order. The loop reads until DECODE_DONE.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> code = decodeIntElement(descriptor, 0)
                    1 -> message = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    2 -> data = decodeNullableSerializableElement(descriptor, 2, nullableData)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            BaseResponse(code, message, data)
        }

        override fun serialize(encoder: Encoder, value: BaseResponse<T>) = encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.code)
            encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.message)
            // Null message and data are passed through. Whether null is written depends on the
            // format's settings.
            encodeNullableSerializableElement(descriptor, 2, nullableData, value.data)
        }
    }
}
