package cn.hzw.imageselector

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.GridView
import android.widget.TextView
import app.task2.TaskRunner
import com.talsanix.fhfusheng.R
import com.velvivel.ctl.app.BaseActivity
import picker.ActivityHandler
import picker.ImageGridAdapter
import picker.ItemClickListener
import picker.ScrollLoadListener

/**
 * Gallery image selector: pages in 100 images at a time (TaskRunner case 1), selects one image or
 * up to maxCount (extras key_multi, key_max_count; key_path preselects) and returns the paths as
 * the string list key_path.
 */
class ImageSelectorActivity : BaseActivity(R.layout.activity_image_selector) {
    /**
     * Null until the first page arrives, so the confirm button then returns an empty list.
     */
    @JvmField var adapter: ImageGridAdapter? = null
    @JvmField val imagePaths = ArrayList<String>()
    @JvmField var maxCount = 1
    @JvmField var multiSelect = false
    // Set until the first page arrives, so the scroll listener does not load it a second time
    @JvmField var loading = true
    @JvmField var reachedEnd = false
    // Cursor position of the last row read; -1 = before the first row
    @JvmField var offset = -1
    @JvmField val handler: Handler = ActivityHandler(this, 0)
    @JvmField var confirmButton: TextView? = null
    @JvmField var gridView: GridView? = null

    // The names TaskRunner case 1 uses
    var b: Int
        get() = offset
        set(value) { offset = value }
    val c: ArrayList<String> get() = imagePaths
    val d: Handler get() = handler
    /**
     * Each of these getters and setters reads or writes the field next to it, so both names share
     * one value.
     */
    var f: Boolean
        get() = reachedEnd
        set(value) { reachedEnd = value }
    var g: Boolean
        get() = loading
        set(value) { loading = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without key_multi the picker is single select, and key_max_count defaults to 1.
        multiSelect = intent.getBooleanExtra(KEY_MULTI, false)
        maxCount = intent.getIntExtra(KEY_MAX_COUNT, 1)
        gridView = findViewById(R.id.selector_grid)
        confirmButton = findViewById(R.id.selector_confirm)
        gridView!!.onItemClickListener = ItemClickListener(this)
        gridView!!.setOnScrollListener(ScrollLoadListener(0, this))
        findViewById<View>(R.id.selector_back).setOnClickListener { finish() }
        confirmButton!!.setOnClickListener {
            // The selection is copied into a new list, so later adapter changes do not alter the
            // returned result.
            setResult(RESULT_OK, Intent().putStringArrayListExtra(KEY_PATH, ArrayList(adapter?.selected ?: ArrayList<String>())))
            finish()
        }
        // From API 33 gallery images need READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else Manifest.permission.READ_EXTERNAL_STORAGE
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadMore()
        } else {
            requestPermissions(arrayOf(permission), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One permission is requested, so only the first result is checked; a denial or an empty
        // result closes the picker.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMore()
        } else {
            finish()
        }
    }

    fun loadMore() {
        // Set before the thread starts, so a scroll event in between cannot start a second load.
        loading = true
        Thread(TaskRunner(1, this)).start()
    }

    companion object {
        const val KEY_PATH = "key_path"
        const val KEY_MULTI = "key_multi"
        const val KEY_MAX_COUNT = "key_max_count"
    }
}
