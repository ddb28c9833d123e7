package unnamed;

/**
 * Flow of Long that cannot be collected. See collect.
 */
public final class NullFlow implements Flow<Long> {
    // Always fails with a NullPointerException.
    @Override
    public Object collect(FlowCollector<? super Long> collector, Continuation<? super Unit> continuation) {
        throw null;
    }
}
