/*
 * Builds the home screen: a horizontal strip of kind entries, a two-column photo grid, and buttons
 * that each get a HomeClickListener with this fragment and a numeric code. onViewCreated refills
 * photoIds, gives it and the kind list to their adapters, and passes shared Ref holders to
 * KindClickListener so that it works on the same index, list and adapters. onResume reads a JSON
 * list of date strings from AppPrefs and sets hasTodayCard when the first entry is today.
 */
package com.talsanix.fhfusheng.main.fragment

import util.DateFormats

import com.google.gson.JsonParser

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import card.picker.KindClickListener
import card.picker.PhotoItemClickListener

import com.bumptech.glide.Helpers
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.LayoutAppMainHomeBinding
import com.talsanix.fhfusheng.home.HomeKindAdapter
import com.talsanix.fhfusheng.home.HomePhotoAdapter
import com.talsanix.fhfusheng.home.PhotoActivity
import com.talsanix.fhfusheng.home.data.HomeKindData
import com.talsanix.fhfusheng.home.data.HomePhototData

import home.click.HomeClickListener

import prefs.AppPrefs

import kotlin.jvm.internal.Ref

import java.text.SimpleDateFormat
import java.util.Date

import by.kirich1409.viewbindingdelegate.viewBinding

class HomeFragment : Fragment(R.layout.layout_app_main_home) {

	/**
	 * Bound from requireView(), so it can only be read once the view exists, from onViewCreated
	 * onward.
	 */
	val viewBinding: LayoutAppMainHomeBinding by viewBinding { fragment: HomeFragment ->
		LayoutAppMainHomeBinding.bind(fragment.requireView())
	}
	/**
	 * Starts at 0. onRequestPermissionsResult sets it to 1 when request 0 yields no granted
	 * result.
	 */
	@JvmField var permissionDenied = 0
	private val pathRequestCode = 100
	private val imageRequestCode = 101

	/**
	 * Only onResume sets this, and only to true. Nothing in this class sets it back to false.
	 */
	@JvmField var hasTodayCard = false

	val photoIds: ArrayList<HomePhototData> = ArrayList()

	val pageCounts: ArrayList<Int> = arrayListOf(4, 7, 6, 5, 8)

	@JvmField val permissions: Array<String> =
		arrayOf("android.permission.CAMERA").toMutableList().toTypedArray()

	override fun onResume() {
		super.onResume()
		var cardList = ArrayList<String>()
		val json = AppPrefs.sp.getString("card_list", null)
		// A missing or empty "card_list" leaves cardList empty, so the date check is skipped and
		// hasTodayCard keeps its value.
		if (!json.isNullOrEmpty()) {
			val list = JsonParser.parseString(json).asJsonArray
			for (node in list) {
				val jsonConverter = Gson()
				cardList.add(jsonConverter.fromJson(node, String::class.java))
			}
		}
		if (cardList.isNotEmpty()) {
			val sdf1 = SimpleDateFormat("yyyy-MM-dd")
			// Only the first entry is used, and it is parsed as yyyy-MM-dd. It and the current
			// Date are both rendered by DateFormats.dayFormat and compared as strings, so any
			// fields that format leaves out do not count.
			val today = sdf1.parse(cardList.get(0))
			if (DateFormats.dayFormat.format(Date()) == DateFormats.dayFormat.format(today)) {
				hasTodayCard = true
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
			insets
		}

		// IntRef starts at 0, which is the position of the only kind created with state 1.
		val selectIndex = Ref.IntRef()
		val kindList = Ref.ObjectRef<List<HomeKindData>>().apply {
			element = arrayOf(
				HomeKindData(0, "热门", 1),
				HomeKindData(0, "传统文化"),
				HomeKindData(0, "人物"),
				HomeKindData(0, "风景"),
				HomeKindData(0, "动植物")
			).toMutableList()
		}!!
		val takeKindAdapter = Ref.ObjectRef<HomeKindAdapter>().apply {
			element = HomeKindAdapter(requireContext(), kindList.element)
		}!!
		viewBinding.rvKind.adapter = takeKindAdapter.element!!
		// photoIds belongs to the fragment and outlives the view, so it is cleared before
		// refilling. Otherwise each new view would append another set of template photos.
		photoIds.clear()
		photoIds.addAll(Helpers.templatePhotos(4))

		val homePhotoAdapter = Ref.ObjectRef<HomePhotoAdapter>().apply {
			element = HomePhotoAdapter(requireContext(), photoIds)
		}!!
		viewBinding.rvKind.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		// The listener gets the same Ref holders used here, so any element it reads or replaces is
		// the one the kind adapter and its list share.
		takeKindAdapter.element!!.itemClickCallback = KindClickListener(
			selectIndex, kindList, takeKindAdapter, this, homePhotoAdapter, 1
		)
		takeKindAdapter.element!!.notifyDataSetChanged()

		// Every button shares HomeClickListener and is told apart by its code: 0 to 3 here, and 4
		// and 5 below.
		viewBinding.btnCreate.setOnClickListener(HomeClickListener(this, 0))
		viewBinding.btnCamera.setOnClickListener(HomeClickListener(this, 1))
		viewBinding.btnAlbum.setOnClickListener(HomeClickListener(this, 2))
		viewBinding.btnWaterMark.setOnClickListener(HomeClickListener(this, 3))

		viewBinding.rvPhoto.adapter = homePhotoAdapter.element
		viewBinding.rvPhoto.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
		homePhotoAdapter.element!!.itemClickCallback = PhotoItemClickListener(this, 4)
		homePhotoAdapter.element!!.notifyDataSetChanged()

		viewBinding.btnMore.setOnClickListener(HomeClickListener(this, 4))
		viewBinding.btnBanner.setOnClickListener(HomeClickListener(this, 5))
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only request codes 100 and 101 are handled. A null data Intent ends either branch.
		if (requestCode == pathRequestCode) {
			Log.d("Doodle", "data==null")
			if (data == null) return
			@Suppress("DEPRECATION")
			val pathList:ArrayList<String>? = data.getStringArrayListExtra("key_path")
			// Only the first returned path is logged. An empty or absent list logs nothing.
			pathList?.let {
				if (it.size > 0) {
					Log.d("Doodle", it[0])
				}
			}
		} else if (requestCode == imageRequestCode) {
			if (data == null) return
			// Result -111 shows an error toast. Any result other than RESULT_OK and -111 is
			// ignored.
			when(resultCode) {
				Activity.RESULT_OK -> {
					val realPath = data.getStringExtra("key_image_path")
					TextUtils.isEmpty(realPath)
				}
				-111 -> Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show()
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		Log.e("--------->", "---------->onRequestPermissionsResult requestCode=${requestCode}")
		// Any granted result opens PhotoActivity in watermark mode and returns at once;
		// permissionDenied becomes 1 only when every result was denied.
		if (requestCode == 0) {
			for (result in grantResults) {
				if (result != PackageManager.PERMISSION_DENIED) {
					val intent = Intent(requireContext(), PhotoActivity::class.java)
					intent.putExtra("isWaterMark", true)
					startActivity(intent)
					viewBinding.layoutPermission.visibility = View.GONE
					return
				}
			}
			// An empty grantResults array skips the loop and also lands here, setting 1.
			permissionDenied = 1
		}
		viewBinding.layoutPermission.visibility = View.GONE
	}
}
