/*
 * Picks one job by taskId and casts payload to the type that job expects, so a taskId paired with
 * the wrong payload fails with a ClassCastException. Id 0 is the longest job: it waits about a
 * second for an OAID result and stores it in OaidStore. It then fetches a JSON config over HTTP,
 * copies its uaid_collect section into the shared RemoteConfig.uaidConfig, and starts a worker
 * thread when collection is enabled. Other ids page through MediaStore images 100 at a time, hide
 * and detach dialog views, settle a bottom sheet, drain a reference queue or cancel work. Ids with
 * no branch of their own, such as 9, 16, 21 and 26, fall through to the ThreadTask cancel branch.
 */
package app.task2

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.customview.widget.ViewDragHelper

import cancel.CancelScope
import cancel.Cancellable

import checks.Preconditions

import cn.hzw.imageselector.ImageSelectorActivity

import com.bumptech.glide.q_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import com.kongzue.dialogx.util.views.MaxRelativeLayout
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.adapter.PicturePreviewAdapter
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.magical.MagicalView

import common.AppPrefs

import dialogimpl.CustomDialogCleanup
import dialogimpl.DialogViewHolder
import dialogimpl.InputDialogHolder
import dialogimpl.InputFocusTask
import dialogimpl.PopMenuHolder
import dialogimpl.RefreshTrigger

import dispatch.CarrierConfig
import app.task.DispatchRunnable
import dispatch.UaidManager

import executors.AppExecutors

import java.io.File
import java.io.InputStream
import java.lang.ref.Reference
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean



import oaid.OaidFetchTask
import oaid.OaidFetcher
import oaid.OaidResult
import oaid.OaidSource

import org.json.JSONObject


import provider.LongTimeoutProvider

import refs.ReferenceCleaner
import refs.TrackedReference

import remote.RemoteConfig

import scheduling.PendingAction

import selector.ImageSelectorView

import state.ResetTask

import threading.ThreadTask

import tracking.Tracker

