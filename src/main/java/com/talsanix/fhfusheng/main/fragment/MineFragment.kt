/*
 * Sets up a screen of rows. When the view is created, it fetches the activity-scoped MainViewModel
 * and wires seven rows to MineClickListener, each with this fragment and a code from 0 to 6 that
 * tells the rows apart. The contact row's text is set directly before its listener.
 */
package com.talsanix.fhfusheng.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.FragmentMineBinding
import com.velvivel.ctl.common.viewmodel.MainViewModel

import home.click.MineClickListener

import by.kirich1409.viewbindingdelegate.viewBinding

class MineFragment : Fragment(R.layout.fragment_mine) {

    /**
     * Null until onViewCreated runs with an attached activity, and it stays null if activity is
     * null at that point.
     */
    @JvmField var viewModel: MainViewModel? = null

    private val viewBinding: FragmentMineBinding by viewBinding { fragment: MineFragment ->
        FragmentMineBinding.bind(fragment.requireView())
    }

    override fun onResume() {
        super.onResume()
        Log.e("------------>","----------->onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so this fragment gets the same MainViewModel instance as the
            // activity and any of its fragments that request it the same way.
            viewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }

        viewBinding.itemPrivacy.setOnClickListener(MineClickListener(this, 0))
        viewBinding.itemAgreement.setOnClickListener(MineClickListener(this, 1))
        viewBinding.tvContact.text = "qq:123456789"
        viewBinding.itemContact.setOnClickListener(MineClickListener(this, 2))
        viewBinding.itemFeedback.setOnClickListener(MineClickListener(this, 3))
        viewBinding.itemAbout.setOnClickListener(MineClickListener(this, 4))
        viewBinding.itemShare.setOnClickListener(MineClickListener(this, 5))
        viewBinding.itemVersion.setOnClickListener(MineClickListener(this, 6))
    }

}
