package com.velvivel.ctl.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import report.ReportServer

/**
 * Reports page and click events to the report server. One event method; recordEvent and logClick
 * are the other names callers use for it.
 */
class MainViewModel : ViewModel() {

    fun reportEvent(context: Context, event: String) {
        ReportServer.report(context.packageName, event)
    }

    fun recordEvent(context: Context, event: String) = reportEvent(context, event)

    fun logClick(context: Context, event: String) = reportEvent(context, event)
}
