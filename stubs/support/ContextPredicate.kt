// Stand-in for the OAID SDK's support check: tells whether a maker's OAID service is present.
package support

import android.content.Context

/** A check run against a context (answers a Boolean). */
fun interface ContextPredicate {
    fun evaluate(context: Context): Any
}
