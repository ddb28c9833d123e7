/*
 * Adapts a java.util.Random to the kotlin.random.Random API by forwarding each draw to the
 * generator a subclass returns from getJavaRandom. Every method calls getJavaRandom again on each
 * draw, so whether one instance is reused is left to the subclass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;

public abstract class AbstractPlatformRandom extends Random {
    public abstract java.util.Random getJavaRandom();

    @Override
    public int nextBits(int bitCount) {
        // Draws a full 32-bit int and passes it with bitCount to RandomKt.takeUpperBits.
        return RandomKt.takeUpperBits(getJavaRandom().nextInt(), bitCount);
    }

    @Override
    public boolean nextBoolean() {
        return getJavaRandom().nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // A null array is rejected before filling; the caller's own array is filled in place and
        // returned.
        Intrinsics.checkNotNullParameter(array, "array");
        getJavaRandom().nextBytes(array);
        return array;
    }

    @Override
    public double nextDouble() {
        return getJavaRandom().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getJavaRandom().nextFloat();
    }

    @Override
    public int nextInt() {
        return getJavaRandom().nextInt();
    }

    @Override
    public long nextLong() {
        return getJavaRandom().nextLong();
    }

    @Override
    public int nextInt(int until) {
        return getJavaRandom().nextInt(until);
    }
}
