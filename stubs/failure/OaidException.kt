// Stand-in for the OAID SDK's error type.
package failure

/** An OAID lookup failed. */
class OaidException(cause: Throwable?) : RuntimeException(cause)
