package dispatch

import android.util.Log
import app.task.AuthResult

/**
 * Handler chosen by [kind]: as a thread pool's error strategy 22 ignores, 23 logs, others rethrow;
 * the carrier check hands its answers to [deliver].
 */
class TypedHandler(@JvmField val kind: Int) {
    companion object {
        /** The last carrier answer. */
        @JvmStatic
        var lastResult: AuthResult? = null

        @JvmStatic
        fun deliver(result: AuthResult) {
            lastResult = result
            Log.d("TypedHandler", "carrier result " + result.code)
        }
    }
}
