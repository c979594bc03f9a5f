/*
 * Provides several single-argument function bodies in one class. `kind` chooses which body runs,
 * and `captured` carries the object that body works on. Each kind casts both `captured` and the
 * argument without checking, so a caller must pair a kind with matching types or the call throws
 * ClassCastException. Kinds 7 and 9 share describeElement, and any kind without its own branch, 8
 * included, falls to the last branch.
 */
package card.picker

import android.content.Intent
import com.talsanix.fhfusheng.MainActivity
import com.talsanix.fhfusheng.activity.card.CardActivity
import com.talsanix.fhfusheng.guide.GuideActivity
import com.talsanix.fhfusheng.home.data.HomePhototData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * 按 kind 分派的多个单参数函数体，共用一个实现类
 */
class LambdaAdapter(private val kind: Int, private val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    // 描述序列化描述符中下标为 index 的元素：“名称: 类型名”
    fun describeElement(index: Int): String {
        val descriptor = captured as SerialDescriptor
        // An element named "id" whose descriptor has serialName "kotlin.Int" yields "id:
        // kotlin.Int".
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
    }

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = o as HomePhototData
                val activity = captured as CardActivity
                // Shows the picked photo's drawable resource on the card image and returns Unit.
                activity.binding.cardImage.setImageResource(data.resId)
                Unit
            }

            // The argument is cast to Number and otherwise ignored. finish() closes GuideActivity
            // after MainActivity is started.
            1 -> {
                (o as Number).toInt()
                val activity = captured as GuideActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                Unit
            }

            // Returns a placeholder when the element is the collection itself, so building the
            // text cannot recurse into the collection's own toString.
            2 -> if (o === (captured as AbstractCollection<*>)) "(this Collection)" else o.toString()

            3 -> {
                // Returns the captured prefix joined to the given line.
                val line = o as String
                (captured as String) + line
            }

            4 -> {
                val range = o as IntRange
                val sequence = captured as CharSequence
                // IntRange's last is inclusive while subSequence's end is exclusive, hence the +1:
                // the range 2..4 on "abcdef" gives "cde".
                sequence.subSequence(range.first, range.last + 1).toString()
            }

            // The throwable, which may be null, is ignored, and the continuation is resumed with
            // Unit in every case.
            5 -> {
                o as Throwable?
                (captured as Continuation<Unit>).resume(Unit)
                Unit
            }

            6 -> {
                val e = o as Throwable
                val creator = captured as (Throwable) -> Throwable
                val result = runCatching {
                    val copy = creator(e)
                    // The copy is kept only if its message equals the original's, or equals the
                    // original's toString(); otherwise the result is null. An exception thrown by
                    // creator also ends up as null through runCatching.
                    if (e.message != copy.message && copy.message != e.toString()) null else copy
                }
                result.getOrNull()
            }

            7 -> describeElement((o as Number).toInt())

            9 -> describeElement((o as Number).toInt())

            else -> {
                // The list argument is only cast, and the captured serializer is returned as is.
                o as List<*>
                captured as KSerializer<*>
            }
        }
    }
}
