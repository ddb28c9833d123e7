package unnamed;

public abstract class SafeCastKey<B extends ContextNode.ContextElement, E extends B>
    implements ContextNode.ContextKey<E> {
  public final ContextNode.ContextKey<?> baseKey;
  public final Function1<ContextNode.ContextElement, E> safeCast;

  public SafeCastKey(
      ContextNode.ContextKey<B> baseKey, Function1<? super ContextNode.ContextElement, ? extends E> safeCast) {
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    this.safeCast = (Function1) safeCast;
    // A SafeCastKey built on another SafeCastKey takes over that key's base, so the chain always
    // ends at a key that is not a SafeCastKey.
    this.baseKey = (baseKey instanceof SafeCastKey)
        ? ((SafeCastKey<?, ?>) baseKey).baseKey
        : baseKey;
  }

  public final boolean matchesKey(ContextNode.ContextKey<?> key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Identity comparison only: matches this key or the root base key.
    return key == this || baseKey == key;
  }

  public final E castElement(ContextNode.ContextElement element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return safeCast.invoke(element);
  }
}
