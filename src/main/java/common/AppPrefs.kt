package common

import java.io.InputStream

/** Kotlin's InputStream.readBytes() under the name the config download uses. */
object AppPrefs {
    @JvmStatic
    fun readBytes(input: InputStream): ByteArray = input.readBytes()
}
