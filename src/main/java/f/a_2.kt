package f

import java.nio.ByteBuffer

/**
 * An APK Signing Block and its offset in the file.
 */
class a_2(@JvmField val block: ByteBuffer, @JvmField val offset: Long)
