/*
 * Lets the user pick one of 12 filters for the image in the required "path" extra, starting from
 * the "index" extra. The filter thumbnails fill a horizontal list through the same BorderAdapter
 * and TagsData items used for borders, and a FilterItemListener takes the items and adapter to
 * handle taps. When the "all" extra is 0 or missing, the reset button is hidden and a
 * FilterSaveRunnable is scheduled on the main thread half a second later. Otherwise the reset
 * button shows and nothing is scheduled.
 */
package com.talsanix.fhfusheng.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityFilterBinding
import com.talsanix.fhfusheng.home.data.TagsData
import com.velvivel.ctl.app.BaseActivity
import app.ui.listeners.FilterClickListener
import listeners.FilterItemListener
import app.ui.listeners.FilterSaveRunnable

class FilterActivity : BaseActivity(R.layout.activity_filter) {
    // 使用视图绑定
    val viewBinding: ActivityFilterBinding by viewBinding(ActivityFilterBinding::bind)
    @JvmField
    var selectedIndex = 0
    /**
     * Begins equal to selectedIndex, so the first selection has no earlier one to differ from.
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

        // The back button goes through FilterClickListener with id 0, and the save button below
        // uses id 1.
        viewBinding.btnBack.setOnClickListener(FilterClickListener(this, 0))

        // 获取 Intent 数据
        val path = this.intent.getStringExtra("path")!!

        // 设置图片路径
        this.imagePath = path

        // 滤镜的索引
        this.selectedIndex = this.intent.getIntExtra("index", 0)

        // 重置
        val all = this.intent.getIntExtra("all", 0)
        if (all == 0) {
            this.viewBinding.btnCutCz.visibility = View.GONE
            // postDelayed on the main looper runs the runnable 500 ms later on the UI thread,
            // after onCreate has returned and the views exist.
            Handler(Looper.getMainLooper()).postDelayed(
                FilterSaveRunnable(this, 0),
                500
            )
        } else {
            this.viewBinding.btnCutCz.visibility = View.VISIBLE
        }


        // 第一次即默认使用这个数字
        this.previousIndex = this.selectedIndex

        // 初始化滤镜列表
        val listIds = arrayListOf(
            R.mipmap.ic_lvjing_1,
            R.mipmap.ic_lvjing_2,
            R.mipmap.ic_lvjing_3,
            R.mipmap.ic_lvjing_4,
            R.mipmap.ic_lvjing_5,
            R.mipmap.ic_lvjing_6,
            R.mipmap.ic_lvjing_7,
            R.mipmap.ic_lvjing_8,
            R.mipmap.ic_lvjing_9,
            R.mipmap.ic_lvjing_10,
            R.mipmap.ic_lvjing_11,
            R.mipmap.ic_lvjing_12
        )

        val itemIds = arrayListOf<TagsData>()
        // Items are appended after the adapter is attached, so notifyDataSetChanged follows the
        // loop.
        val mAdapter = BorderAdapter(this, itemIds)

        // 设置布局
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.viewBinding.rcMbbjBottom.layoutManager = layoutManager
        this.viewBinding.rcMbbjBottom.adapter = mAdapter

        // Exactly one item, the one at selectedIndex, is marked selected.
        for (position in listIds.indices) {
            val resId = listIds[position]
            // An index outside 0..11 matches no position, so the list then starts with nothing
            // marked; index 2 marks only the third thumbnail.
            val item: TagsData = if (position == this.selectedIndex) {
                TagsData(resId, true)
            } else {
                TagsData(resId, false)
            }

            itemIds.add(item)
        }

        // 更新滤镜适配器
        mAdapter.notifyDataSetChanged()

        // 设置点击事件
        mAdapter.setListener(
            FilterItemListener(
                this@FilterActivity,
                itemIds,
                mAdapter
            )
        )

        // 显示图片
        Glide.with(this).load(imagePath).into(this.viewBinding.ivTopPhoto)

        // 保存
        this.viewBinding.btnSaveCut.setOnClickListener(FilterClickListener(this, 1))
    }

}
