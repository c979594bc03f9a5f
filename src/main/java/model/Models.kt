package model

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri

/** A model loader. */
open class StreamWrapper

/** Loads asset files through [fetchers]. */
class AssetLoader(@JvmField val assets: AssetManager, @JvmField val fetchers: UriFetcherFactory) : StreamWrapper()

/** Loads resources by turning their ids into URIs for [uriLoader]. */
class ResourceLoader(@JvmField val resources: Resources, @JvmField val uriLoader: Any) : StreamWrapper()

/** Loads with [source] as the data's reader. */
class StreamDecoder(@JvmField val source: Any) : StreamWrapper()

/** Builds loaders for a model class and data class. */
interface RequestHolder {
    /**
     * Takes both classes so one holder can serve several model and data pairs.
     */
    fun build(modelClass: Class<*>, dataClass: Class<*>): Any
}

/** Builds the loader of a request. */
interface ResourceSink {
    /**
     * The result is non-null, so an implementation must always build a loader.
     */
    fun buildLoader(requestHolder: RequestHolder): StreamWrapper
}

/** Makes fetchers for content URIs and asset files. */
interface UriFetcherFactory {
    /**
     * Makes one fetcher per content URI.
     */
    fun openUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2
    /**
     * Takes the AssetManager with each call instead of holding one.
     */
    fun openAssetFetcher(assets: AssetManager, path: String): com.bumptech.glide.load.data.k_2
}

/** Whether a value is ready to use. */
interface ValueHolder {
    /**
     * Checked before the value is used.
     */
    fun isReady(): Boolean
}

/** A media item of the preview. */
class PreviewMedia(@JvmField val path: String, @JvmField val mimeType: String)
