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
    var currentIndex = 0
    var selectedIndex = 0

    var currentSticker: Sticker? = null

    // Name the Java listeners and the save step use for the binding.
    fun getViewBinding3() = viewBinding


    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            insets
        }


        viewBinding.backButton.setOnClickListener(TagsClickListener(this, 0))
        // The "path" extra is required; a missing extra throws here.
        imagePath = intent.getStringExtra("path")!!
        selectedIndex = intent.getIntExtra("index", 0)
        val all = intent.getIntExtra("all", 0)
        // The "all" extra set to 0 hides the full tag grid; any other value shows it.
        if (all == 0) {
            viewBinding.allTagsView.visibility = View.GONE
        } else {
            viewBinding.allTagsView.visibility = View.VISIBLE
        }
        currentIndex = selectedIndex
        val stickerList = listOf(2131624062, 2131624073, 2131624084, 2131624095, 2131624105, 2131624106,
            2131624107, 2131624108, 2131624109, 2131624063, 2131624064, 2131624065, 2131624066, 2131624067,
            2131624068, 2131624069, 2131624070, 2131624071, 2131624072, 2131624074, 2131624075, 2131624076,
            2131624077, 2131624078, 2131624079, 2131624080, 2131624081, 2131624082, 2131624083, 2131624085,
            2131624086, 2131624087, 2131624088, 2131624089, 2131624090, 2131624091, 2131624092, 2131624093,
            2131624094, 2131624096, 2131624097, 2131624098, 2131624099, 2131624100, 2131624101, 2131624102,
            2131624103, 2131624104)

        val dataList = arrayListOf<TagsData>()
        val adapter = TagAdapter()
        adapter.tags = dataList
        viewBinding.tagsList.layoutManager =
            GridLayoutManager(this, 6)
        viewBinding.tagsList.adapter = adapter
        var index = 0
        // One TagsData per sticker resource, where only the item at the "index" extra is marked
        // selected.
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
        adapter.itemClickCallback = TagsActivityHolder(this, dataList, adapter, stickerList, 1)

     
        Glide.with(this).load(imagePath).into(viewBinding.photoImage)
        viewBinding.stickerView.stickerListener = TagsStickerListener(this)
        // The "index" extra must lie within the sticker list, otherwise this throws; the default
        // of 0 picks the first sticker.
        setStickerDrawable(stickerList[selectedIndex])
        viewBinding.doneButton.setOnClickListener(TagsClickListener(this, 1))
    }

    @Suppress("DEPRECATION")
    fun setStickerDrawable(sticker: Int) {
        // Only one sticker is kept: the old ones are cleared and the handled sticker's drawable
        // released before the new one is added.
        viewBinding.stickerView.stickers.clear()
        val handling = viewBinding.stickerView.handlingSticker
        if (handling != null) {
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

        // The new sticker is kept inside the view's bounds and locked against further moves.
        viewBinding.stickerView.constrained = true
        viewBinding.stickerView.locked = true
        viewBinding.stickerView.invalidate()

    }
}
