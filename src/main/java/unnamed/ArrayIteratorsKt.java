/*
 * Wraps a non-null array in an Iterator through Kotlin's array iterator, rejecting a null array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ArrayIteratorKt;

import java.util.Iterator;

public final class ArrayIteratorsKt {
    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }
}
