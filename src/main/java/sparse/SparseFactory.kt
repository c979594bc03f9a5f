/*
 * Builds a fresh, empty sparse container on every call: a SparseIntArray for INT and a SparseArray
 * for any other type. The companion holds one shared instance per type.
 */
package sparse

import android.util.SparseArray
import android.util.SparseIntArray
import kotlin.jvm.internal.Lambda

/**
 * 创建稀疏数组的工厂类
 */
class SparseFactory(type: Int) : Lambda<Any>(0), () -> Any {
    companion object {
        const val INT = 0
        const val OBJECT = 1

        @JvmField
        val INT_FACTORY = SparseFactory(INT)
        @JvmField
        val OBJECT_FACTORY = SparseFactory(OBJECT)
    }

    private val sparseType: Int = type

    override fun invoke(): Any {
        return when (sparseType) {
            // Each call allocates a new array, so callers never share contents through the
            // factory.
            INT -> SparseIntArray()
            else -> SparseArray<Any>()
        }
    }
}