/** Runs one of several small tasks, chosen by [taskId], on [payload]. */
class TaskRunner(val taskId: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // Fetch the OAID, then load the remote config and start UAID collection if it is enabled.
                val context = this.payload as Context
                val source = OaidSource(context, 0)
                // The enabled flag gates the whole OAID step. When it is false, hashMap stays null
                // and OaidStore keeps whatever values it already had.
                val client = OaidFetcher(source)
                var hashMap: HashMap<String, String?>? = null
                if (client.enabled) {
                    // compareAndSet lets only the caller that flips started from false to true
                    // submit OaidFetchTask. Any later use of the same fetcher waits on the stored
                    // future and does not submit again.
                    if ((client.started as AtomicBoolean).compareAndSet(false, true)) {
                        val task = OaidFetchTask(client)
                        client.future = (AppExecutors.executor.get() as ExecutorService).submit(task)
                    }
                    // If the fetcher already holds a result, the blocking wait below is skipped.
                    var result = client.result as OaidResult?
                    if (result == null) {
                        SystemClock.elapsedRealtime()
                        try {
                            // The wait is 1100 ms when the provider is a LongTimeoutProvider and
                            // 1000 ms otherwise. For example, a result that arrives after 1050 ms
                            // is returned only in the long-provider case.
                            val timeout = if (client.provider is LongTimeoutProvider) 1100L else 1000L
                            result = (client.future as Future<*>).get(timeout, TimeUnit.MILLISECONDS) as OaidResult?
                            SystemClock.elapsedRealtime()
                        } catch (exception: Throwable) {
                            try {
                                (client.future as Future<*>).cancel(true)
                                val pending = client.result as OaidResult?
                                if (pending != null)
                                    pending.errorMsg = exception.message
                                exception.message
                            } finally {
                                SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    if (result == null)
                        // Falling back to client.result covers a failed wait as well as a result
                        // the task wrote before the exception.
                        result = client.result as OaidResult?
                    if (result != null) {
                        hashMap = HashMap()
                        // Every value is stored as a string through OaidFetcher.put, and numeric
                        // and boolean fields are converted with toString first.
                        OaidFetcher.put(hashMap, "id", result.id)
                        OaidFetcher.put(hashMap, "req_id", result.reqId)
                        OaidFetcher.put(hashMap, "is_track_limited", result.isTrackLimited.toString())
                        OaidFetcher.put(hashMap, "take_ms", result.takeMs.toString())
                        OaidFetcher.put(hashMap, "time", result.time.toString())
                        OaidFetcher.put(hashMap, "query_times", result.queryTimes.toString())
                        OaidFetcher.put(hashMap, "hw_id_version_code", result.hwIdVersionCode.toString())
                        OaidFetcher.put(hashMap, "error_msg", result.errorMsg)
                    }
                    hashMap.toString()
                }
                if (null != hashMap) {
                    OaidStore.fetchTime = System.currentTimeMillis()
                    // A missing id becomes an empty string, which the isEmpty check below treats
                    // as no OAID.
                    OaidStore.oaid = hashMap["id"] ?: ""
                }
                // Tracker is told only when an OAID is stored and a callback is set.
                // OaidStore.oaid is overwritten only when hashMap is non-null, so an earlier value
                // can satisfy this check.
                if (!TextUtils.isEmpty(OaidStore.oaid) && OaidStore.callback != null) {
                    Tracker.instance.onOaidReady()
                }
                val appContext = payload as Context
                val packageName: String = appContext.packageName
                // GET_META_DATA is needed for metaData to be filled in so the SDK version can be read.
                val applicationInfo = appContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val sdkVersion =
                    applicationInfo.metaData.getString("hume_convert.AppConvert.sdk.version")
                // The query string is joined by plain concatenation with no URL encoding. A null
                // sdkVersion is appended as the text null.
                val sb = StringBuilder()
                sb.append(RemoteConfig.baseUrl);
                sb.append("?package_name=");
                sb.append(packageName);
                sb.append("&sdk_version=");
                sb.append(sdkVersion);
                val url = URL(sb.toString())
                var httpURLConnection: HttpURLConnection? = null
                var inputStream: InputStream? = null
                val response: JSONObject = try {
                    httpURLConnection = url.openConnection() as HttpURLConnection
                    httpURLConnection.requestMethod = "GET"
                    httpURLConnection.useCaches = false
                    httpURLConnection.connectTimeout = 5000
                    httpURLConnection.readTimeout = 5000
                    httpURLConnection.setRequestProperty("Content-Type", "application/json")
                    httpURLConnection.doInput = true
                    httpURLConnection.connect()
                    inputStream = httpURLConnection.inputStream
                    // readBytes loads the whole body into memory before it is decoded as UTF-8. A
                    // non-JSON body makes the JSONObject constructor throw, which lands in the
                    // catch.
                    val bytes = inputStream!!.readBytes()
                    val charset = Charsets.UTF_8
                    val body = JSONObject(String(bytes, charset))
                    inputStream.close()
                    // The status and log id are still read once the body has been parsed.
                    httpURLConnection.responseCode
                    httpURLConnection.getHeaderField("X-Tt-Logid")
                    body
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The error object holds err_code -1 and the exception message. Because it has
                    // no inode_collect or uaid_collect key, none of the shared config fields below
                    // change.
                    val error = JSONObject()
                    error.put("err_code", "-1")
                    error.put("err_msg", e.message)
                    error
                } finally {
                    if (httpURLConnection != null)
                        // The connection is disconnected on success and on failure alike.
                        httpURLConnection.disconnect()
                    if (inputStream != null)
                        inputStream.close()
                }
                // fetchTime is recorded even when the request failed.
                RemoteConfig.fetchTime = System.currentTimeMillis()
                val inodeCollect = response.optJSONObject("inode_collect")
                if (inodeCollect != null) {
                    inodeCollect.optBoolean("enable", false)
                    inodeCollect.optLong("timeout", 200)
                }
                val uaidCollect = response.optJSONObject("uaid_collect")
                if (uaidCollect != null) {
                    // Only keys that are present overwrite fields of the shared uaidConfig. If a
                    // carrier object is absent, that carrier keeps its earlier settings.
                    val uaidConfig = RemoteConfig.uaidConfig
                    uaidConfig.enabled = uaidCollect.optBoolean("enable", false)
                    val mobile = uaidCollect.optJSONObject("mobile")
                    if (mobile != null) {
                        val mobileConfig = uaidConfig.mobile as CarrierConfig
                        mobileConfig.enabled = mobile.optBoolean("enable", false)
                        // When the key is missing, mobile and telecom default to a timeout of
                        // 3300000 and unicom defaults to 40000.
                        mobileConfig.timeout = mobile.optLong("timeout", 3300000)
                    }
                    val telecom = uaidCollect.optJSONObject("telecom")
                    if (telecom != null) {
                        val telecomConfig = uaidConfig.telecom as CarrierConfig
                        telecomConfig.enabled = telecom.optBoolean("enable", false)
                        telecomConfig.timeout = telecom.optLong("timeout", 3300000)
                    }
                    val unicom = uaidCollect.optJSONObject("unicom")
                    if (unicom != null) {
                        val unicomConfig = uaidConfig.unicom as CarrierConfig
                        unicomConfig.enabled = unicom.optBoolean("enable", false)
                        unicomConfig.timeout = unicom.optLong("timeout", 40000)
                    }
                }
                val uaidConfig = RemoteConfig.uaidConfig
                // UaidManager receives the config even when the response had no uaid_collect
                // section. The worker thread starts only if enabled ended up true.
                UaidManager.updateConfig(uaidConfig)
                if (uaidConfig.enabled) {
                    Thread(DispatchRunnable(0, payload as Context, null)).start()
                }
            }
            1 -> {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                (payload as ImageSelectorActivity).let { activity ->
                    val cursor: Cursor = activity.contentResolver.query(
                        uri,
                        null,
                        "mime_type=? or mime_type=?",
                        arrayOf("image/jpeg", "image/png"),
                        "date_modified DESC"
                    )!!
                    // The cursor lists JPEG and PNG rows, newest modified first. It is positioned
                    // at b, and moveToNext then reads at most 100 further rows.
                    cursor.moveToPosition(activity.b)
                    var i = 0
                    while (cursor.moveToNext() && i < 100) {
                        i++
                        val path = cursor.getString(cursor.getColumnIndex("_data"))
                        val file = File(path)
                        if (file.exists()) {
                            activity.c.add(path)
                        }
                    }
                    cursor.close()
                    // b grows by the number of rows read, not the number of paths kept, so the
                    // next call starts after this batch.
                    activity.b += i
                    activity.g = false
                    // A batch shorter than 100 rows means the cursor ran out, and only in that
                    // case is f set to true.
                    if (i < 100) {
                        activity.f = true
                    }
                    // The empty message with what 1 is sent only after c and the counters are
                    // updated.
                    activity.d.sendEmptyMessage(1)
                }
            }
            2 -> {
                (payload as q_2).let {
                    it.c.n(it)
                }
            }
            3 -> {
                (payload as ReferenceCleaner).let {
                    // This loop runs until the thread is interrupted: the interrupt is re-asserted
                    // on the thread and the cleaner stops.
                    while (true) {
                        try {
                            // queue.remove blocks until a reference is enqueued. References are
                            // handed to cleanup one at a time, in the order they are dequeued.
                            it.cleanup(it.queue.remove() as TrackedReference)
                        } catch (e: InterruptedException) {
                            Thread.currentThread().interrupt()
                            return
                        }
                    }
                }
            }
            4 -> {
                (payload as com.bumptech.glide.c_2).javaClass
            }
            5 -> {
                (payload as CancelScope).let {
                    // The cancel runs while holding it.lock, so it is serialised with any other
                    // block synchronised on the same object. A null target is skipped.
                    synchronized(it.lock) {
                        (it.target as Cancellable?)?.cancel()
                    }
                }
            }
            6 -> {
                (payload as SettleTracker).let {
                    // posted is cleared first so that another settle can be posted later.
                    it.posted = false
                    val behavior = it.behavior as BottomSheetBehavior<*>
                    // targetState is applied only while the sheet is still STATE_SETTLING. A sheet
                    // that has already reached a resting state, or is being dragged, keeps its
                    // state.
                    if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        behavior.state = it.targetState
                    }
                }
            }
            7 -> {
                (payload as ResetTask).let {
                    val host = it.host
                    // pending is cleared before any refresh. refresh(false) runs only when host is
                    // dirty, while update() runs in every case.
                    host.pending = false
                    if (host.dirty) {
                        host.refresh(false)
                    }
                    it.host.update()
                }
            }
            8 -> {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                (payload as ImageSelectorView).let { view ->
                    val cursor: Cursor = view.context.contentResolver.query(
                        uri,
                        null,
                        "mime_type=? or mime_type=?",
                        arrayOf("image/jpeg", "image/png"),
                        "date_modified DESC"
                    )!!
                    // This is the same paging as the activity job, but the state lives in the
                    // view's offset, paths, loading and noMore fields.
                    cursor.moveToPosition(view.offset)
                    var i = 0
                    while (cursor.moveToNext() && i < 100) {
                        i++
                        val path = cursor.getString(cursor.getColumnIndex("_data"))
                        val file = File(path)
                        if (file.exists()) {
                            view.paths.add(path)
                        }
                    }
                    cursor.close()
                    // offset moves by rows read, not paths kept. For example, 100 rows with 3
                    // missing files add 97 paths and advance offset by 100.
                    view.offset += i
                    view.loading = false
                    if (i < 100) {
                        // noMore is set only when a batch returns fewer than 100 rows.
                        view.noMore = true
                    }
                    view.handler.sendEmptyMessage(1)
                }
            }
            10 -> {
                (payload as CustomDialogCleanup).let { cleanup ->
                    var dialogXBaseRelativeLayout: DialogXBaseRelativeLayout? =
                        cleanup.impl.boxRoot as DialogXBaseRelativeLayout?
                    dialogXBaseRelativeLayout?.visibility = View.GONE
                    val impl = cleanup.impl
                    val baseDialog = impl.dialog as CustomDialog
                }
            }
            11 -> {
                (payload as FullScreenDialog).javaClass
            }
            12 -> {
                (payload as AppPrefs).let {
                    throw NullPointerException()
                }
            }
            13 -> {
                (payload as InputFocusTask).let {
                    // Nothing happens without an input view. Otherwise the view gets focus, the
                    // dialog shows the keyboard for it, and the caret moves to the end of the
                    // current text.
                    if (it.holder.inputView != null) {
                        it.holder.inputView!!.requestFocus()
                        it.holder.inputView!!.isFocusableInTouchMode = true
                        it.holder.dialog.imeShow(it.holder.inputView, true)
                        it.holder.inputView!!.setSelection(it.holder.inputView!!.text.length)
                        it.holder.dialog.javaClass
                    }
                }
            }
            14 -> {
                (payload as InputDialogHolder).let {
                    var dialogXBaseRelativeLayout: DialogXBaseRelativeLayout? = it.boxRoot
                    if (dialogXBaseRelativeLayout != null) {
                        dialogXBaseRelativeLayout.visibility = View.GONE
                    }
                    // The dialog view is removed from its parent only if it has both a view and a
                    // parent. The root box is hidden before that.
                    it.dialog.dialogView?.let { view -> (view.parent as ViewGroup?)?.removeView(view) }
                }
            }
            15 -> {
                (payload as TaskRunner).let {
                    val popMenu = (it.payload as PopMenuHolder).menu as PopMenu
                    ((it.payload as PopMenuHolder).menu as PopMenu).javaClass
                }
            }
            17 -> {
                (payload as PopNotification).javaClass
            }
            18 -> {
                (payload as TaskRunner).let {
                    it.payload as Preconditions
                    throw NullPointerException()
                }
            }
            19 -> {
                (payload as Preconditions).let {
                    throw NullPointerException()
                }
            }
            20 -> {
                ((payload as TaskRunner).payload as com.google.android.material.datepicker.PopTipImpl).let {
                    val popTip = it.h as PopTip
                }
            }
            22 -> {
                (payload as DialogViewHolder).let {
                    val action = it.dialog.pendingTip
                    // A DispatchRunnable with id 12, carrying the holder and pendingTip, is posted
                    // to the main looper, so it runs later on the UI thread.
                    android.os.Handler(android.os.Looper.getMainLooper()).post(DispatchRunnable(it, action, 12))
                }
            }
            23 -> {
                (payload as DispatchRunnable).let {
                    var dialogXBaseRelativeLayout: DialogXBaseRelativeLayout? = (it.target as DialogViewHolder).boxRoot
                    if (dialogXBaseRelativeLayout != null) {
                        dialogXBaseRelativeLayout.visibility = View.GONE
                    }
                    // The root view is held through a Reference. If the reference or its referent
                    // is null, the removal is skipped.
                    val reference: Reference<*>? = (it.target as DialogViewHolder).dialog.rootViewRef
                    (reference?.get() as View?)?.let { view -> (view.parent as ViewGroup?)?.removeView(view) }
                }
            }
            24 -> {
                (payload as RefreshTrigger).let {
                    val holder = it.task.target as DialogViewHolder
                    // A refresh only happens when tipOrdinal is zero or greater.
                    if (holder.dialog.tipOrdinal > -1) {
                        holder.refresh();
                    }
                }
            }
            25 -> {
                (payload as PictureSelectorPreviewFragment).let {
                    val picturePreviewAdapter = it.viewPager2.adapter as PicturePreviewAdapter
                    val position = it.viewPager2.currentItem
                    // If the adapter returns no holder for the current page, the scale type stays
                    // as it is.
                    val holder = picturePreviewAdapter.getCurrentHolder(position)
                    if (holder != null) {
                        var localMedia: LocalMedia? = null
                        if (position <= picturePreviewAdapter.itemCount) {
                            localMedia = picturePreviewAdapter.getItem(position) as LocalMedia
                        }
                        val width = localMedia!!.width
                        // Media with both width and height equal to 0 is shown with FIT_CENTER.
                        // Any other size uses CENTER_CROP.
                        holder.coverImageView.scaleType =
                            if (width == 0 && localMedia.height == 0) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                    }
                }
            }
            27 -> {
                (payload as PendingAction).let {
                    PendingAction.execute(it)
                    // scheduled is cleared only after execute returns, so if execute throws, the
                    // flag stays true.
                    it.scheduled = false
                }
            }
            else -> {
                (payload as ThreadTask).let {
                    // The current thread is logged under the ThreadUtils tag before the ThreadTask
                    // is cancelled.
                    Log.e("ThreadUtils", "onCancel: " + Thread.currentThread())
                    it.cancel()
                }
            }
        }
    }

}
