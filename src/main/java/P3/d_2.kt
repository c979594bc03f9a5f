package P3

/**
 * Token codes of the JSON characters below '~': 1 quote, 2 backslash, 3 whitespace, 4 comma,
 * 5 colon, 6/7 object start/end, 8/9 array start/end, 127 other control characters, 0 the rest.
 */
object d_2 {
    @JvmField
    val b: ByteArray = ByteArray(126).also { t ->
        for (i in 0..0x20) t[i] = 127
        for (c in charArrayOf('\t', '\n', '\r', ' ')) t[c.code] = 3
        t['"'.code] = 1
        t['\\'.code] = 2
        t[','.code] = 4
        t[':'.code] = 5
        t['{'.code] = 6
        t['}'.code] = 7
        t['['.code] = 8
        t[']'.code] = 9
    }
}
