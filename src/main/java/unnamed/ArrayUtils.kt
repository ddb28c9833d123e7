/*
 * Provides static helpers for generic array code: allocating arrays and checking range ends.
 */
package unnamed

class ArrayUtils {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun <T> newArrayLike(reference: Array<T>, size: Int): Array<T> {
            // Reflection reuses the reference's runtime element type, so the result has the same
            // array class and the unchecked cast holds.
            return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
        }

        @JvmStatic
        public fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size)
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
