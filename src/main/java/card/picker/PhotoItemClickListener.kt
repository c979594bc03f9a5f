package card.picker

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.ItemClickCallback
import com.talsanix.fhfusheng.home.data.HomePhototData
import com.talsanix.fhfusheng.ty.ImagePreviewActivity

/**
 * A template photo tapped in a grid (home: kind 4, text-category list: kind 3) opens the image
 * preview on its resource id. owner is the fragment or activity holding the grid.
 */
class PhotoItemClickListener(private val owner: Any, private val kind: Int) : ItemClickCallback {

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // A fragment gives its context through requireContext, which throws when detached; any
        // other owner must be a Context.
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        val photo = item as HomePhototData
        context.startActivity(Intent(context, ImagePreviewActivity::class.java).putExtra("id", photo.resId))
    }
}
