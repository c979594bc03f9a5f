package util

/** Character tables: the hex digits. */
object CharTables {
    @JvmField
    val CHARS: CharArray = "0123456789abcdef".toCharArray()
}
