package com.bumptech.glide

/**
 * Marker for decoders whose nested structures are read from the same source (see Helpers).
 */
interface SameSourceDecoder
