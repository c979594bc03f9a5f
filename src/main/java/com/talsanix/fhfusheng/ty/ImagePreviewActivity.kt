/*
 * Shows one image resource full screen and keeps a like icon in step with the stored like list.
 * onCreate reads the id from the launching intent, loads it with Glide and wires four buttons to
 * ImagePreviewClickListener. onResume then compares that id with like_list in AppPrefs to set the
 * liked flag and icon. The framework callbacks handle a storage permission result, which shows a
 * downloading wait dialog, and activity results, which log or check returned paths.
 */
package com.talsanix.fhfusheng.ty

import com.google.gson.JsonParser

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.helper.widget.a_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import com.google.gson.Gson

import listeners.ImagePreviewClickListener

import com.bumptech.glide.Glide
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityImagePreviewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import com.velvivel.ctl.app.BaseActivity

import prefs.AppPrefs

class ImagePreviewActivity : BaseActivity(0) {


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    lateinit var viewBinding: ActivityImagePreviewBinding
    /**
     * Drawable resource id from the "id" extra; Glide loads it directly, and onResume looks it up
     * in like_list.
     */
    @JvmField var imageId = 0
    /**
     * Set by onResume when imageId is in like_list, so a later resume can spot a removal and
     * restore the unliked icon.
     */
    @JvmField var liked = false
    private val pickRequestCode = 100
    @JvmField val previewRequestCode = 101

    /**
     * Becomes 1 when request code 1 returns no granted result, an empty results array included;
     * nothing here resets it.
     */
    @JvmField var permissionState = 0


    //权限
    @JvmField val storagePermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).toTypedArray()

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> run {
                // The first result that is not PERMISSION_DENIED counts as a grant, so [DENIED,
                // GRANTED] shows the dialog and skips setting permissionState.
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_DENIED) {
                        WaitDialog.show("下载中...")
                        // Runs the a_2 runnable, built with 17 and this activity, on the main
                        // thread 2000 ms later.
                        Handler(Looper.getMainLooper()).postDelayed(
                            a_2(
                                17,
                                this
                            ), 2000
                        )
                        return@run
                    }
                }
                permissionState = 1
            }
        }
        // Runs for every request code, even after return@run, since that label exits only the run
        // block.
        viewBinding.rlPermissionTip.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        enableEdgeToEdge()
        // enableEdgeToEdge lets content draw behind the system bars, so the root is padded by
        // their insets to keep the image and buttons clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // A missing extra falls back to DEFAULT_INDEX, so Glide is asked for resource 0.
        imageId = intent.getIntExtra("id", DEFAULT_INDEX)
        Glide.with (this)
            .load(imageId)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(CenterCrop())
            .into(viewBinding.ivImage)
        // The four buttons share one listener class and are told apart only by the index 0 to 3
        // passed with this activity.
        viewBinding.tvFirst.setOnClickListener(ImagePreviewClickListener(this, 0))
        viewBinding.tvSecond.setOnClickListener(ImagePreviewClickListener(this, 1))
        viewBinding.tvFifth.setOnClickListener(ImagePreviewClickListener(this, 2))
        viewBinding.tvLike.setOnClickListener(ImagePreviewClickListener(this, 3))


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            pickRequestCode -> {
                Log.d("Doodle", "data==null")
                if (data == null) return
                // Only the first returned path is logged; a null or empty list is ignored.
                val extra = data.getStringArrayListExtra("key_path")
                if (extra != null) {
                    if (extra.size > 0) {
                        Log.d("Doodle", extra[0])
                    }
                }
            }

            previewRequestCode -> {
                if (data == null) return

                when (resultCode) {
                    RESULT_OK -> {
                        val fineTuneImagePath =
                            data.getStringExtra("key_image_path")
                        if (TextUtils.isEmpty(fineTuneImagePath)) return
                    }

                    -111 -> {//失败
                        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // like_list holds a JSON array of image ids such as [3,7]; a null or empty value leaves
        // the list empty.
        val likeJson = AppPrefs.sp.getString("like_list", null)
        val intArrayList = arrayListOf<Int>()
        if (!TextUtils.isEmpty(likeJson)) {
            // Malformed JSON or a non-array value makes the parser throw here, and a non-integer
            // element makes Gson throw.
            for (element in JsonParser.parseString(likeJson).asJsonArray) {
                intArrayList.add(Gson().fromJson(element, Int::class.java)!!)
            }
        }
        // The liked icon follows like_list on every resume, so a like removed elsewhere clears the
        // pressed drawable and liked flag here.
        if (!intArrayList.isEmpty()) {
            if (intArrayList.contains(imageId)) {
                liked = true
                val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_favorite_press)
                viewBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
        // Example: liked was set for id 7 and the list is now [3], so the icon returns to unliked;
        // when liked is already false the layout's icon is left alone.
        if (liked && !intArrayList.contains(imageId)) {
            liked = false
            val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_no_favorite)
            viewBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }
}
