/*
 * Scales (i << 27) + i2 by 2^53 into a double, so i=1 and i2=0 give 2^-26.
 */
package unnamed;

public final class RandomDoubles {

    public static final double combineToDouble(int i, int i2) {
        return (double) (((long) i << 27) + i2) / 9007199254740992L;
    }
}
