/*
 * Shows a dialog anchored to the bottom of the screen, with a horizontal category strip above a
 * four-column photo grid. onCreate inflates the layout, sizes the window, and builds five
 * categories with the first one marked. It then fills the grid with the first category's template
 * photos. Category taps go to a KindClickListener of kind 0, which swaps the contents of photoIds
 * according to pageCounts. Photo taps go to a PhotoClickListener of kind 0. The Ref wrappers let
 * the listener read and update the selected index, list and adapters created here.
 */
package card.picker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Helpers
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.activity.card.CardActivity
import com.talsanix.fhfusheng.databinding.LayoutQdTkBinding
import com.talsanix.fhfusheng.home.HomeKindAdapter
import com.talsanix.fhfusheng.home.HomePhotoAdapter
import com.talsanix.fhfusheng.home.data.HomeKindData
import com.talsanix.fhfusheng.home.data.HomePhototData

/**
 * 选择分类的弹框
 */

class KindPickerDialog(
    activity: CardActivity,
    val onPhotoPicked: (photo: HomePhototData) -> Unit
) : Dialog(activity, R.style.BottomFadeDialog) {

    lateinit var viewBinding: LayoutQdTkBinding
    /**
     * Holds the photos the grid shows; KindClickListener clears and refills this list when the
     * category changes.
     */
    val photoIds = ArrayList<HomePhototData>()
    /**
     * Entry i is the template photo count for category i. Its five entries line up with the five
     * categories built in onCreate, so both must keep the same order and length.
     */
    val pageCounts = ArrayList(listOf(4, 7, 6, 5, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = LayoutQdTkBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)

        // When window is null the sizing steps are skipped. The height converts 221dp to pixels
        // and adds 0.5 to round: at density 2.75 the result is 607.75 + 0.5, truncated to 608 px.
        window?.apply {
            // 宽为 MATCH_PARENT，高为 221dp
            setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (221.0f * this@KindPickerDialog.context.resources.displayMetrics.density + 0.5f).toInt()
            )
            setGravity(Gravity.BOTTOM)
            // Replaces the window's default background with a transparent one.
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // 去初始化列表的选项，默认是第一项
        val selectedIndex = kotlin.jvm.internal.Ref.IntRef()

        // 大分类列表
        val kindList = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // Only the first entry passes the third argument 1. That is the same state value
        // selectKind uses to mark the selected item.
        kindList.element = arrayOf(
            HomeKindData(
                0, "热门", 1
            ),
            HomeKindData(
                0, "传统文化"
            ),
            HomeKindData(
                0, "人物"
            ),
            HomeKindData(
                0, "风景"
            ),
            HomeKindData(
                0, "动植物"
            )
        ).toMutableList()
        val kindAdapter = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        kindAdapter.element = HomeKindAdapter(
            context, kindList.element as MutableList<HomeKindData>
        )
        viewBinding.kindRecyclerView.adapter = kindAdapter.element as RecyclerView.Adapter<*>?
        photoIds.clear()
        // The count 4 equals pageCounts[0], the initially selected category.
        photoIds.addAll(Helpers.templatePhotos(4))
        val photoAdapter = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // The adapter receives photoIds itself, so later clear and addAll calls on that list
        // change what the grid shows.
        photoAdapter.element = HomePhotoAdapter(context, photoIds)
        viewBinding.kindRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        (kindAdapter.element as HomeKindAdapter).itemClickCallback =
            KindClickListener(
                selectedIndex, kindList, kindAdapter, this, photoAdapter, 0
            )
        (kindAdapter.element as HomeKindAdapter).notifyDataSetChanged()
        // A GridLayoutManager with span 4 lays the photos out in four columns.
        viewBinding.photoRecyclerView.adapter = photoAdapter.element as RecyclerView.Adapter<*>?
        viewBinding.photoRecyclerView.layoutManager = GridLayoutManager(
            context,
            4,
            GridLayoutManager.VERTICAL,
            false
        )
        (photoAdapter.element as HomePhotoAdapter).itemClickCallback =
            PhotoClickListener(
                this, 0
            )
        (photoAdapter.element as HomePhotoAdapter).notifyDataSetChanged()
    }
}
