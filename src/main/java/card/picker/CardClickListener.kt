package card.picker

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.helper.widget.a_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.WaitDialog
import com.talsanix.fhfusheng.activity.card.CardActivity
import prefs.AppPrefs
import java.io.File
import java.io.FileOutputStream

/**
 * Card buttons: 0 back, 1 change the picture (a template from the kind picker, or a gallery
 * picture once storage access is granted), 2 save the card (a_2 kind 12), 3 share it.
 */
class CardClickListener(private val activity: CardActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> BottomMenu.show(arrayOf("模板图片", "从相册选择")).setOnMenuItemClickListener { _, _, index ->
                if (index == 0) {
                    KindPickerDialog(activity) { LambdaAdapter(0, activity).invoke(it) }.show()
                } else {
                    pickFromGallery()
                }
                false
            }
            2 -> {
                WaitDialog.show("生成中...")
                // Saving starts after a fixed 2000 ms on the main thread, whatever the device
                // speed; the wait dialog covers that time.
                Handler(Looper.getMainLooper()).postDelayed(a_2(12, activity), 2000)
            }
            else -> share()
        }
    }

    // The gallery opens from CardActivity.onRequestPermissionsResult (request code 1).
    private fun pickFromGallery() {
        val missing = activity.permissions.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // Once permissionDenied is non-zero, a missing permission only shows a toast and no
        // request is made.
        if (missing && activity.permissionDenied != 0) {
            Toast.makeText(activity, "没有读写权限，无法打开相册", Toast.LENGTH_SHORT).show()
            return
        }
        if (missing) {
            activity.binding.permissionHint.visibility = View.VISIBLE
        }
        // Requested even when all is granted, so the result callback is always the path into the
        // gallery.
        ActivityCompat.requestPermissions(activity, activity.permissions, 1)
    }

    private fun share() {
        val bitmap = AppPrefs.captureView(activity.binding.rlResult)
        // A fixed file name means each share overwrites the previous image.
        val file = File(activity.cacheDir, "share/card.jpg")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The authority must match a FileProvider declared as packageName + ".fileprovider" whose
        // paths cover cache/share.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        // The grant lets the receiving app read the URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "分享图片"))
    }
}
