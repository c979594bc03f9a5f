package S

/** A model loader. */
open class StreamWrapper

/** Builds loaders for a model class and data class. */
interface RequestHolder {
    /**
     * The result is untyped. Callers cast it to the loader they expect.
     */
    fun build(modelClass: Class<*>, dataClass: Class<*>): Any
}

/** Makes the stream loader of a request. */
interface ValueHolder {
    fun createStream(requestHolder: RequestHolder): StreamWrapper
}

/** Where a loader's values come from. */
open class ValueSource

/** A source that always gives [value]. */
class ConstantSource(@JvmField val value: Int) : ValueSource()

/** A loader of [kind] reading from [source]. */
class SourceStream(@JvmField val kind: Int, @JvmField val source: ValueSource) : StreamWrapper()
