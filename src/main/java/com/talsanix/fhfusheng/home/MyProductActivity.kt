/*
 * Shows saved image paths, stored as a JSON array of strings under "ty_list" in AppPrefs.sp, in a
 * two-column grid backed by TyRecordAdapter. The adapter is created over the empty photoPaths
 * list, and the stored paths are then parsed and appended. The gpNoTy view appears only when no
 * path was found. Taps go to a CardPickerListener with id 2.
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
import com.talsanix.fhfusheng.databinding.ActivityProductBinding
import com.talsanix.fhfusheng.ty.TyRecordAdapter
import com.velvivel.ctl.app.BaseActivity
import prefs.AppPrefs

class MyProductActivity : BaseActivity(R.layout.activity_product) {
    val viewBinding: ActivityProductBinding by viewBinding(ActivityProductBinding::bind) // 使用视图绑定
    lateinit var photoAdapter: TyRecordAdapter
    val photoPaths = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom padding is left alone; only left, right and top follow the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = bars.left, right = bars.right, top = bars.top)
            insets
        }


        // 返回到上一页面
        this.viewBinding.btnBack.setOnClickListener {
            finish()
        }

        // 适配
        this.photoAdapter = TyRecordAdapter(this, photoPaths)
        this.viewBinding.rcPhoto.adapter = photoAdapter
        this.viewBinding.rcPhoto.layoutManager = GridLayoutManager(this, 2)

        // 点击事件
        this.photoAdapter.itemClickCallback = CardPickerListener(this, 2)

        // 重置
        this.photoPaths.clear()
        // 从 SharedPreferences 中获取已保存的 JSON 数据
        val sharedPref = AppPrefs.sp
        val json = sharedPref.getString("ty_list", null)


        // 将 JSON 数据转换回 ArrayList
        val list = ArrayList<String>()
        // A missing or empty value means no saved paths; a value that is not a JSON array throws
        // IllegalStateException from asJsonArray.
        if (!json.isNullOrEmpty()) {
            // 将 JSON 字符串解析为数组
            val jsonArray = JsonParser.parseString(json).asJsonArray

            // 遍历每个元素，使用 Gson 来进行转换
            for (itemNode in jsonArray) {
                val path = Gson().fromJson(itemNode, String::class.java)!!
                list.add(path)
            }
        }

        // The adapter is told of new data only when paths were added, since it already shows the
        // empty list it was built with.
        if (list.isNotEmpty()) {
            this.photoPaths.addAll(list)
            this.photoAdapter.notifyDataSetChanged()
        }

        if (this.photoPaths.isEmpty()) {
            this.viewBinding.gpNoTy.visibility = View.VISIBLE
        } else {
            this.viewBinding.gpNoTy.visibility = View.GONE
        }


    }
}
