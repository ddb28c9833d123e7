/*
 * A coroutine context key bound to a base key and a cast function. matchesKey accepts this key or
 * the base key, and castElement applies the cast function to an element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SafeCastKey<B extends CoroutineContext.Element, E extends B>
    implements CoroutineContext.Key<E> {
  public final CoroutineContext.Key<?> baseKey;
  public final Function1<CoroutineContext.Element, E> safeCast;

  public SafeCastKey(
      CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    this.safeCast = (Function1) safeCast;
    // Nested keys collapse to the root: a SafeCastKey built on another SafeCastKey stores that
    // key's base key.
    this.baseKey = (baseKey instanceof SafeCastKey)
        ? ((SafeCastKey<?, ?>) baseKey).baseKey
        : baseKey;
  }

  public final boolean matchesKey(CoroutineContext.Key<?> key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return key == this || baseKey == key;
  }

  public final E castElement(CoroutineContext.Element element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return safeCast.invoke(element);
  }
}
