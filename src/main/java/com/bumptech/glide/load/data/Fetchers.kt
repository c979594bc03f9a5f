package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import java.io.InputStream

/** Rewinds data for another read ([o]) and lets it go ([b]). */
interface g {
    fun b()
    fun o(): Any
}

/** Fetches the data of one model. */
open class e_2 {
    open fun open(): Any? = null
}

/** Fetches a content URI as a stream ([kind] 1) or file descriptor. */
open class a_2(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri, @JvmField val kind: Int) : e_2() {
    /**
     * Only kind 1 opens a stream; any other value opens a read-only file descriptor.
     */
    override fun open(): Any? = if (kind == 1) resolver.openInputStream(uri) else resolver.openFileDescriptor(uri, "r")
}

/** Fetches a local content URI as a stream ([kind] 1) or file descriptor. */
class o(resolver: ContentResolver, uri: Uri, kind: Int) : a_2(resolver, uri, kind)

/** Fetches an asset file as a stream ([kind] 0) or file descriptor. */
class k_2(@JvmField val assets: AssetManager, @JvmField val path: String, @JvmField val kind: Int) : e_2() {
    /**
     * Here kind 0, not 1, selects the stream; any other value goes through openFd, which fails on
     * compressed assets.
     */
    override fun open(): Any? = if (kind == 0) assets.open(path) as InputStream else assets.openFd(path)
}
