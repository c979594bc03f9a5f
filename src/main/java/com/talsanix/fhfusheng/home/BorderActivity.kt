/*
 * Lets the user pick one of 22 border styles for the image passed in the "path" extra. Each style
 * has a preview thumbnail in a horizontal list and a matching background resource at the same
 * index. The starting style comes from the "index" extra, and its background is applied to rlCut1
 * on open. The list items, the adapter and the background list go to a BorderItemListener, which
 * receives selection taps, while BorderClickListener instances handle the back and save buttons.
 */
package com.talsanix.fhfusheng.home

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityBordersBinding
import com.talsanix.fhfusheng.home.data.TagsData
import com.velvivel.ctl.app.BaseActivity
import app.ui.listeners.BorderClickListener
import listeners.BorderItemListener

class BorderActivity : BaseActivity(R.layout.activity_borders) {
    // 使用视图绑定
    val viewBinding: ActivityBordersBinding by viewBinding(ActivityBordersBinding::bind)
    /**
     * Index into both borderResIds and backgrounds; it must stay within 0..21, because
     * backgrounds[selectedIndex] is read directly and throws IndexOutOfBoundsException otherwise.
     */
    var selectedIndex = 0
    /**
     * Starts equal to selectedIndex, so before any tap the previous and current selections are the
     * same item.
     */
    var previousIndex = 0
    var imagePath: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        viewBinding.btnBackMbBj.setOnClickListener(BorderClickListener(this, 0))

        // 获取 Intent 数据
        val path = this.intent.getStringExtra("path")!!

        // 设置图片路径
        this.imagePath = path.toString()


        // 默认
        this.selectedIndex = this.intent.getIntExtra("index", 0)

        // 重置
        val all = this.intent.getIntExtra("all", 0)
        // The "all" extra decides whether the reset button shows: a missing extra reads as 0 and
        // hides it with GONE, which also frees its layout space, and any other value shows it.
        if (all == 0) {
            this.viewBinding.btnCutCz.visibility = View.GONE
        } else {
            this.viewBinding.btnCutCz.visibility = View.VISIBLE
        }

        // 第一次即默认使用这个数字
        this.previousIndex = this.selectedIndex


        // 背景
        val backgrounds = arrayListOf(
            R.mipmap.mbbj_1, R.mipmap.mbbj_2, R.mipmap.mbbj_3, R.mipmap.mbbj_4, R.mipmap.mbbj_5,
            R.mipmap.mbbj_6, R.mipmap.mbbj_7, R.mipmap.mbbj_8, R.mipmap.mbbj_9, R.mipmap.mbbj_10,
            R.mipmap.mbbj_11, R.mipmap.mbbj_12, R.mipmap.mbbj_13, R.mipmap.mbbj_14, R.mipmap.mbbj_15,
            R.mipmap.mbbj_16, R.mipmap.mbbj_17, R.mipmap.mbbj_18, R.mipmap.mbbj_19, R.mipmap.mbbj_20,
            R.mipmap.mbbj_21, R.mipmap.mbbj_22
        )

        // 预览
        val borderResIds = arrayListOf(
            R.mipmap.border_1, R.mipmap.border_2, R.mipmap.border_3, R.mipmap.border_4, R.mipmap.border_5,
            R.mipmap.border_6, R.mipmap.border_7, R.mipmap.border_8, R.mipmap.border_9, R.mipmap.border_10,
            R.mipmap.border_11, R.mipmap.border_12, R.mipmap.border_13, R.mipmap.border_14,
            R.mipmap.border_15, R.mipmap.border_16, R.mipmap.border_17, R.mipmap.border_18,
            R.mipmap.border_19, R.mipmap.border_20, R.mipmap.border_21, R.mipmap.border_22
        )

        val itemIds = arrayListOf<TagsData>()
        // The adapter is built over a list that is still empty; entries are appended below, which
        // is why notifyDataSetChanged is called after the loop.
        val mAdapter = BorderAdapter(this, itemIds)

        // 标签
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.viewBinding.rcMbbjBottom.layoutManager = layoutManager
        this.viewBinding.rcMbbjBottom.adapter = mAdapter

        val list = borderResIds
        for (position in list.indices) {
            val itemId = list[position]
            // Only the entry at selectedIndex is created as selected; with index 3, item 3 gets
            // true and the other 21 get false.
            val item: TagsData = if (position == this.selectedIndex) {
                TagsData(itemId, true)
            } else {
                TagsData(itemId, false)
            }

            itemIds.add(item)
        }

        // 更新适配器
        mAdapter.notifyDataSetChanged()

        // 设置点击事件
        mAdapter.setListener(
            BorderItemListener(
                this@BorderActivity,
                itemIds,
                mAdapter,
                backgrounds,
                0
            )
        )

        // 显示图片
        Glide.with(this).load(imagePath).into(this.viewBinding.ivTopPhoto)

        // 设置背景
        this.viewBinding.rlCut1.setBackgroundResource(backgrounds[this.selectedIndex])

        // 保存
        this.viewBinding.btnSaveMbbj.setOnClickListener(BorderClickListener(this, 1))
    }

}
