package encoding

import java.nio.charset.Charset

/** The charset the config download reads with: UTF-8. */
object AppCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
