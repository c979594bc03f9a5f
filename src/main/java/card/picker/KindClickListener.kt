/*
 * Handles a tap on a category item by moving the selected mark from the old item to the tapped one
 * and refilling the owner's photo list. The shared state arrives in Ref wrappers (IntRef,
 * ObjectRef), so this listener and the code that built it see the same selected index, category
 * list and adapters. `kind` picks how `owner` is cast: 0 means a KindPickerDialog and anything
 * else means a HomeFragment. The two selectKind extensions then run the same steps against that
 * owner's photoIds and pageCounts.
 */
package card.picker

import android.view.View
import app.ui.listeners.ItemClickCallback
import com.bumptech.glide.Helpers
import com.talsanix.fhfusheng.home.HomeKindAdapter
import com.talsanix.fhfusheng.home.HomePhotoAdapter
import com.talsanix.fhfusheng.home.data.HomeKindData
import com.talsanix.fhfusheng.main.fragment.HomeFragment

class KindClickListener(
    val selectedIndex: kotlin.jvm.internal.Ref.IntRef,
    val kindList: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val kindAdapter: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val owner: View.OnCreateContextMenuListener,
    val photoAdapter: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val kind: Int,
) : ItemClickCallback {
    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The cast on owner is not checked, so a kind that does not match the real owner type
        // throws ClassCastException.
        when (kind) {
            0 -> {
                item as HomeKindData?
                (owner as KindPickerDialog).selectKind(view, position)
            }

            else -> {
                item as HomeKindData?
                (owner as com.talsanix.fhfusheng.main.fragment.HomeFragment).selectKind(view, position)
            }
        }
    }

    private fun KindPickerDialog.selectKind(view: View, index: Int) {
        val current = selectedIndex.element
        // Tapping the item that is already selected does nothing. Otherwise state 0 clears the old
        // item and state 1 marks the new one before the index is stored.
        if (current != index) {
            (kindList.element as List<Any?>).get(current).let { it as HomeKindData }.state = 0
            (kindList.element as List<Any?>).get(index).let { it as HomeKindData }.state = 1
            selectedIndex.element = index
            (kindAdapter.element as HomeKindAdapter).notifyDataSetChanged()
            // The dialog hands this same photoIds list to HomePhotoAdapter, so it is cleared and
            // refilled in place rather than replaced.
            photoIds.clear()
            // pageCounts[index] sets how many template photos to request. With the dialog's
            // counts, tapping index 1 asks templatePhotos for 7.
            photoIds.addAll(Helpers.templatePhotos(pageCounts.get(index)))
            (photoAdapter.element as HomePhotoAdapter).notifyDataSetChanged()
        }
    }

    private fun HomeFragment.selectKind(view: View, index: Int) {
        val current = selectedIndex.element
        if (current != index) {
            (kindList.element as List<Any?>).get(current).let { it as HomeKindData }.state = 0
            (kindList.element as List<Any?>).get(index).let { it as HomeKindData }.state = 1
            selectedIndex.element = index
            (kindAdapter.element as HomeKindAdapter).notifyDataSetChanged()
            photoIds.clear()
            photoIds.addAll(Helpers.templatePhotos(pageCounts.get(index)))
            (photoAdapter.element as HomePhotoAdapter).notifyDataSetChanged()
        }
    }
}
