/*
 * Runs one job chosen by an integer code, casting payload and target to the types that code
 * expects, so a mismatched pairing throws at run time. The jobs are a carrier SIM check that
 * delivers an auth result, a POST of an encrypted JSON body, wrappers that set thread priority or
 * a strict-mode policy around a runnable, completing and notifying task listeners, a wait dialog's
 * dismiss and tip animation, attaching dialog views, toasts, and camera events and parameter
 * updates. All three fields are read-only. The instance passes itself to ChannelInitCallback,
 * TaskRunner and TipRunnable, so those get its code, payload and target.
 */
package app.task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.task2.TaskRunner
import camera.BitmapDecoder
import camera.BitmapRequest
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraException
import camera.CameraEventDispatcher
import camera.CapturedPicture
import carrier.CarrierSdk
import casting.Casts
import com.talsanix.fhfusheng.home.PhotoActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.entity.LocalMedia
import continuation.TaskContinuation
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.WhiteBalance
import dialogshow.DialogViewAttacher
import dispatch.TypedHandler
import engine.Camera2CaptureEngine
import engine.LegacyCameraEngine
import executor.PriorityThreadFactory
import com.otaliastudios.cameraview.frame.Frame
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.SdkLogger
import org.json.JSONObject
import photo.PhotoCameraListener
import photo.PhotoCaptureTask
import progress.PendingTipAction
import state.ToastState
import successcontinuation.TaskSuccessContinuation
import tasks.BaseTask
import tasks.CancelListener
import tasks.CompleteListener
import tasks.DirectExecutors
import tasks.FailureListener
import tasks.ListenerWrapper
import tasks.SuccessListener
import tasks.TaskImpl
import tasks.WrappedExecutionException
import threads.ThreadTask
import toast.ToastHelper
import waitdialog.TipPresenter
import waitdialog.TipRunnable
import waitdialog.WaitDialogCallback
import waitdialog.WaitDialogHolder

