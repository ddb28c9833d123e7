// Stand-in for the lock-state holder of kotlinx.coroutines' older Mutex (Empty, gone from the served version), which
// the app's copy of the Mutex constants (LockStates) builds for the locked and unlocked states.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class LockAction {
    public final Symbol locked;

    public LockAction(Symbol locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
