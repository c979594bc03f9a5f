/*
 * Runs a camera capture screen. onCreate reads whether a watermark is wanted, wires the camera
 * view to PhotoActivityHolder and each button to a PhotoClickListener, and starts a PopTask that
 * repeats every second. With the watermark on, location permission is checked first; once it is
 * granted, refreshLocation fills longitude and latitude, writes them to the label and launches
 * PhotoWeatherLambda. savePhoto writes a captured bitmap through AppPrefs and records the outcome
 * in photoPath and photoStatus, which the listeners can reach through the public fields and
 * aliases. onActivityResult puts the screen back into its ready-to-shoot state.
 */
package com.talsanix.fhfusheng.home

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.c_2
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityPhotoBinding
import com.velvivel.ctl.app.BaseActivity

import java.util.Timer
import java.util.UUID

import results.PickResultHandler

import app.ui.listeners.PhotoClickListener
import app.ui.listeners.PhotoActivityHolder
import app.ui.listeners.PhotoWeatherLambda
import app.ui.listeners.PopTask

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import picker.GlideEngine

import prefs.AppPrefs

import kotlinx.coroutines.launch

import by.kirich1409.viewbindingdelegate.viewBinding

@Suppress("DEPRECATION")
class PhotoActivity : BaseActivity(R.layout.activity_photo){

