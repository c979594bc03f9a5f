package card.picker

import android.view.View
import app.ui.listeners.ItemClickCallback
import com.talsanix.fhfusheng.home.data.HomePhototData

/**
 * A photo tapped in the kind picker goes to the dialog's onPhotoPicked, and the dialog closes.
 */
class PhotoClickListener(private val dialog: KindPickerDialog, private val kind: Int) : ItemClickCallback {

    override fun onItemClick(item: Any?, view: View, position: Int) {
        dialog.onPhotoPicked(item as HomePhototData)
        // Dismissed after the callback, so onPhotoPicked still runs while the dialog is open.
        dialog.dismiss()
    }
}
