package com.bumptech.glide

import F.KeyframesParser
import F.ScaleXYParser

import N3.D_2
import N3.O_2

import P3.u_2

import android.app.Activity
import android.app.Application
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Network
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputLayout
import com.talsanix.fhfusheng.home.data.HomePhototData
import com.talsanix.fhfusheng.ty.view.HandWriteEditView
import com.velvivel.ctl.app.BaseActivity
import com.velvivel.ctl.common.data.ReportInfo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Date

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

/**
 * Base decoder in which each indexed read ignores the descriptor and index and forwards to the
 * matching single-value read. Types this class does not override go to X, which always throws.
 * Its companion holds the app's helpers (bitmaps, system bars, the event report, templates).
 */
abstract class Helpers : SameSourceDecoder, M3.c_2, M3.a_2 {
    /**
     * Entering a structure returns this same instance, so nested values come from the same source.
     * The matching end call does nothing.
     */
    override fun a(descriptor: L3.f_2): M3.a_2 {
        return this
    }

    override fun b(descriptor: L3.f_2) {
    }


    /**
     * A subclass that overrides this to false makes o() return null unless the deserializer's
     * descriptor reports true.
     */
    override fun g(): Boolean = true
    /**
     * Indexed reads ignore descriptor and index, so elements must arrive in exactly the order they
     * are read.
     */
    override fun v(descriptor: L3.f_2, index: Int): Char {
        return i()
    }

    override fun m(descriptor: L3.f_2, index: Int): Short {
        return w()
    }

    override fun z(descriptor: L3.f_2, index: Int): Long {
        return c()
    }
    override fun s(descriptor: L3.f_2, index: Int): Byte {
        return r()
    }

    override fun n(descriptor: L3.f_2, index: Int): Float {
        return y()
    }

    override fun k(descriptor: L3.f_2, index: Int): Double {
        return B()
    }

    override fun t(descriptor: L3.f_2, index: Int): Boolean {
        return f()
    }

    override fun h(descriptor: L3.f_2, index: Int): Int {
        return q()
    }

    /**
     * The element decoder comes from j on the element's descriptor, and j returns this instance
     * here.
     */
    override fun d(descriptor: L3.f_2, index: Int): M3.c_2 {
        return j(descriptor.i(index))
    }

    /**
     * g() returns true here, so the value is always decoded unless a subclass overrides g().
     */
    override fun <T> o(descriptor: O_2, deserializer: K3.b_2<T?>, previousValue: T?): T? {
        return if (deserializer.e().g() || g()) u(deserializer) else null
    }

    /**
     * Also ends in X unless a subclass overrides x.
     */
    override fun e(descriptor: O_2): String = x()


    override fun <T> l(
        descriptor: L3.f_2, index: Int, deserializer: K3.b_2<T>, previousValue: T?
    ): T {
        // previousValue is ignored, so the value is always decoded afresh.
        return u(deserializer)
    }

    override fun <T> u(deserializer: K3.b_2<T>): T {
        // The deserializer reads back through this decoder, so nested values come from the same
        // source.
        return deserializer.d(this)
    }

    abstract fun S(tag: String, set: MutableList<Any?>): MutableList<Any?>

    /**
     * These five reads always throw through X; a subclass must override each type it supports.
     */
    override fun f(): Boolean = X()
    override fun y(): Float = X()
    override fun B(): Double = X()
    override fun x(): String = X()
    override fun i(): Char = X()
    /**
     * Returning this keeps nested structures reading from the same source.
     */
    override fun j(descriptor: L3.f_2): M3.c_2 = this

    /**
     * Every subclass must supply the Long, Int, Byte and Short reads.
     */
    abstract override fun c(): Long
    abstract override fun q(): Int
    abstract override fun r(): Byte
    abstract override fun w(): Short

