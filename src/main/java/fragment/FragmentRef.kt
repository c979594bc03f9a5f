package fragment

/** A preview fragment and the media it shows. */
class FragmentRef(@JvmField val fragment: Any, @JvmField val media: Any)
