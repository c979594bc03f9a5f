package callbacks

import android.content.Intent
import android.view.View
import app.ui.listeners.ItemClickCallback
import com.talsanix.fhfusheng.home.MyLikeActivity
import com.talsanix.fhfusheng.home.MyProductActivity
import com.talsanix.fhfusheng.ty.ImageDetailsActivity
import com.talsanix.fhfusheng.ty.ImagePreviewActivity

/**
 * Grid taps on the Mine lists: 1 a liked template (item = its resource id) opens the preview,
 * 2 a saved work opens its details.
 */
class CardPickerListener(private val activity: Any, private val kind: Int) : ItemClickCallback {

    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (kind) {
            1 -> {
                // The casts throw ClassCastException when kind and the activity disagree; kind 1
                // needs MyLikeActivity and an Int item.
                val likes = activity as MyLikeActivity
                likes.startActivity(Intent(likes, ImagePreviewActivity::class.java).putExtra("id", item as Int))
            }
            else -> {
                // position indexes photoPaths, so the grid must list works in the same order as
                // that list.
                val works = activity as MyProductActivity
                works.startActivity(
                    Intent(works, ImageDetailsActivity::class.java).putExtra("imagePath", works.photoPaths[position])
                )
            }
        }
    }
}