    /**
     * Always throws SerializationException naming the runtime class of this decoder.
     */
    open fun X(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    companion object {
        @JvmField
        var a: Boolean = false

        // Shows floatingView in a separate window attached to the activity, inside a FrameLayout
        // it fills.
        @JvmStatic
        fun showFloatingView(activity: Activity, floatingView: View, canMove: Boolean) {
            // 创建一个 FrameLayout 来包裹浮动视图
            val frameLayout = FrameLayout(activity)

            // 将浮动视图添加到 FrameLayout 中
            if (floatingView.parent != null) {
                (floatingView.parent as ViewGroup).removeView(floatingView)
            }
            // A view still attached to another parent would make addView throw, hence the removal
            // just above.
            frameLayout.addView(
                floatingView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            // The activity's window manager fills in the activity's window token for the new
            // window.
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // Width and height stay at the WindowManager.LayoutParams default, MATCH_PARENT.
            val layoutParams = WindowManager.LayoutParams()

            // 设置布局参数
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            // TRANSPARENT lets areas the view does not draw show what lies beneath.
            layoutParams.format = PixelFormat.TRANSPARENT
            // TYPE_APPLICATION_ATTACHED_DIALOG ties the window to the activity's window token.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            // These flags let the window lay out over the whole screen, under the system bars,
            // with the status bar hidden.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            // ADJUST_RESIZE shrinks the window when the keyboard appears, so inputs inside it stay
            // visible.
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

            // When canMove is false, touches go to OverlayTouchListener kind 3 bound to activity;
            // when true, floatingView's own listener stays.
            if (!canMove) {
                // 监听浮动视图的触摸事件
                floatingView.setOnTouchListener(y0.OverlayTouchListener(3, activity))
            }

            // This call is made only on API 28 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                B1.DisplayCutout.allowShortEdges(layoutParams)
            }

            // 将 FrameLayout 添加到 WindowManager
            windowManager.addView(frameLayout, layoutParams)
        }

        // Any throwable raised while creating or starting the call goes to completion as a failure
        // through Z, which then rethrows it.
        @JvmStatic
        fun startCancellable(
            block: Function2<*, *, *>, receiver: D3.ReceiverContinuation, completion: D3.ReceiverContinuation
        ) {
            // A failing cast of block is caught here too and reported through completion like any
            // failure to start.
            try {
                (block as suspend Any?.() -> Any?).startCoroutine(receiver, completion)
                return
            } catch (e: Throwable) {
                // Z also rethrows after resuming completion, so the caller unwinds as well.
                Z(completion, e)
            }
        }

        // The output is shortened by k0(-1) to its last 60 chars once it reaches 200.
        @JvmStatic
        fun C(value: Number, output: String): P3.m_2 {
            return P3.m_2(
                "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${output.k0(-1)}"
            )
        }

        // Reads a system property through reflection, since android.os.SystemProperties is not in
        // the public SDK. Any failure or a null result gives "".
        @JvmStatic
        fun systemProperty(property: String, default: String): String {
            return try {
                // default is passed to get, so an unset property yields default rather than the
                // empty string.
                val clazz = Class.forName("android.os.SystemProperties")
                clazz.getMethod("get", String::class.java, String::class.java)
                    .invoke(clazz, property, default) as String? ?: ""
            } catch (e: Exception) {
                e.toString()
                ""
            }
        }

        @JvmStatic
        fun D(keyDescriptor: L3.f_2): P3.m_2 {
            return P3.m_2(
                "Value of type '${keyDescriptor.b()}' can't be used in JSON as a key in the map. It should have either primitive or enum kind, " + "but its kind is '${keyDescriptor.c()}'.\n" + "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        // Returns default when the property is unset or a SecurityException blocks reading it. A
        // non-numeric value or a value outside min..max throws IllegalStateException; with min 1
        // and max 10, "0" throws.
        @JvmStatic
        fun D0(default: Long, min: Long, max: Long, propertyName: String): Long {
            // Only a SecurityException counts as unset; any other failure propagates.
            val v = try { System.getProperty(propertyName) } catch (e: SecurityException) { null }
            v?.let {
                val l = it.toLongOrNull() ?: error("System property '$propertyName' has unrecognized value '$v'")
                // Both bounds are inclusive, so min and max themselves pass.
                check(l in min..max) {
                    "System property '$propertyName' should be in range $min..$max, but is '$l'"
                }
                return l
            }
            return default
        }

        // A negative token means no offset is known, so the message is used unchanged.
        @JvmStatic
        fun E(token: Int, message: String): P3.j_2 =
            P3.j_2(if (token >= 0) "Unexpected JSON token at offset $token: $message" else message)

        // The result lies in min..maxIncl and default is an Int, so toInt never truncates.
        @JvmStatic
        fun E0(
            propertyName: String,
            default: Int,
            min: Int = 1,
            maxIncl: Int = Int.MAX_VALUE
        ): Int = D0(default.toLong(), min.toLong(), maxIncl.toLong(), propertyName).toInt()


        // position drives both the offset named in the message and the excerpt of input around it.
        @JvmStatic
        fun F(message: String, input: String, position: Int): P3.j_2 =
            E(position, "$message\nJSON input: ${input.k0(position)}")

        // Declared Nothing, so it never returns normally.
        @JvmStatic
        fun P3.w_2.F0(value: Number): Nothing = P3.w_2.n(
            this,
            "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
            0,
            "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
            2
        )

        @JvmStatic
        fun G(): N3.c_2 = N3.c_2()


        // Maps token codes to text for error messages. Codes not listed, such as 0 and 3, read as
        // "valid token".
        @JvmStatic
        fun G0(token: Byte): String = when (token.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            // 127 is listed apart from the fallback, so it reads as invalid rather than valid.
            127 -> "invalid token"
            else -> "valid token"
        }

        @JvmStatic
        fun H(): D_2 = D_2()

        // Runs only when N2.AppSwitches.hideFromRecents is true. Any failure to hide the main
        // activity from recents is ignored.
        @JvmStatic
        fun hideFromRecents() {
            // The application lookup sits inside the try, so its failure is also swallowed.
            if (N2.AppSwitches.hideFromRecents) try {
                excludeFromRecents(
                    Z0.DeviceInfo.application(), N2.EntryScreens.mainClass.name
                )
            } catch (ele: Throwable) {
            }
        }

        // Locates the APK Signing Block by finding the ZIP End of Central Directory record,
        // reading the central directory offset from it, and checking that the block ends right
        // before that offset. Throws IOException when no EOCD is found and f.b_2 when the signing
        // block is absent or malformed.
        @JvmStatic
        @Throws(f.b_2::class, IOException::class)
        fun I(fileChannel: FileChannel): f.a_2 {
            val fileSize = fileChannel.size()
            // 22 bytes is the fixed part of an EOCD record, the least a ZIP with no comment can
            // end in.
            if (fileSize < 22L) {
                throw IOException("APK too small for ZIP End of Central Directory (EOCD) record")
            }

            // 从文件末尾向前查找 EOCD 记录，注释长度最多 65535 字节
            val maxEocdStart = fileSize - 22L
            // The search never runs past the file start; a 100-byte file is checked at no more
            // than 79 positions.
            val maxCommentLength = Math.min(maxEocdStart, 65535L)
            var commentLength = 0
            while (true) {
                // commentLength grows by one per step, so the search walks back one byte at a time
                // from size - 22.
                if (commentLength.toLong() > maxCommentLength) {
                    throw IOException("ZIP End of Central Directory (EOCD) record not found")
                }
                val eocdStart = maxEocdStart - commentLength
                // A fresh 4-byte buffer each step, filled from the position just set.
                val magicBuffer = ByteBuffer.allocate(4)
                fileChannel.position(eocdStart)
                fileChannel.read(magicBuffer)
                magicBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The first four bytes must equal the EOCD signature value, read little-endian as
                // every ZIP field is.
                if (magicBuffer.getInt(0) == 101010256) {
                    val commentLengthBuffer = ByteBuffer.allocate(2)
                    // The comment length is the 16-bit field at offset 20 of the EOCD record.
                    fileChannel.position(eocdStart + 20L)
                    fileChannel.read(commentLengthBuffer)
                    commentLengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val actualCommentLength = commentLengthBuffer.getShort(0)
                    // A signature hit is accepted only if its declared comment length equals the
                    // bytes that actually follow the record, so signature-like bytes inside a
                    // comment are skipped.
                    if (actualCommentLength.toInt() == commentLength) {
                        val bufferForCentralDir = ByteBuffer.allocate(4)
                        bufferForCentralDir.order(ByteOrder.LITTLE_ENDIAN)
                        // size - commentLength - 6 is offset 16 of the EOCD, the central directory
                        // offset field (22 - 16 = 6). For a 1000-byte file with no comment the
                        // EOCD sits at 978 and the field is read at 994.
                        fileChannel.position(fileChannel.size() - actualCommentLength - 6L)
                        fileChannel.read(bufferForCentralDir)
                        var centralDirOffset: Long = bufferForCentralDir.getInt(0).toLong()
                        if (centralDirOffset < 0L) {
                            fileChannel.read(bufferForCentralDir)
                            val longValue = ByteArray(8)
                            // 大小端转换
                            for (index in 4 until 8) {
                                longValue[index] = bufferForCentralDir.get(7 - index)
                            }
                            // 获取中央目录的偏移量
                            centralDirOffset = ByteBuffer.wrap(longValue).long
                        }
                        // The smallest possible block is 32 bytes: the 8-byte leading size plus
                        // the 24-byte footer.
                        if (centralDirOffset < 32L) {
                            throw f.b_2("APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset")
                        }
                        // FORMAT:
                        // OFFSET       DATA TYPE  DESCRIPTION
                        // * @+0  bytes uint64:    size in bytes (excluding this field)
                        // * @+8  bytes payload
                        // * @-24 bytes uint64:    size in bytes (same as the one above)
                        // * @-16 bytes uint128:   magic
                        fileChannel.position(centralDirOffset - 24L)
                        // Read the footer section of the block:
                        // * uint64:   size of block
                        // * 16 bytes: magic
                        val footer2 = ByteBuffer.allocate(24)
                        // The 24-byte footer sits directly before the central directory: the block
                        // size at 0, then the 16-byte magic at 8..23.
                        fileChannel.read(footer2)
                        // All fields of the ZIP and the signing block are little-endian, so the
                        // order is set before any get.
                        footer2.order(ByteOrder.LITTLE_ENDIAN)
                        // The 16-byte magic is compared as two little-endian longs.
                        if (footer2.getLong(8) != 2334950737559900225L ||
                            footer2.getLong(16) != 3617552046287187010L
                        ) {
                            throw f.b_2("No APK Signing Block before ZIP Central Directory")
                        }
                        // The footer size is read and range-checked before anything is allocated
                        // from it.
                        val apkSigningBlockSize1 =
                            footer2.getLong(0)
                        // The size must cover at least the footer and be at most 2147483639, so
                        // that 8 + size still fits an Int for the allocation below (2147483639 + 8
                        // = Int.MAX_VALUE).
                        if (apkSigningBlockSize1 < footer2.capacity() || apkSigningBlockSize1 > 2147483639L) {
                            throw f.b_2("APK Signing Block size out of range: $apkSigningBlockSize1")
                        }
                        // Fits an Int after the range check; a size of 4096 gives a totalSize of
                        // 4104.
                        val totalSize = (8L + apkSigningBlockSize1).toInt()
                        // The stored size excludes its own 8-byte leading field, so the block
                        // starts size + 8 bytes before the central directory.
                        val apkSigningBlockOffset2 = centralDirOffset - totalSize
                        // A negative start means the block claims more bytes than lie before the
                        // central directory.
                        if (apkSigningBlockOffset2 < 0L) {
                            throw f.b_2("APK Signing Block offset out of range: $apkSigningBlockOffset2")
                        }

                        fileChannel.position(apkSigningBlockOffset2)
                        // The whole block, its leading size field included, is read into one heap
                        // buffer.
                        val apkSigningBlock = ByteBuffer.allocate(totalSize)
                        fileChannel.read(apkSigningBlock)
                        apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN)
                        val apkSigningBlockSize2 =
                            apkSigningBlock.getLong(0)
                        // The leading size field must equal the footer size, or the block is
                        // rejected.
                        if (apkSigningBlockSize2 != apkSigningBlockSize1) {
                            throw f.b_2("APK Signing Block sizes in header and footer do not match: " + apkSigningBlockSize2 + " vs " + apkSigningBlockSize1)
                        }
                        // The returned buffer is little-endian and is paired with the block's file
                        // offset.
                        return f.a_2(apkSigningBlock, apkSigningBlockOffset2)
                    }
                }
                commentLength++
            }
        }

        // Scales x and y separately, so the aspect ratio changes unless the two ratios match.
        // 200x100 with max 100x100 gives scales 0.5 and 1.0, so 100x100.
        @JvmStatic
        fun I0(
            bitmap: Bitmap,
            maxWidth: Int,
            maxHeight: Int
        ): Bitmap {
            // 获取原始图像的宽高
            val width = bitmap.width
            val height = bitmap.height

            // 计算缩放比例
            val scaleWidth = maxWidth.toFloat() / width
            val scaleHeight = maxHeight.toFloat() / height

            // 创建缩放矩阵
            val matrix = Matrix()
            // Scaling up happens too: a 50x50 bitmap with max 100x100 comes out 100x100.
            matrix.postScale(scaleWidth, scaleHeight)

            // 创建缩放后的图像
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }

        // Splits an APK Signing Block into ID to value buffers, in file order. The input must be
        // little-endian, else IllegalArgumentException.
        @JvmStatic
        @Throws(f.b_2::class)
        fun J(apkSigningBlock: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
            if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
            // 截取签名块中头部 8 字节与尾部 24 字节之间的条目数据
            val end = apkSigningBlock.capacity() - 24
            // Entries lie between the 8-byte leading size and the 24-byte footer, so a capacity
            // under 32 is rejected.
            if (end < 8) {
                throw IllegalArgumentException("end < start: $end < 8")
            }
            val size = apkSigningBlock.capacity()
            if (end > apkSigningBlock.capacity()) {
                throw IllegalArgumentException("end > capacity: $end > $size")
            }
            // The caller's position and limit are restored in finally, so the input buffer's own
            // state is never changed.
            val originalLimit = apkSigningBlock.limit()
            val originalPosition = apkSigningBlock.position()
            // entryCount is 1-based in messages, since it is incremented before each entry is
            // checked.
            var entryCount = 0
            val signingBlock: ByteBuffer
            try {
                (apkSigningBlock as Buffer).position(0)
                (apkSigningBlock as Buffer).limit(end)
                (apkSigningBlock as Buffer).position(8)
                // The slice shares bytes with the input and covers bytes 8..end, starting at its
                // own position 0.
                signingBlock = apkSigningBlock.slice()
                // slice() does not keep the byte order, so little-endian is set again.
                signingBlock.order(apkSigningBlock.order())
            } finally {
                (apkSigningBlock as Buffer).position(0)
                (apkSigningBlock as Buffer).limit(originalLimit)
                (apkSigningBlock as Buffer).position(originalPosition)
            }
            // 解析签名数据条目
            val result = LinkedHashMap<Int, ByteBuffer>()
            // Parsing must end exactly at the footer; fewer than 8 trailing bytes throw f.b_2.
            while (signingBlock.hasRemaining()) {
                entryCount++
                if (signingBlock.remaining() < 8) {
                    throw f.b_2("Insufficient data to read size of APK Signing Block entry #$entryCount")
                }
                // Each entry is an 8-byte length covering a 4-byte ID plus the value, so a length
                // below 4 is invalid.
                val lenLong = signingBlock.getLong()
                if (lenLong < 4L || lenLong > 2147483647L) {
                    throw f.b_2("APK Signing Block entry #$entryCount size out of range: $lenLong")
                }
                // Fits an Int after the range check; a length of 12 gives a 4-byte ID and 8 value
                // bytes.
                val len = lenLong.toInt()
                // The next entry's position is taken before the ID is read, so each step skips
                // exactly len bytes after the length field.
                val nextEntryPos = signingBlock.position() + len
                // Checked against bytes after the length field, so an entry cannot reach into the
                // footer.
                if (len > signingBlock.remaining()) {
                    throw f.b_2(
                        "APK Signing Block entry #$entryCount size out of range: $len, available: ${
                            signingBlock.remaining()
                        }"
                    )
                }
                // The ID is a signed little-endian int and becomes the map key.
                val id = signingBlock.getInt()
                val valueSize = len - 4
                if (valueSize < 0) {
                    throw IllegalArgumentException("size: $valueSize")
                }
                val entryLimit = signingBlock.limit()
                val entryPosition = signingBlock.position()
                val valueEnd = valueSize + entryPosition
                // Check for overflow and that it fits the buffer
                if (valueEnd < entryPosition || valueEnd > entryLimit) {
                    throw BufferUnderflowException()
                }
                (signingBlock as Buffer).limit(valueEnd)
                val value: ByteBuffer
                try {
                    value = signingBlock.slice()
                    // Each value slice is reset to little-endian, as the block slice was.
                    value.order(signingBlock.order())
                    (signingBlock as Buffer).position(valueEnd)
                } finally {
                    (signingBlock as Buffer).limit(entryLimit)
                }
                // A repeated ID replaces the earlier value but keeps its first insertion slot.
                // Values are slices that share bytes with apkSigningBlock.
                result[id] = value
                (signingBlock as Buffer).position(nextEntryPos)
            }
            // An entry area of zero bytes gives an empty map.
            return result
        }

        // Uses one scale based on width alone, so the height is not capped. 1000x2000 with 500
        // gives 500x1000.
        @JvmStatic
        fun J0(bitmap: Bitmap, maxWidthOrHeight: Int): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val scaleRatio = maxWidthOrHeight.toFloat() / width
            val matrix = Matrix()
            // Scaling up happens too: width 250 with 500 doubles both sides.
            matrix.postScale(scaleRatio, scaleRatio)
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            JSONException::class
        )
        // Hybrid encryption of reqJson. A fresh AES-128 key and a random 12-byte IV are made per
        // call. "data" is Base64 of IV || GCM ciphertext with its 16-byte tag. "token" is the raw
        // AES key encrypted with the embedded RSA public key, Base64 without line wraps.
        fun encryptRequest(reqJson: JSONObject, key: String): JSONObject {
            // toByteArray() encodes the JSON text as UTF-8.
            val plaintext: ByteArray = reqJson.toString().toByteArray()
            val aesKeyGenerator =
                KeyGenerator.getInstance("AES")
            val secureRandom = SecureRandom()
            // A size of 128 fixes the AES key at 16 bytes.
            aesKeyGenerator.init(128, secureRandom)
            val aesKey: Key = aesKeyGenerator.generateKey()
            //iv
            val iv = ByteArray(12)
            // The IV comes from its own SecureRandom; a GCM IV must never repeat under one key,
            // and each call makes a new key.
            SecureRandom().nextBytes(iv)
            val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
            // 128 is the tag length in bits, so 16 tag bytes follow the ciphertext.
            val gcmParameterSpecParameterSpec = GCMParameterSpec(128, iv)
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, gcmParameterSpecParameterSpec)
            // The output is as long as the plaintext plus the 16-byte tag.
            val aesCiphertext = aesCipher.doFinal(plaintext)
            // The IV is prefixed so the receiver can split off the first 12 bytes. For a 50-byte
            // plaintext: 12 + 50 + 16 = 78 bytes, or 104 Base64 characters.
            val encryptedData =
                Arrays.copyOf(iv, iv.size + aesCiphertext.size)
            System.arraycopy(aesCiphertext, 0, encryptedData, iv.size, aesCiphertext.size)
            // NO_WRAP keeps the Base64 on one line, so it sits in a JSON string without newlines.
            val data: String = Base64.encodeToString(encryptedData, Base64.NO_WRAP)

            //公钥加密aesKey
            //公钥
            val publicKey = Base64.decode(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmKZL1TFWMfxggbo4qfXM5WsD0B3pUTjLCca/k/ESWqujQ2xTpESjUabHMEdEPnwmDtkXvIHJ14irPGulaXv6prpyPpt61dJqRYHvSmXr2x+HETNAIi0AHi+c/tE8LAKyHX2y4Zjv7iw48HidKv5+omug77Z/yTJqzhDvkkBteHQIDAQAB",
                Base64.NO_WRAP
            )

            // The decoded bytes must be an X.509 SubjectPublicKeyInfo, or generatePublic throws
            // InvalidKeySpecException.
            val keySpec = X509EncodedKeySpec(publicKey)
            // PKCS#1 v1.5 padding limits input to the modulus size minus 11 bytes, which a 16-byte
            // key fits for usual RSA sizes.
            val encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            encryptCipher.init(
                Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(keySpec)
            )
            // aesKey.encoded is the raw 16 key bytes, the only thing the RSA step encrypts.
            val encrypedWord = encryptCipher.doFinal(aesKey.encoded)
            val token: String = Base64.encodeToString(encrypedWord, Base64.NO_WRAP)

            // Only token and data are returned; reqJson itself is left as it was.
            val json = JSONObject()
            json.put("token", token)
            json.put("data", data)
            return json
        }

