/*
 * Runs the home screen, which has three tabbed grids of icons, a row of feature buttons and a
 * banner explaining a pending camera or storage permission. onViewCreated fills the grids,
 * attaches click listeners that receive this fragment and a numeric index, and selects the first
 * tab. The storage flow goes from requestStorageAccess to a confirm dialog, then
 * requestPermissionsForType, then onRequestPermissionsResult, which calls requestStorageAccess
 * again once access is granted. cameraDenied and storageDenied begin at 0 and are set to 1 after a
 * fully denied request. Once set, later requests show a toast instead of the banner.
 */
package com.talsanix.fhfusheng.main.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.LayoutAppMainNewHomeBinding
import com.talsanix.fhfusheng.home.PhotoActivity
import com.talsanix.fhfusheng.home.RmAdapter
import com.talsanix.fhfusheng.home.TagsAdapter
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import home.click.HomeListClickListener
import home.click.NewHomeClickListener
import kotlin.jvm.internal.Ref
import listener.GalleryResultListener
import listener.ItemClickListener
import picker.GlideEngine

class NewHomeFragment : Fragment(R.layout.layout_app_main_new_home) {
    val viewBinding: LayoutAppMainNewHomeBinding by viewBinding(LayoutAppMainNewHomeBinding::bind)
    var iconIdsTop = ArrayList<Int>()
    var tagItemIds = ArrayList<Int>()
    var iconIdsBottom = ArrayList<Int>()
    @JvmField var type = 0
    /**
     * Set to 1 only by onRequestPermissionsResult, and never reset here. Once it is 1,
     * requestPermissionsForType shows a toast for camera codes 0 and 2 instead of the banner.
     */
    var cameraDenied = 0
    var storageDenied = 0
    /**
     * Written by requestStorageAccess and passed back to it after a storage grant, so the retried
     * call receives the same tab value.
     */
    var pendingPermissionType = 0
    @JvmField var lastType = 0
    @JvmField val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * requestStorageAccess checks these in this order and stops at the first one that is not
     * granted.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Shows an explanation for the request, then asks the system for the permissions using
     * requestType as the request code. The answer therefore arrives in onRequestPermissionsResult
     * under the same number.
     */
    fun requestPermissionsForType(permissions: Array<String>, requestType: Int){
        when (requestType) {
            // Codes 0 and 2 are the two camera request codes in the companion object. Every other
            // code, including the storage code 1, gets the storage text.
            0, 2 -> {
                if (cameraDenied == 0) {
                    // The banner is shown only while nothing has been fully denied. The request
                    // below is still made in both branches.
                    viewBinding.layoutPermissionTip.visibility = View.VISIBLE
                } else {
                    Toast.makeText(requireContext(), "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show()
                }
                viewBinding.tvPermissionTip.text = "使用完整相机功能需要获取您的相机相关权限，以保证拍摄功能正常使用。"
            }
            else -> {
                if (storageDenied == 0) {
                    viewBinding.layoutPermissionTip.visibility = View.VISIBLE
                } else {
                    Toast.makeText(requireContext(), "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show()
                }
                viewBinding.tvPermissionTip.text = "使用完整相册功能需要获取您的存储权限，以保证能选择您的相册图片以及拍摄照片进行照片的正常存储。"
            }
        }
        Log.e("--------->","---------->requestPerm type=$requestType, permission=$permissions")
        requestPermissions(permissions, requestType)
    }

    /**
     * Tab 0 shows the hot grid, 1 the tags grid and 2 the more grid. For each tab it sets the
     * matching layout, the selected background and the bold typeface, and resets the other two
     * tabs.
     */
    fun updateTabState(tab: Int) {
        when (tab) {
            0 -> {
                viewBinding.layoutHot.visibility = View.VISIBLE
                viewBinding.layoutMore.visibility = View.GONE
                viewBinding.layoutTags.visibility = View.GONE
                viewBinding.tvTabHot.setBackgroundResource(R.mipmap.ic_tab_selected)
                viewBinding.tvTabMore.setBackgroundResource(0)
                viewBinding.tvTabTags.setBackgroundResource(0)
                viewBinding.tvTabHot.setTypeface(null, android.graphics.Typeface.BOLD)
                viewBinding.tvTabMore.setTypeface(null, android.graphics.Typeface.NORMAL)
                viewBinding.tvTabTags.setTypeface(null, android.graphics.Typeface.NORMAL)
                viewBinding.rvHot.visibility = View.VISIBLE
                viewBinding.rvTags.visibility = View.GONE
            }
            1 -> {
                viewBinding.layoutHot.visibility = View.GONE
                viewBinding.layoutMore.visibility = View.GONE
                viewBinding.layoutTags.visibility = View.VISIBLE
                viewBinding.tvTabHot.setBackgroundResource(0)
                viewBinding.tvTabMore.setBackgroundResource(0)
                viewBinding.tvTabTags.setBackgroundResource(R.mipmap.ic_tab_selected)
                viewBinding.tvTabHot.setTypeface(null, android.graphics.Typeface.NORMAL)
                viewBinding.tvTabMore.setTypeface(null, android.graphics.Typeface.NORMAL)
                viewBinding.tvTabTags.setTypeface(null, android.graphics.Typeface.BOLD)
                viewBinding.rvHot.visibility = View.GONE
                viewBinding.rvTags.visibility = View.VISIBLE
            }
            2 -> {
                viewBinding.layoutHot.visibility = View.GONE
                viewBinding.layoutMore.visibility = View.VISIBLE
                viewBinding.layoutTags.visibility = View.GONE
                viewBinding.tvTabHot.setBackgroundResource(0)
                viewBinding.tvTabMore.setBackgroundResource(R.mipmap.ic_tab_selected)
                viewBinding.tvTabTags.setBackgroundResource(0)
                viewBinding.tvTabHot.setTypeface(null, android.graphics.Typeface.NORMAL)
                viewBinding.tvTabMore.setTypeface(null, android.graphics.Typeface.BOLD)
                viewBinding.tvTabTags.setTypeface(null, android.graphics.Typeface.NORMAL)
                viewBinding.rvHot.visibility = View.GONE
                viewBinding.rvTags.visibility = View.GONE
                viewBinding.rvMore.visibility = View.VISIBLE
                // Returns early so the shared line at the end, which hides rvMore, is skipped for
                // tab 2.
                return
            }
            else -> return
        }
        // Reached only for tabs 0 and 1, which both hide the third grid here.
        viewBinding.rvMore.visibility = View.GONE
    }

    /**
     * With every storage permission granted, opens a single-image gallery picker whose result goes
     * to GalleryResultListener with 2 and this fragment. Otherwise it shows a confirm dialog and
     * returns without opening the picker.
     */
    fun requestStorageAccess(tab: Int) {
        pendingPermissionType = tab
        for (permission in storagePermissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                val dialog = MessageDialog.show("提示", "打开相册需要读写权限，去授权", "确定", "取消")
                // Only the confirm button starts the system request. Returning false from either
                // button lets the dialog close.
                dialog.setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> { _, _ ->
                    requestPermissionsForType(storagePermissions, PERMISSION_REQUEST_CODE_STORAGE)
                    false
                })
                dialog.setCancelButtonClickListener(OnDialogButtonClickListener<MessageDialog> { _, _ ->
                    false
                })
                // One dialog covers all missing permissions, because the confirm button requests
                // the whole storage array at once.
                return
            }
        }
        // Reached only after the loop finds every permission granted, for example on the retry
        // made from onRequestPermissionsResult.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE)
            .setSelectionMode(SelectModeConfig.SINGLE).forResult(GalleryResultListener(2, this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("--------->","---------->onRequestPermissionsResult requestCode=$requestCode")
        // Any result that is not denied counts as granted
        when (requestCode) {
            PERMISSION_REQUEST_CODE_CAMERA -> {
                // all on an empty array is true, so a cancelled request with no results is also
                // recorded as denied.
                if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                    cameraDenied = 1
                } else {
                    // Opens the photo screen right after a camera grant. The early return skips
                    // the shared hide line at the bottom, which is why the banner is hidden here
                    // as well.
                    startActivity(Intent(requireContext(), PhotoActivity::class.java))
                    viewBinding.layoutPermissionTip.visibility = View.GONE
                    return
                }
            }
            PERMISSION_REQUEST_CODE_STORAGE -> {
                if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                    storageDenied = 1
                } else {
                    // Runs the permission check again. If only read access was granted, write
                    // access is still missing, so the confirm dialog appears again instead of the
                    // picker.
                    requestStorageAccess(pendingPermissionType)
                    viewBinding.layoutPermissionTip.visibility = View.GONE
                    return
                }
            }
            // Same as the camera case, except that a grant only hides the banner and does not
            // start PhotoActivity.
            PERMISSION_REQUEST_CODE_CAMERA_ONLY -> {
                if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                    cameraDenied = 1
                } else {
                    viewBinding.layoutPermissionTip.visibility = View.GONE
                    return
                }
            }
        }

