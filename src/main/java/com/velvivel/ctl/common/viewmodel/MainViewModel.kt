package com.velvivel.ctl.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Helpers
import kotlinx.coroutines.launch

/**
 * Reports page and click events to the report server (Helpers.reportEvent builds the report). One
 * event method; recordEvent and logClick are the other names callers use for it.
 */
class MainViewModel : ViewModel() {

    fun reportEvent(context: Context, event: String) {
        val app = context.applicationContext
        viewModelScope.launch { Helpers.reportEvent(app, event, null) }
    }

    fun recordEvent(context: Context, event: String) = reportEvent(context, event)

    fun logClick(context: Context, event: String) = reportEvent(context, event)
}