    // The content view is inflated by BaseActivity, so the binding is attached to it.
    val viewBinding: ActivityPhotoBinding by viewBinding { activity: PhotoActivity ->
        ActivityPhotoBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Set to 2 by savePhoto after a save that returns a non-empty path. It goes back to 0 on a
     * failed save or when onActivityResult resets the screen.
     */
    @JvmField
    var photoStatus = 0

    @JvmField
    var waterMarkEnabled = false

    /**
     * Set to 1 when every location grant result comes back denied. After that,
     * requestAppPermissions shows a toast instead of the permission panel.
     */
    var locationPermissionDenied = 0
    /**
     * Set to 1 when every storage grant result comes back denied. Outside watermark mode it
     * switches requestAppPermissions to the toast.
     */
    var storagePermissionDenied = 0
    @JvmField
    var timestamp = 0L



    @JvmField
    val photoRequestCode = 101
    /**
     * Cancelled in onDestroy. A java.util.Timer runs its tasks on its own background thread, not
     * on the main thread.
     */
    val refreshTimer: Timer = Timer()
    @JvmField
    val permissions: Array<String> = listOf(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE).toTypedArray()
    @JvmField
    var longitude : String=""
    @JvmField
    var latitude : String =""
    /**
     * Empty until savePhoto succeeds; after that it holds the path returned by
     * AppPrefs.saveBitmap.
     */
    @JvmField
    var photoPath: String = ""

    // Names the click listener, the clock panel and the picture-taken code (DispatchRunnable
    // types 19/23) use for the members above; there is no analyse mode on this screen.
    val binding get() = viewBinding
    val shouldAnalyze = false
    fun savePicture(bitmap: Bitmap) = savePhoto(bitmap)
    /**
     * Property-reference delegation: reading or writing captureStartTime reads or writes timestamp
     * itself, and captureTimestamp maps to photoStatus in the same way, so both names share one
     * state.
     */
    var captureStartTime by ::timestamp
    var captureTimestamp by ::photoStatus


    @SuppressLint("NewApi", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // The insets are returned unchanged, so no padding is added to the root for the system
        // bars drawn over it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            insets
        }
       
        // Defaults to false when the intent lacks the extra, which hides the watermark panel and
        // skips any location request.
        waterMarkEnabled = intent.getBooleanExtra("isWaterMark", false)
        viewBinding.backButton.setOnClickListener(PhotoClickListener(this, 0))
        if (waterMarkEnabled) {
            viewBinding.waterMarkLayout.visibility = View.VISIBLE
            val locationPermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION)
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 2000 is the value onRequestPermissionsResult matches in order to
                // continue with refreshLocation.
                requestAppPermissions(arrayOf<String>(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), 2000)
            } else {
                refreshLocation()
            }
        } else {
            viewBinding.waterMarkLayout.visibility = View.GONE
        }

        viewBinding.cameraView.setLifecycleOwner(this)
        viewBinding.cameraView.addCameraListener(PhotoActivityHolder(this))
        // Each button passes its own code (back 0, shutter 1, gallery 2, next 3), so one listener
        // class can tell them apart.
        viewBinding.shutterButton.setOnClickListener(PhotoClickListener(this, 1))
        viewBinding.galleryButton.setOnClickListener(PhotoClickListener(this, 2))
        viewBinding.nextButton.setOnClickListener(PhotoClickListener(this, 3))

        // First runs after one second and then every second until onDestroy cancels the timer.
        refreshTimer.schedule(
            PopTask( 0, this),
            1000,
            1000
        )
    }

    /**
     * The bitmap is saved under a random UUID file name, so each shot gets a fresh name. An empty
     * returned path counts as failure: the shutter icon and gallery button are left as they were
     * and photoStatus is reset to 0.
     */
    fun savePhoto(bitmap: Bitmap) {
        photoPath = AppPrefs.saveBitmap(bitmap, this, "${UUID.randomUUID()}.jpg")
        if (photoPath.length > 0) {
            viewBinding.shutterButton.setImageResource(R.mipmap.ic_shutter_done)
            viewBinding.galleryButton.visibility = View.GONE
            photoStatus = 2
        } else {
            photoStatus = 0
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        var i: Int
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("--------->", "---------->onRequestPermissionsResult requestCode=$requestCode")
        // Request code 1 takes the storage path and 2000 the location path. Any other code only
        // hides the permission panel at the end.
        if (requestCode != 1) {
            if (requestCode == 2000) {
                val length = grantResults.size
                i = 0
                // Any single entry that is not DENIED counts as success. For example, with
                // [DENIED, GRANTED] the loop stops at index 1, refreshes the location and returns.
                // Only when every entry is denied, or the array is empty, does it fall through and
                // mark location as denied.
                while (i < length) {
                    if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                        refreshLocation()
                        viewBinding.permissionLayout.visibility = View.GONE
                        return
                    }
                    i++
                }
                this.locationPermissionDenied = 1
            }
        } else {
            // Storage grant opens the picker limited to a single image, with results going to
            // PickResultHandler.
            val length = grantResults.size
            i = 0
            while (i < length) {
                if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                    val builder = PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE)
                    builder.setMaxSelectNum(1)
                    builder.forResult(PickResultHandler(1, this))
                    viewBinding.permissionLayout.visibility = View.GONE
                    return
                }
                i++
            }
            // Reached when no storage result was granted, including an empty result array from a
            // cancelled request. The flag makes the next request show a toast.
            this.storagePermissionDenied = 1
        }
        // Hides the panel on every path that did not return early, including unrelated request
        // codes.
        viewBinding.permissionLayout.visibility = View.GONE
    }

    /**
     * Chooses the wording from waterMarkEnabled rather than from the permissions passed in. If
     * that kind of permission was denied before, a toast is shown and the panel is left as it was;
     * otherwise the panel is made visible. The system request is sent in every case, with type as
     * its request code.
     */
    fun requestAppPermissions(permission: Array<String>, type: Int) {
        val textView: TextView
        val stringBuilder: StringBuilder
        val str: String
        if (waterMarkEnabled) {
            if (locationPermissionDenied != 0) {
                Toast.makeText(
                    this,
                    "请到设置页面打开对应权限",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                viewBinding.permissionLayout.visibility = View.VISIBLE
            }
            textView = viewBinding.permissionText
            str = "使用完整水印功能需要获取您的定位权限，以保证能选择您的地标以及位置获取准确。"
        } else {
            if (this.storagePermissionDenied != 0) {
                Toast.makeText(
                    this,
                    "请到设置页面打开对应权限",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                viewBinding.permissionLayout.visibility = View.VISIBLE
            }
            textView = viewBinding.permissionText
            str = "使用完整图库功能需要获取您的存储权限，以保证能选择您的相册图片以及涂鸦照片进行照片的正常存储。"
        }
        textView.text = str
        stringBuilder = StringBuilder()
        stringBuilder.append("---------->requestPerm type=")
        stringBuilder.append(type)
        stringBuilder.append(", permission=")
        stringBuilder.append(permission)
        Log.e("--------->", stringBuilder.toString())
        requestPermissions(permission, type)
    }

    @SuppressLint("MissingPermission")
    fun refreshLocation() {
        // Only a non-null result updates longitude and latitude and starts the coroutine. On null,
        // both fields keep their previous values.
        val location = c_2.s(this)
        if (location != null) {
            longitude = location.getLongitude().toString()
            latitude = location.getLatitude().toString()
            // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(block = PhotoWeatherLambda(this))
        }
        val textView: TextView = viewBinding.locationText
        // Fetched a second time for the label, so the label reflects its own call rather than the
        // one above.
        val location2 = c_2.s(this)
        val str: String = if (location2 == null) {
            "未获取到位置"
        } else {
            "经纬：" + location2.longitude + " E " + location2.latitude + " N"
        }
        textView.text = str
    }


    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops PopTask from firing after the views are gone. Without this, the timer thread keeps
        // running and keeps holding the activity passed to PopTask.
        refreshTimer.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only photoRequestCode (101) together with result code 10000 resets the screen: status
        // goes to 0, the result panel is hidden, the gallery button is shown and the shutter icon
        // is restored, undoing what savePhoto changed.
        if (requestCode == photoRequestCode) {
            if (resultCode == 10000) {
                Log.d("Doodle", "data==null")
                photoStatus = 0
                viewBinding.resultLayout.visibility = View.GONE
                viewBinding.galleryButton.visibility = View.VISIBLE
                viewBinding.shutterButton.setImageResource(R.mipmap.ic_shutter)
            }
        }
    }

}