        // POSTs content and reports through callback. a(body) is called only on HTTP 200. a() is
        // called for a null URL, any other status and any throwable.
        @JvmStatic
        fun L(
            network: Network?,
            mUrl: String?,
            content: String?,
            callback: b.HttpCallback
        ) {
            if (mUrl == null) {
                callback.a()
                return
            }
            var inputStreamWriter: InputStream? = null
            var connection: HttpsURLConnection? = null
            var wr: OutputStream? = null
            try {
                // Create connection
                connection =
                    (if (network != null) {
                        // With a Network the connection is bound to it instead of the default
                        // route.
                        network.openConnection(URL(mUrl))
                    } else {
                        // Inside the try, so a malformed URL or a plain http connection, which
                        // fails the cast, ends in a().
                        URL(mUrl).openConnection()
                    }) as HttpsURLConnection?
                if (connection == null) {
                    callback.a()
                    return
                }
                // The method is set before any body is written, since it cannot change once
                // connected.
                connection.requestMethod = "POST"
                // The connect and read timeouts are 10 s each.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.doInput = true
                connection.defaultUseCaches = false

                // Send request
                if (content != null) {
                    // doOutput is set only when there is a body, since getting the output stream
                    // requires it.
                    connection.doOutput = true
                    wr = connection.outputStream
                    // Kotlin's toByteArray() encodes as UTF-8.
                    wr.write(content.toByteArray())
                    wr.flush()
                }

                // Get Response
                connection.connect()
                // Only status 200 counts as success; 201 or 204 also go to a().
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStreamWriter = connection.inputStream
                    val buffer = ByteArray(2048)
                    var len: Int
                    val chunk = java.io.ByteArrayOutputStream()
                    // The loop ends when read returns -1 at the end of the stream.
                    while (inputStreamWriter.read(buffer)
                            .also { len = it } > 0
                    ) {
                        chunk.write(buffer, 0, len)
                    }
                    // Decoded once the whole body is in, so no character is split between reads.
                    callback.a(String(chunk.toByteArray(), StandardCharsets.UTF_8))
                } else {
                    callback.a()
                }

            } catch (e: Throwable) {
                // Any throwable, errors included, ends in a() instead of propagating.
                callback.a()
            }
            finally {
                connection?.disconnect()
                try {
                    wr?.close()
                    inputStreamWriter?.close()
                } catch (e: IOException) {
                    // A close failure escapes as RuntimeException after the callback has already
                    // run.
                    throw RuntimeException(e)
                }
            }
        }


        // Throws IllegalStateException unless this encoder is a u_2.
        @JvmStatic
        fun M3.d_2.M() {
            if (this !is u_2) error("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${this::class}")
        }

        // Applies tint to the end icon. A stateful tint list is resolved against the layout's
        // drawable states followed by the icon's, so the colour also follows the layout's states.
        @JvmStatic
        fun N(
            textInputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            endIconTintList: ColorStateList?,
            endIconTintMode: PorterDuff.Mode?
        ) {
            var newEndIcon: Drawable? = endIconView.drawable
            // A null drawable skips tinting, and the identity check at the end then leaves the
            // view as it is.
            if (newEndIcon != null) {
                // mutate() keeps the tint from reaching other drawables that share the same
                // constant state.
                newEndIcon = DrawableCompat.wrap(newEndIcon).mutate()
                // A stateful list is collapsed to one colour for the current states, so it must be
                // applied again when states change.
                if (endIconTintList != null && endIconTintList.isStateful) {
                    val states =
                        Arrays.copyOf(
                            textInputLayout.drawableState,
                            textInputLayout.drawableState.size + endIconView.drawableState.size
                        )
                    System.arraycopy(
                        endIconView.drawableState,
                        0,
                        states,
                        textInputLayout.drawableState.size,
                        endIconView.drawableState.size
                    )
                    // getColorForState falls back to the list's default colour when no state spec
                    // matches.
                    val tintColor =
                        endIconTintList.getColorForState(states, endIconTintList.defaultColor)
                    DrawableCompat.setTintList(
                        newEndIcon,
                        ColorStateList.valueOf(tintColor)
                    )
                } else {
                    DrawableCompat.setTintList(
                        newEndIcon,
                        endIconTintList
                    )
                }
                // A null mode leaves the drawable's current tint mode in place.
                if (endIconTintMode != null) {
                    DrawableCompat.setTintMode(newEndIcon, endIconTintMode)
                }
            }
            // The image is set again only when wrapping returned a different instance.
            if (endIconView.drawable !== newEndIcon) {
                endIconView.setImageDrawable(newEndIcon)
            }
        }


        // Throws IllegalStateException unless this decoder is an O3.j_2.
        @JvmStatic
        fun M3.c_2.O(): O3.j_2 {
            return this as? O3.j_2 ?: error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${this::class}")
        }

        // Returns a new bitmap of the same size and config in which color keeps the source alpha
        // (SRC_IN). Null input returns null.
        @JvmStatic
        fun P(bitmap: Bitmap?, color: Int): Bitmap? {
            if (bitmap == null) {
                return null
            }
            val drawableWithTint = Bitmap.createBitmap(
                bitmap.width, bitmap.height, bitmap.config
            )
            val canvas = Canvas(drawableWithTint)
            val paint = Paint()
            val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            paint.colorFilter = filter
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return drawableWithTint
        }

        // Chars below '~' are looked up in P3.d_2.b; '~' and above map to 0.
        @JvmStatic
        fun Char.Q(): Byte {
            return if (this < '~') P3.d_2.b[this.code] else 0
        }

        // Parallelism must be at least 1, else IllegalArgumentException.
        @JvmStatic
        fun R(parallelism: Int) {
            if (parallelism < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
            }
        }

        // Crops away a uniform border of the given colour, keeping borderWidth extra pixels on
        // each side, clamped to the bitmap. Null input returns null, and a negative borderWidth
        // counts as 0.
        @JvmStatic
        fun cropBorder(bitmap: Bitmap?, borderWidth: Int, color: Int): Bitmap? {
            if (bitmap == null) return null
            var border = borderWidth
            var left = 0
            var right = 0
            var top = 0
            var bottom = 0
            val width = bitmap.width
            val height = bitmap.height
            // One row buffer is reused for every row scan; columns use mPixels2 below.
            val mPixels = IntArray(width)

            // 上边距
            for (i in 0 until height) {
                bitmap.getPixels(mPixels, 0, width, 0, i, width, 1)
                var isBreak = false
                for (j in 0 until width) {
                    if (mPixels[j] != color) {
                        top = i
                        isBreak = true
                        break
                    }
                }
                if (isBreak) {
                    break
                }
            }

            // 下边距
            for (i in height - 1 downTo 0) {
                bitmap.getPixels(mPixels, 0, width, 0, i, width, 1)
                var isBreak = false
                for (j in 0 until width) {
                    if (mPixels[j] != color) {
                        bottom = i
                        isBreak = true
                        break
                    }
                }
                if (isBreak) {
                    break
                }
            }

            // 左边距
            val mPixels2 = IntArray(height)
            for (i in 0 until width) {
                bitmap.getPixels(mPixels2, 0, 1, i, 0, 1, height)
                var isBreak = false
                for (j in 0 until height) {
                    if (mPixels2[j] != color) {
                        left = i
                        isBreak = true
                        break
                    }
                }
                if (isBreak) {
                    break
                }
            }

            // 右边边距
            for (i in width - 1 downTo 1) {
                // The right scan stops at column 1, so content only in column 0 leaves right at 0.
                bitmap.getPixels(mPixels2, 0, 1, i, 0, 1, height)
                var isBreak = false
                for (j in 0 until height) {
                    if (mPixels2[j] != color) {
                        right = i
                        isBreak = true
                        break
                    }
                }
                if (isBreak) {
                    break
                }
            }
            if (border < 0) border = 0
            left = if (left - border > 0) left - border else 0
            top = if (top - border > 0) top - border else 0
            right =
                if (right + border > width - 1) width - 1 else right + border
            bottom =
                if (bottom + border > height - 1) height - 1 else bottom + border
            // Example: 100x100 with content in rows 20..79 and columns 10..89, border 5: left 5,
            // top 15, right 94, bottom 84, so the crop is 90x70. If every pixel equals color all
            // edges stay 0, and the crop is the top-left pixel.
            return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
        }

        // Codes 0..6 map to the listed scale types; any other value gives CENTER.
        @JvmStatic
        fun Int.U(): ImageView.ScaleType {
            return when (this) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                4 -> ImageView.ScaleType.CENTER
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // Type 1 selects U0.d_2; every other value selects U0.i_2.
        @JvmStatic
        fun V(type: Int): b2.a_2 {
            return when (type) {
                0 -> U0.i_2()
                1 -> U0.d_2()
                else -> U0.i_2()
            }
        }

        @JvmStatic
        fun W(): U0.e_2 {
            return U0.e_2(0)
        }

        // Stops the soft keyboard from showing when editText gains focus. If the reflective call
        // fails, the keyboard is hidden once instead, which does not cover later focus changes.
        @JvmStatic
        fun disableSoftInput(context: Context, editText: HandWriteEditView) {
            try {
                val method =
                    EditText::class.java.getMethod(
                        "setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType
                    )
                method.isAccessible = true
                method.invoke(editText, false)
            } catch (e: Exception) {
                // With no window token, as before attachment, hideSoftInputFromWindow hides
                // nothing.
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        // Resumes completion with the failure, then rethrows so the current caller unwinds too.
        @JvmStatic
        fun Z(completion: Continuation<*>, exception: Throwable): Nothing {
            completion.resumeWith(Result.failure(exception))
            throw exception
        }

        // hypot avoids overflow and underflow in the intermediate squares.
        @JvmStatic
        fun a0(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Differences are taken in float before widening, so very large coordinates lose
            // precision first.
            val x = (x2 - x1).toDouble()
            val y = (y2 - y1).toDouble()
            return Math.hypot(x, y).toFloat()
        }

        // Fills with bgColor, then draws bitmap over it with the same paint, so bgColor's alpha
        // also applies to the bitmap.
        @JvmStatic
        fun drawOnBackground(bitmap: Bitmap, bgColor: Int): Bitmap {
            val drawableWithTint: Bitmap
            val bgPaint = Paint()
            bgPaint.color = bgColor
            // The result has the source's size and config, and the source bitmap is left
            // unchanged.
            drawableWithTint = Bitmap.createBitmap(
                bitmap.width, bitmap.height, bitmap.config
            )
            val canvas = Canvas(drawableWithTint)
            canvas.drawRect(
                0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat(), bgPaint
            )
            canvas.drawBitmap(bitmap, 0f, 0f, bgPaint)
            return drawableWithTint
        }

        @JvmStatic
        fun H3.FusibleFlow.fuse(
            context: CoroutineContext = EmptyCoroutineContext,
            bufferCapacity: Int = -3,
            onBufferOverflow: Int = 1
        ): Flow<*> {
            return a(context, bufferCapacity, onBufferOverflow)
        }

        // Type 1 gives the app's launch intent, and a missing launch activity or a lookup failure
        // ends in NullPointerException at !!. Type 0 opens mainClass with "from" = 1; any other
        // type opens splashClass.
        @JvmStatic
        fun launchIntent(type: Int): Intent {
            return when (type) {
                1 -> {
                    val context: Context = Z0.DeviceInfo.application()
                    var intent: Intent? = null
                    try {
                        intent =
                            context.packageManager.getLaunchIntentForPackage(context.packageName)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                    intent!!
                }

                0 -> {
                    val intent = Intent(Z0.DeviceInfo.application(), N2.EntryScreens.mainClass)
                    intent.putExtra("from", 1)
                    // ACTION_VIEW is set on both explicit intents; the component alone picks the
                    // screen.
                    intent.action = Intent.ACTION_VIEW
                    intent
                }

                else -> {
                    val intent = Intent(Z0.DeviceInfo.application(), N2.EntryScreens.splashClass)
                    intent.action = Intent.ACTION_VIEW
                    intent
                }
            }
        }

        // Each type has a fixed ordered list, and unknown types use the last list. The type 4 list
        // is returned in reverse order.
        @JvmStatic
        fun templatePhotos(metInfoType: Int): List<HomePhototData> {
            // A new read-only list is built on every call, so callers get no shared state.
            return when (metInfoType) {
                0 -> listOf(
                    HomePhototData(0, 2131624180),
                    HomePhototData(0, 2131624188),
                    HomePhototData(0, 2131624189),
                    HomePhototData(0, 2131624190),
                    HomePhototData(0, 2131624191),
                    HomePhototData(0, 2131624192),
                    HomePhototData(0, 2131624193),
                    HomePhototData(0, 2131624194),
                    HomePhototData(0, 2131624195),
                    HomePhototData(0, 2131624181),
                    HomePhototData(0, 2131624182),
                    HomePhototData(0, 2131624183),
                    HomePhototData(0, 2131624184),
                    HomePhototData(0, 2131624185),
                    HomePhototData(0, 2131624186),
                    HomePhototData(0, 2131624187)
                )
                1 -> {
                    listOf(
                        HomePhototData(0, 2131624196),
                        HomePhototData(0, 2131624207),
                        HomePhototData(0, 2131624209),
                        HomePhototData(0, 2131624210),
                        HomePhototData(0, 2131624211),
                        HomePhototData(0, 2131624212),
                        HomePhototData(0, 2131624213),
                        HomePhototData(0, 2131624214),
                        HomePhototData(0, 2131624215),
                        HomePhototData(0, 2131624197),
                        HomePhototData(0, 2131624198),
                        HomePhototData(0, 2131624199),
                        HomePhototData(0, 2131624200),
                        HomePhototData(0, 2131624201),
                        HomePhototData(0, 2131624202),
                        HomePhototData(0, 2131624203),
                        HomePhototData(0, 2131624204),
                        HomePhototData(0, 2131624205),
                        HomePhototData(0, 2131624206),
                        HomePhototData(0, 2131624208)
                    )
                }
                2 -> {
                    listOf(
                        HomePhototData(0, 2131624275),
                        HomePhototData(0, 2131624286),
                        HomePhototData(0, 2131624288),
                        HomePhototData(0, 2131624289),
                        HomePhototData(0, 2131624290),
                        HomePhototData(0, 2131624291),
                        HomePhototData(0, 2131624292),
                        HomePhototData(0, 2131624293),
                        HomePhototData(0, 2131624294),
                        HomePhototData(0, 2131624276),
                        HomePhototData(0, 2131624277),
                        HomePhototData(0, 2131624278),
                        HomePhototData(0, 2131624279),
                        HomePhototData(0, 2131624280),
                        HomePhototData(0, 2131624281),
                        HomePhototData(0, 2131624282),
                        HomePhototData(0, 2131624283),
                        HomePhototData(0, 2131624284),
                        HomePhototData(0, 2131624285),
                        HomePhototData(0, 2131624287)
                    )
                }
                3 -> {
                    listOf(
                        HomePhototData(0, 2131624256),
                        HomePhototData(0, 2131624267),
                        HomePhototData(0, 2131624268),
                        HomePhototData(0, 2131624269),
                        HomePhototData(0, 2131624270),
                        HomePhototData(0, 2131624271),
                        HomePhototData(0, 2131624272),
                        HomePhototData(0, 2131624273),
                        HomePhototData(0, 2131624274),
                        HomePhototData(0, 2131624257),
                        HomePhototData(0, 2131624258),
                        HomePhototData(0, 2131624259),
                        HomePhototData(0, 2131624260),
                        HomePhototData(0, 2131624261),
                        HomePhototData(0, 2131624262),
                        HomePhototData(0, 2131624263),
                        HomePhototData(0, 2131624264),
                        HomePhototData(0, 2131624265),
                        HomePhototData(0, 2131624266)
                    )
                }

                4 -> {
                    listOf(
                        HomePhototData(0, 2131624216),
                        HomePhototData(0, 2131624227),
                        HomePhototData(0, 2131624238),
                        HomePhototData(0, 2131624239),
                        HomePhototData(0, 2131624240),
                        HomePhototData(0, 2131624241),
                        HomePhototData(0, 2131624242),
                        HomePhototData(0, 2131624243),
                        HomePhototData(0, 2131624244),
                        HomePhototData(0, 2131624217),
                        HomePhototData(0, 2131624218),
                        HomePhototData(0, 2131624219),
                        HomePhototData(0, 2131624220),
                        HomePhototData(0, 2131624221),
                        HomePhototData(0, 2131624222),
                        HomePhototData(0, 2131624223),
                        HomePhototData(0, 2131624224),
                        HomePhototData(0, 2131624225),
                        HomePhototData(0, 2131624226),
                        HomePhototData(0, 2131624228),
                        HomePhototData(0, 2131624229),
                        HomePhototData(0, 2131624230),
                        HomePhototData(0, 2131624231),
                        HomePhototData(0, 2131624232),
                        HomePhototData(0, 2131624233),
                        HomePhototData(0, 2131624234),
                        HomePhototData(0, 2131624235),
                        HomePhototData(0, 2131624236),
                        HomePhototData(0, 2131624237),
                        HomePhototData(0, 2131624186),
                        HomePhototData(0, 2131624187),
                        HomePhototData(0, 2131624197),
                        HomePhototData(0, 2131624206),
                        HomePhototData(0, 2131624246),
                        HomePhototData(0, 2131624136),
                        HomePhototData(0, 2131624150)
                    ).reversed()
                }

                5 -> {
                    listOf(
                        HomePhototData(0, 2131624157),
                        HomePhototData(0, 2131624168),
                        HomePhototData(0, 2131624173),
                        HomePhototData(0, 2131624174),
                        HomePhototData(0, 2131624175),
                        HomePhototData(0, 2131624176),
                        HomePhototData(0, 2131624177),
                        HomePhototData(0, 2131624178),
                        HomePhototData(0, 2131624179),
                        HomePhototData(0, 2131624158),
                        HomePhototData(0, 2131624159),
                        HomePhototData(0, 2131624160),
                        HomePhototData(0, 2131624161),
                        HomePhototData(0, 2131624162),
                        HomePhototData(0, 2131624163),
                        HomePhototData(0, 2131624164),
                        HomePhototData(0, 2131624165),
                        HomePhototData(0, 2131624166),
                        HomePhototData(0, 2131624167),
                        HomePhototData(0, 2131624169),
                        HomePhototData(0, 2131624170),
                        HomePhototData(0, 2131624171),
                        HomePhototData(0, 2131624172)
                    )
                }

                6 -> {
                    listOf(
                        HomePhototData(0, 2131624245),
                        HomePhototData(0, 2131624248),
                        HomePhototData(0, 2131624249),
                        HomePhototData(0, 2131624250),
                        HomePhototData(0, 2131624251),
                        HomePhototData(0, 2131624252),
                        HomePhototData(0, 2131624253),
                        HomePhototData(0, 2131624254),
                        HomePhototData(0, 2131624255),
                        HomePhototData(0, 2131624246),
                        HomePhototData(0, 2131624247)
                    )
                }

                7 -> {
                    listOf(
                        HomePhototData(0, 2131624120),
                        HomePhototData(0, 2131624131),
                        HomePhototData(0, 2131624134),
                        HomePhototData(0, 2131624135),
                        HomePhototData(0, 2131624136),
                        HomePhototData(0, 2131624137),
                        HomePhototData(0, 2131624138),
                        HomePhototData(0, 2131624139),
                        HomePhototData(0, 2131624140),
                        HomePhototData(0, 2131624121),
                        HomePhototData(0, 2131624122),
                        HomePhototData(0, 2131624123),
                        HomePhototData(0, 2131624124),
                        HomePhototData(0, 2131624125),
                        HomePhototData(0, 2131624126),
                        HomePhototData(0, 2131624127),
                        HomePhototData(0, 2131624128),
                        HomePhototData(0, 2131624129),
                        HomePhototData(0, 2131624130),
                        HomePhototData(0, 2131624132),
                        HomePhototData(0, 2131624133)
                    )
                }

                else -> {
                    listOf(
                        HomePhototData(0, 2131624142),
                        HomePhototData(0, 2131624149),
                        HomePhototData(0, 2131624150),
                        HomePhototData(0, 2131624151),
                        HomePhototData(0, 2131624152),
                        HomePhototData(0, 2131624153),
                        HomePhototData(0, 2131624154),
                        HomePhototData(0, 2131624155),
                        HomePhototData(0, 2131624156),
                        HomePhototData(0, 2131624143),
                        HomePhototData(0, 2131624144),
                        HomePhototData(0, 2131624145),
                        HomePhototData(0, 2131624146),
                        HomePhototData(0, 2131624147),
                        HomePhototData(0, 2131624148)
                    )
                }
            }
        }

        // requestFeature must run before the content view is set. Otherwise it throws, the catch
        // below ends the method, and no bar colours are applied.
        @JvmStatic
        fun setBarColors(
            activity: AppCompatActivity,
            color: Int,
            navigationBarColor: Int
        ) {
            try {
                val window = activity.window
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // Translucent bar flags are cleared first, since they stop statusBarColor and
                // navigationBarColor from showing.
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
                // dark is true only for a fully transparent colour (0).
                val dark = color == 0
                // 机型类型：1 小米，2 魅族，3 其他；计算后缓存
                val phoneType: Int = Z1.RomInfo.phoneType ?: run {
                    val version = Z1.RomInfo.miuiVersion()
                    val isMiui = if (!TextUtils.isEmpty(version)) {
                        try {
                            // A leading version number of 4 or more counts as type 1; a parse
                            // failure counts as not.
                            j2.DeviceFacts.leadingNumber(version) >= 4
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    } else false
                    val type = when {
                        isMiui -> 1
                        // Type 2 is checked only when type 1 did not match.
                        Z1.RomInfo.flymeVersion() >= 4 -> 2
                        else -> 3
                    }
                    Z1.RomInfo.phoneType = type
                    type
                }

                // Type 1 uses D3.SystemUi.setFlags when the version is 7 or more. Older versions clear
                // a vendor dark status-bar flag through reflection and fall back to setFlags if that
                // fails.
                when (phoneType) {
                    1 -> {
                        val version = Z1.RomInfo.miuiVersion()
                        val isNewMiui = if (!TextUtils.isEmpty(version)) {
                            try {
                                j2.DeviceFacts.leadingNumber(version) >= 7
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        } else false
                        if (isNewMiui) {
                            D3.SystemUi.setFlags(activity, false, false, dark)
                        } else {
                            D3.SystemUi.setFlagsLightIcons(activity, false, false)
                            val clazz: Class<out Window> = activity.window.javaClass // 得到 Window 类
                            try {
                                val clazz1: Class<*> =
                                    Class.forName("android.view.MiuiWindowManager\$LayoutParams") // 小米的反射
                                val field = clazz1.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                                // The field is static, so the object passed to getInt is ignored.
                                val darkModeFlag = field.getInt(clazz1) // 标识值
                                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType) // 得到我们需要反射的方法 setExtraFlags(int value,int mask)
                                // 清除暗色状态栏标识
                                extraFlagField.invoke(activity.window, 0, darkModeFlag)
                            } catch (e: Exception) {
                                D3.SystemUi.setFlags(activity, false, false, dark)
                            }
                        }
                    }
                    2 -> { // 魅族的反射
                        // Type 2 clears a vendor dark-icon bit on the layout params through
                        // reflection. setFlags also runs when Z1.RomInfo.flymeVersion() is 7 or more,
                        // or when reflection fails.
                        D3.SystemUi.setFlagsLightIcons(activity, false, false)
                        try {
                            val lp = activity.window.attributes
                            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                            darkFlag.isAccessible = true
                            meizuFlags.isAccessible = true
                            // getInt(null) works because the flag field is static; meizuFlags is
                            // read from lp itself.
                            val bit = darkFlag.getInt(null) // 先取得 DARK_FLAG 的值
                            val value = meizuFlags.getInt(lp) // 获取当前 meizuFlags 的值
                            // Clears only that bit and keeps the other flags.
                            meizuFlags.setInt(lp, bit.inv() and value) // 去除黑色 status_bar 的魅族 flags
                            // The params are assigned back so the window picks up the changed
                            // flag.
                            activity.window.attributes = lp
                            if (Z1.RomInfo.flymeVersion() >= 7) D3.SystemUi.setFlags(activity, false, false, dark)
                        } catch (e: Exception) {
                            D3.SystemUi.setFlags(activity, false, false, dark)
                        }
                    }
                    3 -> {
                        D3.SystemUi.setFlags(activity, false, false, dark)
                    }
                }


                //设置状态栏背景颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
                // which is added just above.
                window.statusBarColor = color
                // The navigation colour likewise needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added
                // above.
                window.navigationBarColor = navigationBarColor
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun P3.w_2.g0(entity: String): Nothing {
            this.m(
                this.a - 1,
                "Trailing comma before the end of JSON $entity",
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
            )
        }

        @JvmStatic
        fun P3.w_2.h0(): Nothing {
            // Reports a trailing comma before the end of an object.
            g0("object")
        }

        @JvmStatic
        fun i0(uri: Uri?): Boolean {
            // Only content URIs whose authority is exactly MediaStore.AUTHORITY pass; a null URI
            // gives false.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        /**
         * Helper method for translating a [ViewGroup.LayoutParams] width or height into a
         * [android.view.View.MeasureSpec].
         *
         * @param size a [ViewGroup.LayoutParams] width or height (may be [ViewGroup.LayoutParams.WRAP_CONTENT]).
         * @return a [android.view.View.MeasureSpec] integer for the size
         */
        @JvmStatic
        fun j0(size: Int): Int {
            // Every value except WRAP_CONTENT, MATCH_PARENT included, becomes EXACTLY. getSize
            // masks off the mode bits, so MATCH_PARENT (-1) gives a size of 1073741823.
            val mode: Int = if (size == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
            return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode)
        }

        // Input shorter than 200 chars is returned unchanged. Position -1 gives "....." plus the
        // last 60 chars. Otherwise a 30-char window on each side of position is kept, with "....."
        // where text was cut. Example: length 500, position 100 gives "....." + chars 70..129 +
        // ".....".
        @JvmStatic
        fun CharSequence.k0(position: Int): CharSequence {
            if (length < 200) return this
            val before = "....."
            if (position == -1) {
                val start = length - 60
                if (start <= 0) return this
                return before + subSequence(start, length).toString()
            }
            val leftIndex = position - 30
            val rightIndex = position + 30
            val prefix = if (leftIndex <= 0) "" else before
            val postfix = if (rightIndex >= length) "" else before
            return buildString {
                append(prefix)
                // Both ends are clamped to 0..length, so a position near either edge still gives a
                // valid window.
                append(subSequence(if (leftIndex < 0) 0 else leftIndex, if (rightIndex > length) length else rightIndex).toString())
                append(postfix)
            }
        }

        // Centres a border box inside the view through padding. It acts only when layout_width and
        // layout_height are explicit dimensions, not match or wrap values, and both are positive.
        @JvmStatic
        fun l0(
            context: Context,
            view: View,
            attrs: AttributeSet
        ) {
            var a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height))
            val tv = TypedValue()
            a.getValue(0, tv)
            // Each early return recycles the TypedArray first; it must not be used after recycle.
            if (tv.type != TypedValue.TYPE_DIMENSION) { a.recycle(); return }
            a.getValue(1, tv)
            if (tv.type != TypedValue.TYPE_DIMENSION) { a.recycle(); return }

            // getDimensionPixelOffset truncates toward zero, so 10.7px becomes 10.
            val width: Int = a.getDimensionPixelOffset(0, 0)
            val height: Int = a.getDimensionPixelOffset(1, 0)
            a.recycle()

            if (width > 0 && height > 0) {
                // Indexes 0 to 5 below are positions in s.c_2.b, so that array's order must not
                // change.
                a = context.obtainStyledAttributes(attrs, s.c_2.b)

                val borderWidth: Int = a.getDimensionPixelOffset(5, 0)
                val borderHeight: Int = a.getDimensionPixelOffset(0, 0)
                // Unset sides default to -1 so they can be told apart from an explicit 0.
                var paddingLeft: Int = a.getDimensionPixelOffset(2, -1)
                var paddingTop: Int = a.getDimensionPixelOffset(4, -1)
                var paddingRight: Int = a.getDimensionPixelOffset(3, -1)
                var paddingBottom: Int = a.getDimensionPixelOffset(1, -1)
                a.recycle()

                // The border box must be positive and fit within the view, otherwise padding is
                // left as it is.
                if (borderWidth > 0 && borderHeight > 0 && borderWidth <= width && borderHeight <= height) {
                    // The +0.5 rounds half up before truncation: width 101 with borderWidth 60
                    // gives 20.5, so 21.
                    val centerWidth = ((width - borderWidth) / 2.0f + 0.5f).toInt() // +0.5 mean: round off
                    // Height uses the same half-up rounding: 51 with borderHeight 20 gives 15.5,
                    // so 16.
                    val centerHeight = ((height - borderHeight) / 2.0f + 0.5f).toInt()

                    // A given padding on one side mirrors onto the other about the centre, and -1
                    // means unset. Width 100, borderWidth 60, paddingLeft 10 gives centerWidth 20
                    // and paddingRight 30. With neither side set, both become centerWidth.
                    if (paddingLeft >= 0) {
                        // A mirrored side goes negative when the given padding exceeds twice the
                        // gap: centerWidth 20 with paddingLeft 50 gives -10.
                        paddingRight = centerWidth + centerWidth - paddingLeft
                    } else if (paddingRight >= 0) {
                        paddingLeft = centerWidth + centerWidth - paddingRight
                    } else {
                        paddingLeft = centerWidth
                        paddingRight = paddingLeft
                    }

                    if (paddingTop >= 0) {
                        // Top and bottom follow the same mirroring as left and right.
                        paddingBottom = centerHeight + centerHeight - paddingTop
                    } else if (paddingBottom >= 0) {
                        paddingTop = centerHeight + centerHeight - paddingBottom
                    } else {
                        paddingBottom = centerHeight
                        paddingTop = paddingBottom
                    }

                    // setPadding is called only when a value changes, which avoids a needless
                    // layout pass.
                    if (paddingLeft != view.paddingLeft || paddingTop != view.paddingTop || paddingRight != view.paddingRight || paddingBottom != view.paddingBottom) {
                        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(G.MalformedJsonException::class)
        fun parseFloat(data: G.JsonUtf8Reader, ownPath: y.Composition): B.AnimatableValue {
            // A scale of 1.0 leaves values as parsed; parseScale uses H.Density.dpScale() instead.
            return B.AnimatableValue(0, KeyframesParser.parse(data, ownPath, 1.0f, F.FloatParser.INSTANCE, false))
        }

        @JvmStatic
        @Throws(G.MalformedJsonException::class)
        fun parseInteger(data: G.JsonReader, ownPath: y.Composition, isWitness: Boolean): B.AnimatableIntegerValue {
            // The witness scale H.Density.dpScale() is used only when isWitness is true; otherwise the scale
            // is 1.0.
            return B.AnimatableIntegerValue(0, KeyframesParser.parse(data, ownPath, if (isWitness) H.Density.dpScale() else 1.0f, F.IntegerParser.INSTANCE, false))
        }

        @JvmStatic
        @Throws(G.MalformedJsonException::class)
        fun parseGradientColor(data: G.JsonUtf8Reader, ownPath: y.Composition, paths: Int): B.AnimatableValue {
            val list: ArrayList<I.Keyframe<C.GradientColor?, C.GradientColor?>> = KeyframesParser.parse(data, ownPath, 1.0f, F.GradientColorParser(paths, 0), false)
            for (index in 0 until list.size) {
                var pair = list[index]
                val flags = pair.startValue
                val curves = pair.endValue
                // A keyframe with a null start or end value is kept as it is.
                if (flags != null && curves != null) {
                    val flagsX = flags.positions
                    val curvesX = curves.positions
                    // 两组数据长度不同时，按合并去重后的坐标重新取值
                    if (flagsX.size != curvesX.size) {
                        val total = flagsX.size + curvesX.size
                        val mergedX = FloatArray(total)
                        System.arraycopy(flagsX, 0, mergedX, 0, flagsX.size)
                        System.arraycopy(curvesX, 0, mergedX, flagsX.size, curvesX.size)
                        // [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1], and duplicate removal
                        // then gives [0, 0.5, 1].
                        Arrays.sort(mergedX)
                        // Starting from NaN keeps the first value, since NaN never equals
                        // anything. Sorting first puts equal values side by side, so one pass
                        // removes duplicates.
                        var last = Float.NaN
                        var count = 0
                        for (k in 0 until total) {
                            val value = mergedX[k]
                            if (value != last) {
                                mergedX[count] = value
                                count++
                                last = mergedX[k]
                            }
                        }
                        val uniqueX = Arrays.copyOfRange(mergedX, 0, count)
                        pair = I.Keyframe(flags.resampled(uniqueX), curves.resampled(uniqueX))
                    }
                }
                // Unchanged pairs are written back as the same object; only resampled ones are
                // new.
                list[index] = pair
            }
            return B.AnimatableValue(0, list)
        }

        @JvmStatic
        @Throws(G.MalformedJsonException::class)
        fun parsePoint(data: G.JsonUtf8Reader, ownPath: y.Composition): B.AnimatableValue {
            return B.AnimatableValue(0, KeyframesParser.parse(data, ownPath, 1.0f, F.PointFParser.INSTANCE, false))
        }

        @JvmStatic
        @Throws(G.MalformedJsonException::class)
        fun parseScale(data: G.JsonUtf8Reader, ownPath: y.Composition): B.AnimatableValue {
            // Scale values use H.Density.dpScale() and true, unlike the other parsers here.
            return B.AnimatableValue(0, KeyframesParser.parse(data, ownPath, H.Density.dpScale(), ScaleXYParser.INSTANCE, true))
        }

        // Tint is refreshed only for a stateful list, resolved over the layout's states followed
        // by the icon's. A null icon or a non-stateful list leaves the icon unchanged.
        @JvmStatic
        fun r0(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            iconTintList: ColorStateList?
        ) {
            val icon = iconView.drawable
            if (iconView.drawable != null && iconTintList != null && iconTintList.isStateful) {
                val states =
                    Arrays.copyOf(
                        textInputLayout.drawableState,
                        textInputLayout.drawableState.size + iconView.drawableState.size
                    )
                System.arraycopy(
                    iconView.drawableState,
                    0,
                    states,
                    textInputLayout.drawableState.size,
                    iconView.drawableState.size
                )
                val tintColor = iconTintList.getColorForState(states, iconTintList.defaultColor)
                // mutate() keeps this tint off other drawables sharing the icon's constant state.
                val tintedIcon = DrawableCompat.wrap(icon).mutate()
                DrawableCompat.setTintList(tintedIcon, ColorStateList.valueOf(tintColor))
                iconView.setImageDrawable(tintedIcon)
            }
        }

        // Builds and sends one ReportInfo for event. OAID, Android ID and IMEI are filled only
        // when h3.DeviceIds.privacyAgreed is true, and are empty otherwise.
        @JvmStatic
        suspend fun reportEvent(context: Context, event: String, extra: String?): Any? {
            X2.ReportLog.log("event:" + event + "  oaid:" + Z0.DeviceInfo.oaid())
            val deviceInfo = h3.DeviceIds.instance
            val info = ReportInfo()
            info.setIp(j2.DeviceFacts.ip)
            info.setIpType(Z0.DeviceInfo.networkType(context))
            info.setUuid(Z0.DeviceInfo.installId())
            Log.d("------------>", "--------->\u83b7\u53d6uuid_new=" + h3.DeviceIds.clientId)
            info.setUuidClient(h3.DeviceIds.clientId)
            info.setOaid(if (h3.DeviceIds.privacyAgreed) Z0.DeviceInfo.oaid() else "")
            info.setAndroidId(if (h3.DeviceIds.privacyAgreed) deviceInfo.androidId(context) else "")
            info.setImei(if (h3.DeviceIds.privacyAgreed) deviceInfo.imei(context) else "")
            info.setEvent(event)
            info.setEventTime(W2.ReportFormats.eventTime.format(Date()))
            info.setOsType("2")
            info.setOsVersion(Build.VERSION.SDK_INT.toString())
            val brand = Build.BRAND
            val model = Build.MODEL
            // Brand and model share one field, joined by a comma.
            info.setMobileBrand("$brand,$model")
            info.setEmulator(if (Z0.DeviceInfo.isEmulator()) "1" else "0")
            info.setRomName(j2.DeviceFacts.romName(brand))
            info.setRomVersion(j2.DeviceFacts.romVersion(brand))
            // 首次安装时间与最近更新时间只读取一次
            if (c_2.installTime == 0L) {
                // A lookup failure stores 0, so the next call tries again.
                c_2.installTime = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            }
            // 0 is sent when the install time could not be read.
            info.setFITime(c_2.installTime.toString())
            if (c_2.updateTime == 0L) {
                c_2.updateTime = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            }
            info.setUITime(c_2.updateTime.toString())
            info.setRoot(j2.DeviceFacts.rootFlag())
            info.setProxy(j2.DeviceFacts.proxyFlag(context))
            // extra is set only when it is non-empty.
            if (!extra.isNullOrEmpty()) {
                info.setExtra(extra)
            }
            X2.ReportLog.log("params:$info")
            // The result of report is returned unchanged; nothing here handles its failure.
            return e3.ReportServer.getInstance().report(info)
        }

        // Writes bitmap to externalCacheDir/signImg and returns the path, or null on any
        // exception, including a missing external cache dir.
        @JvmStatic
        fun saveSignImage(activity: BaseActivity, bitmap: Bitmap, imageType: String?): String? {
            var stream: FileOutputStream? = null
            try {
                val dir = File(activity.externalCacheDir!!.absolutePath, "signImg")
                if (!dir.exists()) {
                    // If the folder cannot be made, opening the stream below throws and null is
                    // returned.
                    dir.mkdirs()
                }
                val format: Bitmap.CompressFormat
                val fileName: String
                // Only the exact string "JPG" selects JPEG; any other value, null included, gives
                // PNG, which ignores the quality of 100.
                if ("JPG" == imageType) {
                    format = Bitmap.CompressFormat.JPEG
                    // Names come from the current millisecond, so two saves in the same
                    // millisecond write to the same file.
                    fileName = "${System.currentTimeMillis()}.jpg"
                } else {
                    format = Bitmap.CompressFormat.PNG
                    fileName = "${System.currentTimeMillis()}.png"
                }
                val file = File(dir, fileName)
                stream = FileOutputStream(file)
                bitmap.compress(format, 100, stream)
                stream.flush()
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // Binary search over the first e.size entries of f for pos + 1; f must be ascending. An
        // exact hit returns its index. Otherwise -low - 1 is always negative, so the result is
        // low, the index of the first entry greater than pos + 1. Example: f = [3, 7, 10], pos 6
        // returns 1; pos 4 (key 5) also returns 1.
        @JvmStatic
        fun e4.w_2.u0(pos: Int): Int {
            // 在分段偏移表中二分查找 pos + 1 所在的段
            val key = pos + 1
            val offsets = this.f
            var low = 0
            // The search covers e.size entries of f, so f must hold at least that many.
            var high = this.e.size - 1
            while (low <= high) {
                // ushr gives the right midpoint even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midVal = offsets[mid]
                if (midVal < key) {
                    low = mid + 1
                } else if (midVal > key) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            val insertion = -low - 1
            return if (insertion < 0) insertion.inv() else insertion
        }

        // Hides the first app task whose base or top activity has this class name from recents.
        @JvmStatic
        fun excludeFromRecents(context: Application, activityName: String) {
            X2.ReportLog.log("Exclude activity name\uff1a$activityName")
            // "activity" is the value of Context.ACTIVITY_SERVICE.
            val activityManager = context.getSystemService("activity") as ActivityManager
            for (task in activityManager.appTasks) {
                // Tasks are skipped below API 23, the level at which baseActivity and topActivity
                // became available on the task info.
                if (task.taskInfo == null || Build.VERSION.SDK_INT < 23) {
                    continue
                }
                // A null base or top activity counts as an empty name, which never matches a
                // non-empty activityName.
                val baseName = if (task.taskInfo.baseActivity != null) {
                    task.taskInfo.baseActivity!!.className
                } else {
                    ""
                }
                var topName = ""
                if (task.taskInfo.topActivity != null) {
                    topName = task.taskInfo.topActivity!!.className
                }
                if (activityName == baseName || activityName == topName) {
                    task.setExcludeFromRecents(true)
                    // Only the first matching task is hidden; later tasks with the same name stay
                    // in recents.
                    break
                }
            }
        }

        // The icon is focusable if it has either a click or a long-click listener, but clickable
        // and pressable only with a click listener. Accessibility importance follows focusability.
        @JvmStatic
        fun w0(iconView: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners = ViewCompat.hasOnClickListeners(iconView)
            val hasOnLongClickListener = onLongClickListener != null
            val iconFocusable = hasOnClickListeners || hasOnLongClickListener
            iconView.isFocusable = iconFocusable
            iconView.isClickable = hasOnClickListeners
            // setPressable comes from CheckableImageButton and, like clickable, follows click
            // listeners only.
            iconView.setPressable(hasOnClickListeners)
            iconView.isLongClickable = hasOnLongClickListener
            ViewCompat.setImportantForAccessibility(
                iconView,
                if (iconFocusable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        @JvmStatic
        fun ImageView.x0(resId: Int, color: Int) {
            // decodeResource returns null for an undecodable resource, P passes that null through,
            // and the image is cleared.
            val bitmap = BitmapFactory.decodeResource(resources, resId)
            this.setImageBitmap(
                P(
                    bitmap,
                    color
                )
            )
        }

        // Acts only when the background is a MaterialShapeDrawable.
        @JvmStatic
        fun y0(view: View) {
            (view.background as? MaterialShapeDrawable)?.apply {
                z0(view, this)
            }
        }

        // Sums the elevation of every View ancestor, only when the elevation overlay is enabled,
        // and sets it as the parent elevation (redrawn only when it changes).
        @JvmStatic
        fun z0(view: View, material: MaterialShapeDrawable) {
            if (material.isElevationOverlayEnabled) {
                var offset = 0f
                var ancestor = view.parent

                while (ancestor is View) {
                    // The loop stops at the first parent that is not a View, such as the view
                    // root.
                    offset += ViewCompat.getElevation(ancestor)
                    ancestor = ancestor.parent
                }
                material.setParentAbsoluteElevation(offset)
            }
        }
    }
}
