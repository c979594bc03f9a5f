/*
 * Copies a collection into an Object array the way Collection.toArray does. It walks the iterator
 * instead of trusting the reported size, so if the collection shrinks or grows during the copy the
 * result holds exactly the elements seen. `a` always builds a new array. `b` fills the caller's
 * array when it is large enough, otherwise it builds an array of the same component type. Both
 * return the shared empty array or the caller's array for an empty collection.
 */
@file:JvmName("e_2")

package kotlin.jvm.internal

import java.lang.reflect.Array as ReflectArray

@JvmField
public val a: Array<Any?> = arrayOfNulls<Any>(0)

public fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection gets the shared zero-length array, so nothing is allocated.
    if (size == 0) return a

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a

    var result = arrayOfNulls<Any>(size)
    var i = 0
    // When the iterator ends before the array is full, the result is trimmed to the i elements
    // actually read.
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext())
                return result

            // When more elements remain than size promised, the array grows by about half: for i =
            // 10, (31 ushr 1) gives 15.
            var newSize = (i * 3 + 1) ushr 1   // grow by about half, with overflow check
            if (newSize <= i) {
                // overflow
                if (i < Int.MAX_VALUE - 2) newSize = Int.MAX_VALUE - 2
                else throw OutOfMemoryError()
            }

            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) return result.copyOf(i)
    }
}

public fun b(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0)  {
        // Setting the first slot to null marks that no elements follow in the caller's array.
        os.let { if (it.size > 0) it[0] = null }
        return os
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        os.let { if (it.size > 0) it[0] = null }
        return os
    }

    // The caller's array is reused only if it fits every element. Otherwise reflection builds a
    // new array with the same component type, so the returned array's runtime type matches the one
    // passed in.
    var result = if (size <= os.size)
        os
    else
        ReflectArray.newInstance(os.javaClass.componentType, size) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            var newSize = (i * 3 + 1) ushr 1   // grow by about half, with overflow check
            if (newSize <= i) {
                // overflow
                if (i < Int.MAX_VALUE - 2) newSize = Int.MAX_VALUE - 2
                else throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // A grown or new array is trimmed to i elements. If the caller's array was filled, a
            // null is written right after the last element instead.
            if (result !== os) return result.copyOf(i)

            os[i] = null
            return os
        }
    }
}
