/*
 * Handles a click on a home list item by setting the fragment's type fields and requesting storage
 * access for the Int at the clicked position.
 */
package home.click

import android.view.View
import app.ui.listeners.ItemClickCallback
import com.talsanix.fhfusheng.main.fragment.NewHomeFragment
import kotlin.jvm.internal.Ref

class HomeListClickListener (
    @JvmField val homeFragment:NewHomeFragment,
    @JvmField val datas: Ref.ObjectRef<out List<Int?>?>,
    @JvmField val type: Int
)
    :ItemClickCallback
{
    // Both branches call selectItem, so the type check only takes effect there.
    override fun onItemClick(item: Any?, view: View, i: Int) {
        when (type) {
            0 -> {
                selectItem(item, view, i)
            }
            else -> {
                selectItem(item, view, i)
            }
        }
    }
    fun selectItem(item:Any?, view: View, i: Int){
        if(type==0)
        {
            homeFragment.type = 0
            homeFragment.lastType = 0
            // The list and its entry at i must be non-null, or the !! throws.
            homeFragment.requestStorageAccess(datas.element!![i]!!)
        }else
        {
            // Any type other than 0 sets the fragment type to 2, while lastType is 0 in both
            // cases.
            homeFragment.type = 2
            homeFragment.lastType = 0
            homeFragment.requestStorageAccess(datas.element!![i]!!)
        }
    }

}
