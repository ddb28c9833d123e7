// Stand-in for Glide's package-private array adapter interface (ArrayAdapterInterface), which the app's copy of Glide's
// IntArrayPool implements: how a pool of primitive arrays measures, makes and names its arrays.
package unnamed;

public interface TypedArrayPool<T> {
    int getLength(T array);

    T newArray(int length);

    int getElementSize();

    String getTag();
}
