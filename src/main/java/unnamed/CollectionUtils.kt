/*
 * Copies a collection's elements into arrays while treating size only as a first guess, since the
 * collection may change during iteration. Both functions grow the array by about half when the
 * iterator outlasts it and trim when it ends early. toArrayInto fills the caller's array when it
 * is big enough, otherwise a new array of the same runtime element type.
 */
package unnamed

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

internal fun Collection<*>.toArray(): Array<out Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY

    val it = iterator()
    if (!it.hasNext()) return EMPTY_ARRAY

    var i = 0
    var res = arrayOfNulls<Any>(size)
    while (true) {
        res[i++] = it.next()
        if (i >= res.size) {
            if (!it.hasNext()) return res // fast path
            // Grows by half, rounded: with i = 4, newSize = 13 ushr 1 = 6; ushr keeps the sum
            // correct even past Int.MAX_VALUE.
            var newSize = (3 * i + 1) ushr 1
            // Once growth can no longer exceed i, it caps at Int.MAX_VALUE - 2 or fails.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            res = res.copyOf(newSize)
        } else {
            // Fewer elements than size reported, so the result is cut to i.
            if (!it.hasNext()) return res.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Collection<*>.toArrayInto(res: Array<T>): Array<out Any?> {
    val size = size

    if (size == 0) {
        // An empty collection still marks the end with null in the caller's array.
        if (res.isNotEmpty()) res[0] = null as T
        return res
    }

    val it = iterator()
    if (!it.hasNext()) {
        if (res.isNotEmpty()) res[0] = null as T
        return res
    }

    var i = 0
    var result: Array<Any?> = if (size <= res.size) {
        res as Array<Any?>
    } else {
        // Reflection keeps the runtime component type of res.
        java.lang.reflect.Array.newInstance(res.javaClass.componentType, size) as Array<Any?>
    }
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result // fast path
            var newSize = (3 * i + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                if (result === res) {
                    // marks the end of the copied elements in the caller's larger array
                    res[i] = null as T
                    return res
                }
                return result.copyOf(i)
            }
        }
    }
}
