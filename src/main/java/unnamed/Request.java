/*
 * Lifecycle contract for a load request: begin, pause and clear, with status queries and an
 * equivalence check.
 */
package unnamed;

public interface Request {
    void clear();

    boolean isEquivalentTo(Request o);

    boolean isFailed();

    void begin();

    boolean isCancelled();

    boolean isComplete();

    boolean isRunning();

    void pause();
}