/** Runs one of several small jobs, chosen by [taskType]. */
class DispatchRunnable(
    val taskType: Int,
    val payload: Any?,
    val target: Any?
) : Runnable {

    /**
     * Takes the same three values in reverse order and sets the same fields, so both argument
     * orders build an identical runnable.
     */
    constructor(target: Any?, payload: Any?, taskType: Int) : this(taskType, payload, target)

    override fun run() {
        when (taskType) {
            TYPE_SIM_OPERATOR -> {
                val context = payload as Context
                val callback = target as TypedHandler?
                try {
                    val status = CarrierAuth.checkEnvironment(context)
                    // Only the status "41128" lets the check go on. Any other status is wrapped in
                    // an AuthResult and the branch ends.
                    if (status != "41128") {
                        if (callback != null) {
                            // The result is delivered only when a callback was passed, although
                            // deliver itself is a static call.
                            TypedHandler.deliver(AuthResult(status))
                        }
                        return
                    }
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    var simOperator: String = telephonyManager.simOperator
                    // A SIM that is not ready clears the operator, so it falls to the key "0"
                    // below.
                    if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY) {
                        simOperator = ""
                    }
                    // For example, an operator of "46001" picks key "3". Any code not listed,
                    // including the cleared empty one, picks "0".
                    val channelKey = when (simOperator) {
                        "46000", "46002", "46004", "46007", "46008" -> "1"
                        "46001", "46006", "46009" -> "3"
                        "46003", "46005", "46011" -> "2"
                        else -> "0"
                    }
                    // A key with no entry in CarrierAuth.channels makes the callback receive
                    // AuthResult("11128").
                    val channel = CarrierAuth.channels[channelKey]
                    if (channel != null) {
                        // A channel whose result code is still "-11128" first starts the carrier
                        // SDK with a ChannelInitCallback holding this runnable and the channel.
                        // Nothing is delivered here in that case.
                        if (channel.result.code == "-11128") {
                            CarrierSdk.getInstance(context).start(ChannelInitCallback(this, channel))
                            return
                        }
                        if (callback != null) {
                            TypedHandler.deliver(channel.result)
                        }
                    } else if (callback != null) {
                        TypedHandler.deliver(AuthResult("11128"))
                    }
                } catch (e: Exception) {
                    if (callback != null) {
                        // Any exception from the check, the system service or the SDK start
                        // becomes an AuthResult carrying its message, or "unknow" when the message
                        // is null.
                        TypedHandler.deliver(AuthResult(e.message ?: "unknow"))
                    }
                }
            }

            TYPE_HTTP -> {
                val body: JSONObject = payload as JSONObject
                val tag: String = target as String
                SdkLogger.d("start request cost: " + (System.currentTimeMillis() - SdkLogger.startTime) + "ms")
                var outputStream: OutputStream? = null
                var inputStream: InputStream? = null
                var connection: HttpURLConnection? = null
                try {
                    connection = URL(analytics.AnalyticsReceiver.uploadUrl)
                        .openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.useCaches = false
                    // Connecting and reading each time out after 5000 ms. The timeout exception
                    // lands in the catch below.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    connection.setRequestProperty("enable-encrypt", "1")
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.doOutput = true
                    connection.doInput = true
                    connection.connect()

                    outputStream = connection.outputStream
                    // The body sent is the encrypted form of the JSON and tag, written as UTF-8
                    // bytes.
                    outputStream.write(com.bumptech.glide.Helpers.encryptRequest(body, tag).toString().toByteArray(Charsets.UTF_8))
                    outputStream.close()

                    inputStream = connection.inputStream
                    // The reply is parsed but not used.
                    JSONObject(String(inputStream.readBytes(), Charsets.UTF_8))
                    // A reply that is not valid JSON throws here, so the status line below is only
                    // logged after a parseable reply.
                    inputStream.close()

                    SdkLogger.d("post: response: " + connection.responseCode + "\t" + connection.getHeaderField("X-Tt-Logid"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    SdkLogger.d("request error" + e.message)
                    val errorObject = JSONObject()
                    errorObject.put("err_code", "-1")
                    errorObject.put("err_msg", e.message)
                } finally {
                    // The connection is always disconnected and both streams closed, whether the
                    // request succeeded or threw.
                    connection?.disconnect()
                    outputStream?.close()
                    inputStream?.close()
                }
            }

            TYPE_FUTURE_POST_RUN -> {
                // This sets the priority of the calling thread itself, so it stays at background
                // level for any later work on that thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (payload as Runnable).run()
            }

            TYPE_GLIDE_EXECUTOR -> {
                val threadFactory: PriorityThreadFactory = target as PriorityThreadFactory
                if (threadFactory.preventNetworkOperations) {
                    // With this policy, any network access on this thread kills the process
                    // instead of only being logged.
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (payload as Runnable).run()
                } catch (t: Throwable) {
                    // Throwables from the runnable are handled by strategy kind. Kind 22 swallows
                    // them, kind 23 logs them when the ERROR level is loggable, and any other kind
                    // rethrows them wrapped in a RuntimeException.
                    when ((threadFactory.uncaughtThrowableStrategy as TypedHandler).kind) {
                        22 -> {
                        }

                        23 -> if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                        }

                        else -> throw RuntimeException("Request threw uncaught throwable", t)
                    }
                }
            }

            TYPE_TASK_WHEN_COMPLETE -> {
                val listenerWrapper: ListenerWrapper = target as ListenerWrapper
                val task: BaseTask
                // The continuation runs on the payload task. A failure is recorded on the
                // secondary TaskImpl, and the branch returns before any listener is attached.
                try {
                    task = payload as BaseTask
                    (listenerWrapper.primary as TaskContinuation).then(task)
                } catch (e: WrappedExecutionException) {
                    val cause = e.cause
                    // A WrappedExecutionException is unwrapped to its cause when that cause is an
                    // Exception. Otherwise the wrapper itself is recorded.
                    if (cause is Exception) {
                        (listenerWrapper.secondary as TaskImpl).setException(cause)
                    } else {
                        (listenerWrapper.secondary as TaskImpl).setException(e)
                    }
                    return
                } catch (e: Exception) {
                    (listenerWrapper.secondary as TaskImpl).setException(e)
                    return
                }
                val executor = DirectExecutors.direct
                // The wrapper is attached three times on the direct executor: as a general
                // listener, as a failure listener and as a cancel listener. flushIfComplete is
                // called after each queue add.
                task.addListener(executor, listenerWrapper)
                val taskImpl = task as TaskImpl
                taskImpl.listenerQueue.add(
                    ListenerWrapper(
                        executor,
                        listenerWrapper as FailureListener
                    )
                )
                taskImpl.flushIfComplete()
                taskImpl.listenerQueue.add(
                    ListenerWrapper(
                        executor,
                        listenerWrapper as CancelListener
                    )
                )
                taskImpl.flushIfComplete()
            }

            TYPE_TASK_DELIVER_RESULT -> {
                val listenerWrapper = target as ListenerWrapper
                synchronized(listenerWrapper.primary) {
                    // The null check and the call both run under the lock on primary, so code that
                    // changes secondary under the same lock cannot do so between them.
                    if (listenerWrapper.secondary != null) {
                        (listenerWrapper.secondary as CompleteListener).onComplete(payload as BaseTask)
                    }
                }
            }

            TYPE_TASK_DELIVER_EXCEPTION -> {
                val listenerWrapper = target as ListenerWrapper
                synchronized(listenerWrapper.primary) {
                    if (listenerWrapper.secondary != null) {
                        val listener = listenerWrapper.secondary as FailureListener
                        // A task with no exception value throws NullPointerException here, inside
                        // the lock, and the listener is not called.
                        val exception = (payload as BaseTask).exceptionValue()
                            ?: throw NullPointerException("null reference")
                        listener.onFailure(exception)
                    }
                }
            }

            TYPE_TASK_DELIVER_SUCCESS -> {
                val listenerWrapper = target as ListenerWrapper
                synchronized(listenerWrapper.primary) {
                    if (listenerWrapper.secondary != null) {
                        (listenerWrapper.secondary as SuccessListener).onSuccess((payload as BaseTask).resultValue())
                    }
                }
            }

            TYPE_TASK_FROM_SUCCESSFUL -> {
                val listenerSuccessfulTaskWrapper: ListenerWrapper = target as ListenerWrapper
                val task: TaskImpl
                try {
                    // The continuation gets the payload task's result and returns a new TaskImpl.
                    // Listeners are then attached to that new task, not to the payload.
                    task = (listenerSuccessfulTaskWrapper.primary as TaskSuccessContinuation).then(
                        (payload as BaseTask).resultValue()
                    )
                } catch (e: WrappedExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        listenerSuccessfulTaskWrapper.fail(cause)
                    } else {
                        listenerSuccessfulTaskWrapper.fail(e)
                    }
                    return
                } catch (e: CancellationException) {
                    listenerSuccessfulTaskWrapper.cancel()
                    return
                } catch (e: Exception) {
                    listenerSuccessfulTaskWrapper.fail(e)
                    return
                }
                val executor = DirectExecutors.direct
                task.addListener(executor, listenerSuccessfulTaskWrapper)
                task.listenerQueue.add(
                    ListenerWrapper(
                        executor,
                        listenerSuccessfulTaskWrapper as FailureListener
                    )
                )
                task.flushIfComplete()
                task.listenerQueue.add(
                    ListenerWrapper(
                        executor,
                        listenerSuccessfulTaskWrapper as CancelListener
                    )
                )
                task.flushIfComplete()
            }

            TYPE_TASK_CALLABLE -> {
                val voidResult = payload as TaskImpl
                try {
                    // The callable's return value, null included, becomes the task result.
                    voidResult.setResult((target as Callable<*>).call())
                } catch (e: Exception) {
                    voidResult.setException(e)
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in a
                    // RuntimeException, so setException always receives an Exception.
                    voidResult.setException(RuntimeException(e))
                }
            }

            TYPE_DISMISS_INVOKE -> {
                val applyView = payload as View?
                if (applyView != null) {
                    // A disabled view no longer takes clicks while the dialog closes.
                    applyView.isEnabled = false
                }
                val holder: WaitDialogHolder = target as WaitDialogHolder
                val dialog = holder.dialog
                // The exit callback is created lazily with kind 6 and kept on the dialog, so later
                // dismissals reuse the same instance.
                if (dialog.exitCallback == null) {
                    dialog.exitCallback = WaitDialogCallback(6, holder)
                }
                dialog.exitCallback.onDismiss(dialog)
                // A TaskRunner of kind 23 holding this runnable is posted on the main thread once
                // the exit animation's duration has passed.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(TaskRunner(23, this), holder.exitAnimDuration(null))
            }

            TYPE_SHOW_TIP -> {
                val holder: WaitDialogHolder = target as WaitDialogHolder
                val tipType = payload as WaitDialog.TYPE
                // The ordinal is stored before the progress-view check, so it is kept even when
                // there is no progress view and the branch ends early.
                holder.dialog.tipOrdinal = tipType.ordinal
                val progressView = holder.progressView ?: return
                when (tipType.ordinal) {
                    // Ordinal 0 stops both animators, zeroes angles, progress and status, restarts
                    // the view, and returns without calling finishShow.
                    0 -> {
                        progressView.tipRunning = false
                        progressView.tipProgress = 0
                        progressView.startAngle = 0
                        progressView.sweepAngle = 0
                        progressView.status = 0
                        progressView.rotateAnimator?.cancel()
                        progressView.followAnimator?.cancel()
                        progressView.animating = false
                        progressView.restart()
                        return
                    }

                    1 -> {
                        // While status is 4, the view is jumped to full progress and the next step
                        // is queued instead of animating. For example, ordinal 1 queues
                        // PendingTipAction(progressView, 2).
                        if (progressView.status == 4) {
                            progressView.setProgress(1.0f)
                            progressView.pendingAction = PendingTipAction(progressView, 2)
                        } else {
                            // Otherwise the tip animation for this ordinal plays, and each ordinal
                            // uses its own interpolator.
                            progressView.playTipAnim(1, AccelerateDecelerateInterpolator())
                        }
                    }

                    2 -> {
                        if (progressView.status == 4) {
                            progressView.setProgress(1.0f)
                            progressView.pendingAction = PendingTipAction(progressView, 3)
                        } else {
                            progressView.playTipAnim(2, AccelerateInterpolator(2f))
                        }
                    }

                    3 -> {
                        if (progressView.status == 4) {
                            progressView.setProgress(1.0f)
                            progressView.pendingAction = PendingTipAction(progressView, 4)
                        } else {
                            progressView.playTipAnim(3, DecelerateInterpolator(2f))
                        }
                    }
                }
                // Ordinals above 3 skip the switch above and come straight to this check.
                val tipView = holder.tipView
                if (tipView != null && tipView.visibility == View.VISIBLE) {
                    // When the tip view is visible, the follow-up is set as a TipRunnable of kind
                    // 0 to run after the tip animation, instead of calling finishShow now.
                    progressView.onTipAnimFinished = TipRunnable(this, 0)
                } else {
                    finishShow(holder)
                }
            }

            TYPE_AFTER_SHOW_TASKS -> {
                val attacher = target as DialogViewAttacher?
                if (attacher!!.dialogView.parent === attacher.owner.rootLayout()) {
                    Log.e("DialogX", (attacher.dialogView.tag as BaseDialog).dialogKey() + "已处于显示状态，请勿重复执行 show() 指令。")
                    return
                }
                // The view is removed from any other parent first, because a ViewGroup throws when
                // adding a child that already has one.
                if (attacher.dialogView.parent != null) {
                    (attacher.dialogView.parent as ViewGroup).removeView(attacher.dialogView)
                }
                (payload as FrameLayout).addView(attacher.dialogView)
            }

            TYPE_LOAD_ASSET -> {
                val width = (payload as IntArray)[0]
                val height = payload[1]
            }

            TYPE_THREAD_FAIL -> {
                val threadTask = target as ThreadTask
                // The failure is logged before finish, so it is logged even if finish throws.
                Log.e("ThreadUtils", "onFail: ", payload as Throwable)
                threadTask.finish()
            }

            TYPE_SHOW_TOAST -> {
                ToastHelper.getInstance()
                // The toast uses the application context, so it does not hold a reference to the
                // caller's context.
                val applicationContext = (payload as Context).applicationContext
                val text = target as String?
                Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
                // The text is recorded only after show() returns.
                ToastState.lastMessage = text
            }

            TYPE_TAKEN_PHOTO -> {
                val photoActivity = (target as BitmapRequest).callback.b as PhotoActivity
                val bitmap = payload as Bitmap?
                photoActivity.binding.resultLayout.visibility = View.VISIBLE
                // The analyze path shows a wait dialog and starts PhotoCaptureTask in the
                // activity's lifecycle scope with an empty reference, so the coroutine is
                // cancelled when that lifecycle is destroyed.
                if (photoActivity.shouldAnalyze) {
                    WaitDialog.show("拍摄中...")
                    photoActivity.binding.previewImage.setImageBitmap(bitmap)
                    val captured = Ref.ObjectRef<Any?>()
                    photoActivity.lifecycleScope.launch(block = PhotoCaptureTask(captured, photoActivity, null))
                } else {
                    photoActivity.binding.previewImage.setImageBitmap(bitmap)
                    // The save path needs a non-null bitmap, and the !! throws on null.
                    photoActivity.savePicture(bitmap!!)
                }
            }

            TYPE_DISPATCH_FRAME -> {
                val dispatcher = target as CameraEventDispatcher
                val frame = payload as Frame
                dispatcher.logger.v("dispatchFrame: executing. Passing", frame.time, "to processors.")
                for (processor in dispatcher.cameraView.frameProcessors) {
                    Casts.ensureType(processor)
                    // Always fails: the processor call throws.
                    try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        dispatcher.logger.w("Frame processor crashed:", e)
                    }
                }
                // Each processor's exception is caught inside the loop, so the frame is released
                // exactly once after all processors.
                frame.release()
            }

            TYPE_CAMERA_ERROR -> {
                @Suppress("UNCHECKED_CAST")
                val callbacks = (target as CameraEventDispatcher).cameraView.listeners as CopyOnWriteArrayList<PhotoCameraListener>
                // A CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during a callback do not disturb this loop.
                for (cb in callbacks) {
                    cb.onCameraError(payload as CameraException)
                }
            }

            TYPE_CAMERA_OPENED -> {
                @Suppress("UNCHECKED_CAST")
                val callbacks = (target as CameraEventDispatcher).cameraView.listeners as CopyOnWriteArrayList<PhotoCameraListener>
                for (cb in callbacks) {
                    cb.onCameraOpened(payload as CameraOptions)
                }
            }

            TYPE_BITMAP_PICTURE_RESULT -> {
                val result = payload as CapturedPicture
                val snapshot = result.snapshot
                val rotation = result.rotation
                val data = result.data
                val format = result.format
                @Suppress("UNCHECKED_CAST")
                val callbacks = (target as CameraEventDispatcher).cameraView.listeners as CopyOnWriteArrayList<PhotoCameraListener>
                for (cb in callbacks) {
                    val activity = cb.activity
                    val now = System.currentTimeMillis()
                    // A start time of 0 is backdated by 300 ms. For example, a time of 10,000 ms
                    // gives 9,700.
                    if (activity.captureStartTime == 0L) {
                        activity.captureStartTime = now - 300
                    }
                    try {
                        val onDecoded = androidx.constraintlayout.core.state.ScreenCallback(10, activity)
                        // JPEG always decodes. DNG decodes only on API level N or higher. Any
                        // other format, or DNG below N, throws the exception caught below.
                        if (format == PictureFormat.JPEG) {
                            BitmapDecoder.decode(
                                data, BitmapFactory.Options(), rotation, onDecoded
                            )
                        } else if (format == PictureFormat.DNG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            BitmapDecoder.decode(
                                data, BitmapFactory.Options(), rotation, onDecoded
                            )
                        } else {
                            throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: $format")
                        }
                    } catch (e: UnsupportedOperationException) {
                        // An unsupported format shows a long toast, hides the result layout and
                        // resets the capture timestamp.
                        Toast.makeText(
                            activity,
                            "未知错误，请重试$format", Toast.LENGTH_LONG
                        ).show()
                        activity.binding.resultLayout.visibility = View.GONE
                        activity.captureTimestamp = 0
                    }
                    // The start time is reset to 0 after each listener, whether decoding succeeded
                    // or failed.
                    activity.captureStartTime = 0
                }
            }

            TYPE_UNIMPLEMENTED -> {
                Casts.ensureType(payload)
                // Always fails: the call has no implementation left.
                throw NullPointerException()
            }

            TYPE_FLASH_PARAMS -> {
                val engine = target as LegacyCameraEngine
                val parameters = engine.camera.parameters
                // The camera gets the edited parameters back only when applyFlash returns true.
                if (engine.applyFlash(parameters, payload as Flash?)) {
                    engine.camera.parameters = parameters
                }
            }

            TYPE_APPLY_PARAMS -> {
                val engine = target as LegacyCameraEngine
                val parameters = engine.camera.parameters
                // Unlike the flash, white-balance and HDR branches, this branch always writes the
                // parameters back.
                engine.applyParameters(parameters)
                engine.camera.parameters = parameters
            }

            TYPE_WHITE_BALANCE_REQUEST_PARAMS -> {
                val engine = target as LegacyCameraEngine
                val parameters = engine.camera.parameters
                // The parameters are written back only when applyWhiteBalance returns true.
                if (engine.applyWhiteBalance(parameters, payload as WhiteBalance?)) {
                    engine.camera.parameters = parameters
                }
            }

            TYPE_HDR_REQUEST_PARAMS -> {
                val engine = target as LegacyCameraEngine
                val parameters = engine.camera.parameters
                // The parameters are written back only when applyHdr returns true.
                if (engine.applyHdr(parameters, payload as Hdr?)) {
                    engine.camera.parameters = parameters
                }
            }

            else -> {
                // Any code without its own branch lands here, so its target must be a
                // Camera2CaptureEngine.
                val camera = target as Camera2CaptureEngine
                val params = camera.repeatingBuilder
                val location = camera.location
                // With no location, the builder keeps whatever GPS value it already held before
                // the repeating request is applied.
                if (location != null) {
                    params.set(CaptureRequest.JPEG_GPS_LOCATION, location)
                }
                camera.applyRepeatingRequest()
            }
        }
    }

    /**
     * The tip is shown first. Then, only when tipDuration is above 0, a TipRunnable of kind 1 is
     * posted on the main thread after that many milliseconds, while zero or less posts nothing.
     */
    private fun finishShow(baseDialog: WaitDialogHolder) {
        baseDialog.dialog.javaClass
        TipPresenter().show()
        baseDialog.showTip()
        val duration = baseDialog.dialog.tipDuration
        if (duration > 0) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                TipRunnable(this, 1),
                duration
            )
        }
    }

    /**
     * Codes 10 and 14 are not defined. TYPE_SELECTED_PHOTOS has no branch in run, so it reaches
     * the final Camera2 branch.
     */
    companion object {
        const val TYPE_SIM_OPERATOR: Int = 0
        const val TYPE_HTTP: Int = 1
        const val TYPE_FUTURE_POST_RUN: Int = 2
        const val TYPE_GLIDE_EXECUTOR: Int = 3
        const val TYPE_TASK_WHEN_COMPLETE: Int = 4
        const val TYPE_TASK_DELIVER_RESULT: Int = 5
        const val TYPE_TASK_DELIVER_EXCEPTION: Int = 6
        const val TYPE_TASK_DELIVER_SUCCESS: Int = 7
        const val TYPE_TASK_FROM_SUCCESSFUL: Int = 8
        const val TYPE_TASK_CALLABLE: Int = 9
        const val TYPE_DISMISS_INVOKE: Int = 11
        const val TYPE_SHOW_TIP: Int = 12
        const val TYPE_AFTER_SHOW_TASKS: Int = 13
        const val TYPE_SELECTED_PHOTOS: Int = 15
        const val TYPE_LOAD_ASSET: Int = 16
        const val TYPE_THREAD_FAIL: Int = 17
        const val TYPE_SHOW_TOAST: Int = 18
        const val TYPE_TAKEN_PHOTO: Int = 19
        const val TYPE_DISPATCH_FRAME: Int = 20
        const val TYPE_CAMERA_ERROR: Int = 21
        const val TYPE_CAMERA_OPENED: Int = 22
        const val TYPE_BITMAP_PICTURE_RESULT: Int = 23
        const val TYPE_UNIMPLEMENTED: Int = 24
        const val TYPE_FLASH_PARAMS: Int = 25
        const val TYPE_APPLY_PARAMS: Int = 26
        const val TYPE_WHITE_BALANCE_REQUEST_PARAMS: Int = 27
        const val TYPE_HDR_REQUEST_PARAMS: Int = 28
    }
}
