package disposable

/** Handles the back key; true when it was used. */
interface Disposable {
    fun onBackPressed(): Boolean
}
