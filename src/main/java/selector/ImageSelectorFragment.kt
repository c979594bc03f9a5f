package selector

import android.content.Context
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import picker.ImageGridAdapter

/**
 * The embedded image selector as the picker listeners see it (ItemClickListener, ScrollLoadListener
 * mode 1); ImageSelectorView is the one implementation.
 */
abstract class ImageSelectorFragment(context: Context) : FrameLayout(context) {
    @JvmField var adapter: ImageGridAdapter? = null
    @JvmField val imagePaths = ArrayList<String>()
    @JvmField var maxCount = 1
    @JvmField var multiSelect = false
    /**
     * loadMore sets this before a fetch starts; ImageSelectorView also sets it in init, ahead of
     * the first page.
     */
    @JvmField var loading = false
    @JvmField var reachedEnd = false
    @JvmField var confirmButton: TextView? = null
    @JvmField var gridView: GridView? = null

    /**
     * Starts fetching the next page. Implementations set loading first.
     */
    abstract fun loadMore()
}
