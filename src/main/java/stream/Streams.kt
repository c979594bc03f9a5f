package stream

import pool.BytePool
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/** Thrown when a read needs more bytes than are left. */
class EndOfStreamException : IOException("Unexpected end of stream")

/** Reads bytes and big-endian numbers from a source. */
interface ByteReader {
    fun readBytes(buffer: ByteArray, count: Int): Int

    /**
     * Short holds 0..255 without a sign. At the end of input this throws instead of returning -1.
     */
    @Throws(EndOfStreamException::class)
    fun readUnsignedByte(): Short

    /**
     * Two bytes, high byte first, giving 0..65535.
     */
    @Throws(EndOfStreamException::class)
    fun readUnsignedShort(): Int

    fun skip(count: Long): Long
}

/** A buffered stream whose buffer comes from [pool]; release() gives it back. */
class BufferedStream(input: InputStream, private val pool: BytePool) : BufferedInputStream(input, 65536) {
    /** Back to the mark; fails (unchecked) once more than the marked limit was read. */
    @Synchronized
    override fun reset() = super.reset()

    /**
     * buf is null after close(), so a closed stream gives nothing back. Do not read after release.
     */
    fun release() {
        val array = buf
        if (array != null) pool.put(array)
    }
}
