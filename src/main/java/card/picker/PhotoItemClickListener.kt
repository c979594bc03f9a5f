package card.picker

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.ItemClickCallback
import com.talsanix.fhfusheng.home.data.HomePhototData
import com.talsanix.fhfusheng.ty.ImagePreviewActivity

/**
 * A template of the home photo grid opens in the image preview, by its drawable id.
 */
class PhotoItemClickListener(val fragment: Fragment, val kind: Int) : ItemClickCallback {

    override fun onItemClick(item: Any?, view: View, position: Int) {
        val photo = item as HomePhototData
        val intent = Intent(fragment.requireContext(), ImagePreviewActivity::class.java)
        intent.putExtra("id", photo.resId)
        fragment.startActivity(intent)
    }
}
