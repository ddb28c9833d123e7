package unnamed;

public interface Request2 {
    void clear();

    boolean isEquivalentTo(Request2 o);

    boolean isFailed();

    void begin();

    boolean isCancelled();

    boolean isComplete();

    boolean isRunning();

    void pause();
}
