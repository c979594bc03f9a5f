package selector

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.task2.TaskRunner
import com.talsanix.fhfusheng.R
import picker.ImageGridAdapter
import picker.ItemClickListener
import picker.ScrollLoadListener
import x1.ResultCallback

/**
 * Gallery grid shown inside a dialog (doodle "add picture"): pages in 100 images at a time through
 * TaskRunner case 8, OK hands the selected paths to the callback, back cancels.
 */
class ImageSelectorView(context: Context, multi: Boolean, max: Int, private val callback: ResultCallback) :
    ImageSelectorFragment(context) {
    // Cursor position of the last row read; -1 = before the first row
    var offset = -1
    val paths: ArrayList<String> get() = imagePaths
    var noMore: Boolean
        get() = reachedEnd
        set(value) { reachedEnd = value }
    /**
     * Runs on the main thread, where the adapter may be touched. Any message just shows the
     * current imagePaths.
     */
    @JvmField val handler = Handler(Looper.getMainLooper()) { showPage(); true }

    init {
        multiSelect = multi
        // Until the first page arrives, so the scroll listener does not load it a second time
        loading = true
        maxCount = max
        LayoutInflater.from(context).inflate(R.layout.activity_image_selector, this, true)
        gridView = findViewById(R.id.selector_grid)
        confirmButton = findViewById(R.id.selector_confirm)
        gridView!!.onItemClickListener = ItemClickListener(this)
        gridView!!.setOnScrollListener(ScrollLoadListener(1, this))
        // Hands out a copy, so later changes to the selection do not alter it. With no adapter
        // yet, the result is an empty list.
        confirmButton!!.setOnClickListener { callback.onResult(ArrayList(adapter?.selected ?: ArrayList<String>())) }
        findViewById<View>(R.id.selector_back).setOnClickListener { callback.onCancel() }
        // Fetches the first page at once; loading is already true from above.
        loadMore()
    }

    override fun loadMore() {
        loading = true
        // TaskRunner case 8 runs on its own thread, off the main thread.
        Thread(TaskRunner(8, this)).start()
    }

    private fun showPage() {
        val current = adapter
        if (current == null) {
            // The first page gives the adapter the live imagePaths list itself.
            adapter = ImageGridAdapter(context, imagePaths, 1)
            gridView!!.adapter = adapter
        } else {
            // Later pages replace items with a copy instead of the live list.
            current.items = ArrayList(imagePaths)
            current.notifyDataSetChanged()
        }
    }
}
