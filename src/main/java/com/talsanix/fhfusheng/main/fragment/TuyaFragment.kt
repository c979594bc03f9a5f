/*
 * Lists saved doodle records in a two-column grid and reloads them from the shared preference key
 * ty_list on every resume. When the list ends up empty, an empty-state layout is shown. Three
 * buttons and each grid item pass this fragment and an index to click listeners. A storage grant
 * opens a single-image gallery picker, and onActivityResult reads result paths for the pick and
 * doodle request codes.
 */
package com.talsanix.fhfusheng.main.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.LayoutAppMainTyBinding
import com.talsanix.fhfusheng.ty.TyRecordAdapter
import home.click.TuyaClickListener
import listener.GalleryResultListener
import listener.ItemClickListener
import picker.GlideEngine
import prefs.AppPrefs

class TuyaFragment : Fragment(R.layout.layout_app_main_ty) {
    val viewBinding: LayoutAppMainTyBinding by viewBinding(LayoutAppMainTyBinding::bind)
    /**
     * Compared against requestCode in onActivityResult, where 100 reads the key_path list and 101
     * reads key_image_path.
     */
    val pickRequestCode = 100
    val doodleRequestCode = 101
    lateinit var photoAdapter: TyRecordAdapter
    /**
     * The list passed to photoAdapter, refilled from preferences in onResume.
     */
    val records = ArrayList<String>()
    @JvmField val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Set to 1 after a fully denied storage request. It is not reset or read in this class.
     */
    var permissionDenied = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { _, insets -> insets }
        viewBinding.btnDoodle.setOnClickListener(TuyaClickListener(this,0))
        viewBinding.btnAlbum.setOnClickListener(TuyaClickListener(this,1))
        viewBinding.btnHistory.setOnClickListener(TuyaClickListener(this,2))
        // Built here so it exists before onResume, which calls notifyDataSetChanged on it.
        photoAdapter = TyRecordAdapter(requireContext(), records)
        viewBinding.rvRecords.apply{
            adapter = photoAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        photoAdapter.itemClickCallback = ItemClickListener(this, 6)
    }

    override fun onResume() {
        super.onResume()
        // Emptied first so that each resume replaces the list instead of appending the stored
        // entries again.
        records.clear()
        photoAdapter.notifyDataSetChanged()
        // A missing key or an empty string skips parsing, which leaves records empty and shows the
        // empty layout.
        val jsonString = AppPrefs.sp.getString("ty_list", null)
        val savedRecords = ArrayList<String>()
        if (!jsonString.isNullOrEmpty()) {
            // The stored value must be a JSON array. Each element is converted to a String with
            // Gson, in stored order.
            val rootNode = JsonParser.parseString(jsonString).asJsonArray
            rootNode.forEach { node ->
                val jsonData = Gson().fromJson(node, String::class.java)
                // Throws if Gson yields null for an element, for example a JSON null in the array.
                savedRecords.add(jsonData!!)
            }
        }
        if (savedRecords.isNotEmpty()) {
            records.addAll(savedRecords)
            photoAdapter.notifyDataSetChanged()
        }
        // Decided after loading, so a stored array with no elements also shows the empty layout.
        viewBinding.layoutEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("--------->","---------->onRequestPermissionsResult requestCode=$requestCode")
        // Any result that is not denied counts as granted
        when (requestCode) {
            PERMISSION_REQUEST_CODE_STORAGE -> {
                // An empty result array counts as fully denied, because all on no elements is
                // true.
                if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                    permissionDenied = 1
                } else {
                    // Opens the single-image picker and returns, so the hide below is not reached.
                    // The banner is therefore hidden in this branch as well.
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE)
                        .setSelectionMode(SelectModeConfig.SINGLE).forResult(GalleryResultListener(3, this))
                    viewBinding.layoutPermissionTip.visibility = View.GONE
                    return
                }
            }
        }

        viewBinding.layoutPermissionTip.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            pickRequestCode -> {
                Log.d("Doodle", "data==null")
                // Returns when data is null or has no key_path list. Only the first path is
                // logged, and only when the list is not empty.
                val result: ArrayList<String> = data?.getStringArrayListExtra("key_path") ?: return
                if (result.size>0){
                    Log.d("Doodle", result[0])
                }
            }
            doodleRequestCode -> {
                // With no data nothing happens, whatever the result code.
                data?:return
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val imagePath: String? = data?.getStringExtra("key_image_path")
                        if (!TextUtils.isEmpty(imagePath)) {

                        }
                    }
                    -111->{
                        Toast.makeText(context,"error",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE_STORAGE = 1
    }
}