        // Reached after any denial or an unknown request code, so the banner never stays visible
        // once an answer arrives.
        viewBinding.layoutPermissionTip.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the binding before it is used below
        viewBinding
        // Returns the insets unchanged, so none are consumed at this view.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main){ _, insets -> insets }
        // Six hot icons, twelve tags and nine border icons. Their order decides which grid
        // position each icon occupies.
        iconIdsTop = arrayListOf(
            R.mipmap.ic_hot_6, R.mipmap.ic_hot_5, R.mipmap.ic_hot_4, R.mipmap.ic_hot_3, R.mipmap.ic_hot_2,
            R.mipmap.ic_hot_1
        )
        tagItemIds = arrayListOf(
            R.mipmap.ic_tag_1, R.mipmap.ic_tag_2, R.mipmap.ic_tag_3, R.mipmap.ic_tag_4, R.mipmap.ic_tag_5,
            R.mipmap.ic_tag_6, R.mipmap.ic_tag_7, R.mipmap.ic_tag_8, R.mipmap.ic_tag_9, R.mipmap.ic_tag_10,
            R.mipmap.ic_tag_11, R.mipmap.ic_tag_12
        )
        iconIdsBottom = arrayListOf(
            R.mipmap.border_1, R.mipmap.border_2, R.mipmap.border_3, R.mipmap.border_4, R.mipmap.border_5,
            R.mipmap.border_6, R.mipmap.border_7, R.mipmap.border_8, R.mipmap.border_9
        )
        val rmAdapter = RmAdapter(requireContext(), iconIdsTop)
        viewBinding.rvHot.adapter = rmAdapter
        // Fails early when the fragment is not attached
        requireContext()
        val tagAdapter = TagsAdapter().apply {
            tags = tagItemIds
        }
        viewBinding.rvTags.adapter = tagAdapter
        val rm2Adapter = RmAdapter(requireContext(), iconIdsBottom)
        viewBinding.rvMore.adapter = rm2Adapter
        // The hot and more grids use 3 columns and the tags grid 4. The six hot icons therefore
        // fill two rows, and the nine borders fill three.
        viewBinding.rvHot.layoutManager = GridLayoutManager(requireContext(), 3)
        viewBinding.rvTags.layoutManager = GridLayoutManager(requireContext(), 4)
        viewBinding.rvMore.layoutManager = GridLayoutManager(requireContext(), 3)
        // Holds one value per hot icon, six in all, in the same order as iconIdsTop. It is passed
        // with 0, while the bottom list is passed with 1.
        val topTypes = Ref.ObjectRef<ArrayList<Int>>()
        topTypes.element = arrayListOf(6, 8, 11, 3, 5, 1)
        rmAdapter.itemClickCallback = HomeListClickListener(this, topTypes, 0)
        rmAdapter.notifyDataSetChanged()
        tagAdapter.itemClickCallback = ItemClickListener(this, 5)
        tagAdapter.notifyDataSetChanged()
        val bottomTypes = Ref.ObjectRef<ArrayList<Int>>()
        // Nine values, 0 through 8, one for each of the nine border icons.
        bottomTypes.element = arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8)
        rm2Adapter.itemClickCallback = HomeListClickListener(this, bottomTypes, 1)
        rm2Adapter.notifyDataSetChanged()
        // Each button gets its own index from 0 to 5, and the tabs below get 6 to 8, so all nine
        // numbers are distinct.
        viewBinding.btnKjt.setOnClickListener(NewHomeClickListener(this, 0))
        viewBinding.btnMatting.setOnClickListener(NewHomeClickListener(this, 1))
        viewBinding.btnHandwriting.setOnClickListener(NewHomeClickListener(this, 2))
        viewBinding.btnMore.setOnClickListener(NewHomeClickListener(this, 3))
        viewBinding.btnSplit.setOnClickListener(NewHomeClickListener(this, 4))
        viewBinding.btnAlbum.setOnClickListener(NewHomeClickListener(this, 5))
        // Hidden at start. requestPermissionsForType shows it again when a request begins.
        viewBinding.layoutPermissionTip.visibility = View.GONE
        // Selects the hot tab before the tab clicks are wired, so the hot grid is the first one
        // visible.
        updateTabState(0)
        viewBinding.tabHot.setOnClickListener(NewHomeClickListener(this, 6))
        viewBinding.tabTags.setOnClickListener(NewHomeClickListener(this, 7))
        viewBinding.tabMore.setOnClickListener(NewHomeClickListener(this, 8))
    }

    /**
     * Delegates to Fragment, which inflates the layout passed to the constructor. The binding
     * delegate then binds to that view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * These values double as requestType in requestPermissionsForType. 0 and 2 get the camera
         * text, and 1 gets the storage text.
         */
        private const val PERMISSION_REQUEST_CODE_CAMERA = 0
        private const val PERMISSION_REQUEST_CODE_STORAGE = 1
        private const val PERMISSION_REQUEST_CODE_CAMERA_ONLY = 2
    }
}
