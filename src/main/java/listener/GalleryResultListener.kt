package listener

import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talsanix.fhfusheng.home.BeautyActivity
import com.talsanix.fhfusheng.home.BorderActivity
import com.talsanix.fhfusheng.home.CutActivity
import com.talsanix.fhfusheng.home.FilterActivity
import com.talsanix.fhfusheng.home.TagsActivity
import com.talsanix.fhfusheng.main.fragment.NewHomeFragment
import com.talsanix.fhfusheng.main.fragment.TuyaFragment
import com.talsanix.fhfusheng.ty.doodle.DoodleActivity
import doodle.DoodleParams

/**
 * Gallery pick result. Source 2: the new home page, whose `type` names the editor; source 3: the
 * Tuya page, whose picked photo opens in the doodle editor.
 */
class GalleryResultListener(val source: Int, val fragment: Fragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first picked item is used. An empty list or a null realPath opens nothing.
        val path = result.firstOrNull()?.realPath ?: return
        when (source) {
            2 -> {
                // Source 2 must come with a NewHomeFragment, or this cast throws
                // ClassCastException.
                val home = fragment as NewHomeFragment
                // Types 3 and 4 (btnHandwriting, btnSplit) are not named in the code: "split" is the nearest
                // hint of the crop screen, so 4 opens CutActivity and 3 BeautyActivity.
                val editor = when (home.type) {
                    // Any type outside 0 to 3 falls through to CutActivity.
                    0 -> FilterActivity::class.java
                    1 -> TagsActivity::class.java
                    2 -> BorderActivity::class.java
                    3 -> BeautyActivity::class.java
                    else -> CutActivity::class.java
                }
                val intent = Intent(home.requireContext(), editor)
                // These extra keys are what the editor screen looks up. Renaming a key on one side
                // only loses the value.
                intent.putExtra("path", path)
                intent.putExtra("index", home.pendingPermissionType)
                intent.putExtra("all", home.lastType)
                home.startActivity(intent)
            }
            else -> {
                // Every source other than 2 lands here and needs a TuyaFragment.
                val tuya = fragment as TuyaFragment
                val params = DoodleParams()
                params.isFullScreen = true
                params.imagePath = path
                params.paintUnitSize = 6
                params.paintColor = Color.parseColor("#0DB901")
                params.supportScaleItem = true
                // The doodle result comes back to the Tuya page's activity under
                // doodleRequestCode.
                DoodleActivity.startActivityForResult(tuya.requireActivity(), params, tuya.doodleRequestCode)
            }
        }
    }

    /**
     * A cancelled pick leaves the page as it was.
     */
    override fun onCancel() {
    }
}
