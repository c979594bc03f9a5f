package loader

import android.net.Uri

/** Turns raw bytes into the data a loader hands on. */
interface ValueHolder {
    /**
     * The return type is non-null, so a converter must always produce a value.
     */
    fun convert(data: ByteArray): Any
}

/** Builds loaders for a model class and data class. */
interface RequestHolder {
    /**
     * Takes both classes so one holder can answer for any model and data pair.
     */
    fun build(modelClass: Class<*>, dataClass: Class<*>): Any
}

/** Builds the loader of a request. */
interface ResourceSink {
    fun build(requestHolder: RequestHolder): StreamWrapper
}

/** Builds the fetcher of a URI. */
interface DataSource {
    fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2
}

/** A model loader. */
open class StreamWrapper

/** A loader that decodes its data with [converter]. */
class StreamDecoder(@JvmField val converter: Any) : StreamWrapper()
