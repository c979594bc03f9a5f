package listener

/** Told the result of a job (e.g. the path of a saved file, empty when saving failed). */
interface ResultListener {
    /**
     * result is untyped and nullable, so each receiver checks what it got.
     */
    fun onResult(result: Any?)
}
