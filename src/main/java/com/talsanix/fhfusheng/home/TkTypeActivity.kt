/*
 * Lists the template photos of one category in a two-column grid. The intent's type extra sets the
 * title and is passed to Helpers.templatePhotos to fill photos. The adapter is built over that
 * list, and item clicks go to PhotoItemClickListener with code 3.
 */
package com.talsanix.fhfusheng.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Helpers
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityTkBinding
import com.talsanix.fhfusheng.home.data.HomePhototData
import com.velvivel.ctl.app.BaseActivity

import card.picker.PhotoItemClickListener

import by.kirich1409.viewbindingdelegate.viewBinding

class TkTypeActivity : BaseActivity(R.layout.activity_tk) {

    // The content view is inflated by BaseActivity, so the binding is attached to it.
    val viewBinding: ActivityTkBinding by viewBinding { activity: TkTypeActivity ->
        ActivityTkBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    val photos = arrayListOf<HomePhototData>()

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The insets are passed through unchanged, so the root gets no padding.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            insets
        }
        viewBinding.backButton.setOnClickListener(com.akexorcist.roundcornerprogressbar.FinishClickListener(11, this))
        // A missing extra gives 0. Only 0, 1 and 2 have titles of their own; any other value, such
        // as 3 or -1, takes the else title, while the raw value is still passed to templatePhotos.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            0 -> {
                viewBinding.titleText.text = "男生"
            }
            1 -> {
                viewBinding.titleText.text = "女生"
            }
            2 -> {
                viewBinding.titleText.text = "早安"
            }
            else -> {
                viewBinding.titleText.text = "晚安"
            }
        }
        // Cleared first so the list holds only this type's photos.
        photos.clear()
        photos.addAll(Helpers.templatePhotos(type))
        val adapter = HomePhotoAdapter(this, photos)
        viewBinding.photoList.adapter = adapter
        // Two-column vertical grid of the photos for the chosen type; item clicks go to
        // PhotoItemClickListener.
        val layoutManager = GridLayoutManager(
            this,
            2, GridLayoutManager.VERTICAL,
            false
        )
        viewBinding.photoList.layoutManager = layoutManager
        adapter.itemClickCallback = PhotoItemClickListener(this, 3)
        adapter.notifyDataSetChanged()
    }

}
