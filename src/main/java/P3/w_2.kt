package P3

/**
 * Reads JSON tokens; a is the current position in the input.
 */
abstract class w_2 {
    @JvmField
    var a: Int = 0

    // Fails at position with message; a non-empty hint goes on its own line.
    fun m(position: Int, message: String, hint: String): Nothing {
        // An empty hint adds nothing, which keeps the message on one line.
        val hintMessage = if (hint.isEmpty()) "" else "\n$hint"
        throw j_2("Unexpected JSON token at offset $position: $message$hintMessage")
    }

    companion object {
        // m with defaults: mask bit 2 takes the current position, bit 4 an empty hint.
        @JvmStatic
        fun n(lexer: w_2, message: String, position: Int, hint: String, mask: Int): Nothing =
            lexer.m(if (mask and 2 != 0) lexer.a else position, message, if (mask and 4 != 0) "" else hint)
    }
}
