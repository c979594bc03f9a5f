/*
 * Shows a photo with one tag sticker over it and a six-column grid of 48 tag images to choose
 * from. onCreate reads the photo path, the starting tag index and whether the full grid is shown
 * from the intent. It then builds one TagsData per resource, marking only the starting index as
 * selected, and hands the list, adapter and resource list to TagsActivityHolder for item clicks.
 * setStickerDrawable swaps whatever sticker is on the view for the given resource and locks it.
 */
package com.talsanix.fhfusheng.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityTagsBinding
import com.talsanix.fhfusheng.home.data.TagsData
import com.velvivel.ctl.app.BaseActivity

import app.ui.listeners.TagsClickListener
import app.ui.listeners.TagsActivityHolder
import app.ui.listeners.TagsStickerListener

import sticker.DrawableSticker
import sticker.Sticker

import by.kirich1409.viewbindingdelegate.viewBinding

class TagsActivity : BaseActivity(R.layout.activity_tags) {

    // The content view is inflated by BaseActivity, so the binding is attached to it.
    val viewBinding: ActivityTagsBinding by viewBinding { activity: TagsActivity ->
        ActivityTagsBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    var imagePath = ""
    /**
     * Both start at the intent's index, and nothing in this class changes them after onCreate.
     */
    var currentIndex = 0
    var selectedIndex = 0

    var currentSticker: Sticker? = null


    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            insets
        }


        viewBinding.backButton.setOnClickListener(TagsClickListener(this, 0))
        // The path extra is required: the !! throws a NullPointerException when it is missing,
        // before any list is built.
        imagePath = intent.getStringExtra("path")!!
        // Must be between 0 and 47 because it indexes stickerList. For example, 48 throws
        // IndexOutOfBoundsException at the setStickerDrawable call.
        selectedIndex = intent.getIntExtra("index", 0)
        val all = intent.getIntExtra("all", 0)
        // Any non-zero value shows the full tag grid; 0 or a missing extra hides it.
        if (all == 0) {
            viewBinding.allTagsView.visibility = View.GONE
        } else {
            viewBinding.allTagsView.visibility = View.VISIBLE
        }
        currentIndex = selectedIndex
        // The order of these 48 resources defines the indices that selectedIndex and the grid
        // items refer to.
        val stickerList = listOf(
            R.mipmap.ic_tag_1, R.mipmap.ic_tag_2, R.mipmap.ic_tag_3, R.mipmap.ic_tag_4, R.mipmap.ic_tag_5,
            R.mipmap.ic_tag_6, R.mipmap.ic_tag_7, R.mipmap.ic_tag_8, R.mipmap.ic_tag_9, R.mipmap.ic_tag_10,
            R.mipmap.ic_tag_11, R.mipmap.ic_tag_12, R.mipmap.ic_tag_13, R.mipmap.ic_tag_14,
            R.mipmap.ic_tag_15, R.mipmap.ic_tag_16, R.mipmap.ic_tag_17, R.mipmap.ic_tag_18,
            R.mipmap.ic_tag_19, R.mipmap.ic_tag_20, R.mipmap.ic_tag_21, R.mipmap.ic_tag_22,
            R.mipmap.ic_tag_23, R.mipmap.ic_tag_24, R.mipmap.ic_tag_25, R.mipmap.ic_tag_26,
            R.mipmap.ic_tag_27, R.mipmap.ic_tag_28, R.mipmap.ic_tag_29, R.mipmap.ic_tag_30,
            R.mipmap.ic_tag_31, R.mipmap.ic_tag_32, R.mipmap.ic_tag_33, R.mipmap.ic_tag_34,
            R.mipmap.ic_tag_35, R.mipmap.ic_tag_36, R.mipmap.ic_tag_37, R.mipmap.ic_tag_38,
            R.mipmap.ic_tag_39, R.mipmap.ic_tag_40, R.mipmap.ic_tag_41, R.mipmap.ic_tag_42,
            R.mipmap.ic_tag_43, R.mipmap.ic_tag_44, R.mipmap.ic_tag_45, R.mipmap.ic_tag_46,
            R.mipmap.ic_tag_47, R.mipmap.ic_tag_48
        )

        val dataList = arrayListOf<TagsData>()
        val adapter = TagAdapter()
        adapter.tags = dataList
        viewBinding.tagsList.layoutManager =
            GridLayoutManager(this, 6)
        viewBinding.tagsList.adapter = adapter
        var index = 0
        // Marks at most one item as selected: with selectedIndex 3, only the fourth resource gets
        // true.
        for (item in stickerList) {
            var tagsData: TagsData?
            if (index == selectedIndex) {
                tagsData =  TagsData( item, true)
            } else {
                tagsData =
                     TagsData( item, false)
            }
            dataList.add(tagsData)
            index++
        }
        adapter.notifyDataSetChanged()
        // Set after the data is loaded; the holder receives the same dataList, adapter and
        // stickerList built here.
        adapter.itemClickCallback = TagsActivityHolder(this, dataList, adapter, stickerList, 1)

     
        Glide.with(this).load(imagePath).into(viewBinding.photoImage)
        viewBinding.stickerView.stickerListener = TagsStickerListener(this)
        // Shows the starting tag straight away, matching the item marked selected in the grid.
        setStickerDrawable(stickerList[selectedIndex])
        viewBinding.doneButton.setOnClickListener(TagsClickListener(this, 1))
    }

    @Suppress("DEPRECATION")
    fun setStickerDrawable(sticker: Int) {
        viewBinding.stickerView.stickers.clear()
        val handling = viewBinding.stickerView.handlingSticker
        if (handling != null) {
            // The cast throws ClassCastException if the handled sticker is not a DrawableSticker.
            val selected = handling as DrawableSticker

            if (selected.drawable != null) {
                selected.drawable = null
            }
            viewBinding.stickerView.handlingSticker = null
        }

        viewBinding.stickerView.invalidate()
        val drawable = resources.getDrawable(sticker)
        val stickerView = viewBinding.stickerView
        val drawableSticker = DrawableSticker(drawable)

        // Add at once when laid out, otherwise wait for layout.
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.addStickerAt(drawableSticker, 1)
        } else {
            stickerView.post { stickerView.addStickerAt(drawableSticker, 1) }
        }

        // Set after the add is queued, so a posted add finds constrained and locked already in
        // place when it runs.
        viewBinding.stickerView.constrained = true
        viewBinding.stickerView.locked = true
        viewBinding.stickerView.invalidate()

    }
}
