/*
 * Lists the liked item ids, stored as a JSON array of integers under "like_list" in AppPrefs.sp,
 * in a two-column grid. The ids are parsed into likedItems and handed to a LikeAdapter together
 * with this activity. An empty list shows the gpNoLike view instead. Taps go to a
 * CardPickerListener with id 1.
 */
package com.talsanix.fhfusheng.home

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.CardPickerListener
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityLikeBinding
import com.velvivel.ctl.app.BaseActivity
import prefs.AppPrefs

class MyLikeActivity : BaseActivity(R.layout.activity_like) {
    val viewBinding: ActivityLikeBinding by viewBinding(ActivityLikeBinding::bind) // 使用视图绑定
    val likedItems = ArrayList<Int>()
    val requestCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only left, right and top take the system bar insets; bottom padding stays as set in the
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = bars.left, right = bars.right, top = bars.top)
            insets
        }

        // 返回到上一页面
        this.viewBinding.btnBack.setOnClickListener {
            finish()
        }


        // 从 SharedPreferences 中获取已保存的 JSON 数据
        val sharedPref = AppPrefs.sp
        val json = sharedPref.getString("like_list", null)


        // 将 JSON 数据转换回 ArrayList
        val list = ArrayList<Int>()
        // A null or empty string leaves the list empty; any other text must be a JSON array, since
        // asJsonArray throws IllegalStateException on anything else.
        if (!json.isNullOrEmpty()) {
            // 将 JSON 字符串解析为数组
            val jsonArray = JsonParser.parseString(json).asJsonArray

            // 遍历每个元素，使用 Gson 来进行转换
            for (itemNode in jsonArray) {
                // Each element is turned into an Int; for [3, 7] the list becomes 3, 7 in stored
                // order.
                val id = Gson().fromJson(itemNode, Int::class.java)!!
                list.add(id)
            }
        }


        if (list.isEmpty()) {
            this.viewBinding.gpNoLike.visibility = View.VISIBLE
        } else {
            this.viewBinding.gpNoLike.visibility = View.GONE
        }


        // Clearing first keeps likedItems equal to the stored list instead of appending to earlier
        // contents.
        likedItems.clear()
        likedItems.addAll(list)

        val mAdapter = LikeAdapter()
        // 设置数据
        mAdapter.likes = likedItems
        mAdapter.context = this

        // 设置适配器
        this.viewBinding.rcCkkx.adapter = mAdapter
        this.viewBinding.rcCkkx.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)

        // 监听点击事件
        mAdapter.itemClickCallback = CardPickerListener(this, 1)

        // 更新适配器
        mAdapter.notifyDataSetChanged()
    }
}
