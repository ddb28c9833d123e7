/*
 * Lets a TypedArrayPool create int arrays, read their length and size them in bytes.
 */
package unnamed;

public final class IntArrayPool implements TypedArrayPool<int[]> {
    @Override
    public int getLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSize() {
        // 32 bits / 8 = 4 bytes per element.
        return Integer.SIZE / Byte.SIZE;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
