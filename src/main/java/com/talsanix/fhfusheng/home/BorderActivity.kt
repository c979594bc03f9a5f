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

/**
 * Border picker. The intent supplies "path" (required, since the !! throws if it is absent),
 * "index" for the initial border (default 0) and "all", which decides whether the reset button is
 * visible.
 */
class BorderActivity : BaseActivity(R.layout.activity_borders) {
    // 使用视图绑定
    val viewBinding: ActivityBordersBinding by viewBinding(ActivityBordersBinding::bind)
    /**
     * selectedIndex must stay within 0..21. It indexes both the backgrounds and borderResIds
     * lists, which must keep the same length and order.
     */
    var selectedIndex = 0
    /**
     * previousIndex starts equal to selectedIndex, so the first selection has nothing earlier to
     * undo.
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
        // When "all" is 0 or missing, the reset button is hidden.
        if (all == 0) {
            this.viewBinding.btnCutCz.visibility = View.GONE
        } else {
            this.viewBinding.btnCutCz.visibility = View.VISIBLE
        }

        // 第一次即默认使用这个数字
        this.previousIndex = this.selectedIndex


        // 背景
        val backgrounds = arrayListOf(
            2131624313, 2131624324, 2131624328, 2131624329, 2131624330, 2131624331,
            2131624332, 2131624333, 2131624334, 2131624314, 2131624315, 2131624316,
            2131624317, 2131624318, 2131624319, 2131624320, 2131624321, 2131624322,
            2131624323, 2131624325, 2131624326, 2131624327
        )

        // 预览
        val borderResIds = arrayListOf(
            2131623981, 2131623992, 2131623996, 2131623997, 2131623998, 2131623999,
            2131624000, 2131624001, 2131624002, 2131623982, 2131623983, 2131623984,
            2131623985, 2131623986, 2131623987, 2131623988, 2131623989, 2131623990,
            2131623991, 2131623993, 2131623994, 2131623995
        )

        // The adapter keeps this same list instance, so filling it afterwards and calling
        // notifyDataSetChanged is enough to show the items.
        val itemIds = arrayListOf<TagsData>()
        val mAdapter = BorderAdapter(this, itemIds)

        // 标签
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.viewBinding.rcMbbjBottom.layoutManager = layoutManager
        this.viewBinding.rcMbbjBottom.adapter = mAdapter

        val list = borderResIds
        for (position in list.indices) {
            val itemId = list[position]
            // Only the entry at selectedIndex is marked selected. An out-of-range index marks
            // none, but the backgrounds lookup further down would then throw.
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
