package listener

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.ItemClickCallback
import com.talsanix.fhfusheng.main.fragment.NewHomeFragment
import com.talsanix.fhfusheng.main.fragment.TuyaFragment
import com.talsanix.fhfusheng.ty.ImageDetailsActivity

/**
 * Kind 5: a tags grid item on the new home page (type 1 = the tags editor, index = position).
 * Any other kind (6): a saved work on the Tuya page opens in the details screen.
 */
class ItemClickListener(val fragment: Fragment, val kind: Int) : ItemClickCallback {

    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (kind) {
            5 -> {
                val home = fragment as NewHomeFragment
                // Set before asking for storage access, so the later gallery result opens
                // TagsActivity (type 1).
                home.type = 1
                home.requestStorageAccess(position)
            }
            else -> {
                // Kinds other than 5 must come with a TuyaFragment, or this cast throws.
                val tuya = fragment as TuyaFragment
                val intent = Intent(tuya.requireContext(), ImageDetailsActivity::class.java)
                // position must be within records, or this throws IndexOutOfBoundsException.
                intent.putExtra("imagePath", tuya.records[position])
                tuya.startActivity(intent)
            }
        }
    }
}
