/*
 * Holds the shared Symbol markers and LockAction constants used to describe coroutine mutex
 * states, plus factory methods that create a kotlinx.coroutines MutexImpl, either free or already
 * locked.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Utility methods for lock, lock states and lock actions
 */

public final class LockStates {

    public static final Symbol unlockFailState = new Symbol("UNLOCK_FAIL");

    public static final Symbol lockedState = new Symbol("LOCKED");

    public static final Symbol unlockedState = new Symbol("UNLOCKED");

    /**
     * Both actions wrap the matching state Symbol and are built once at class load; the getters
     * return these same instances.
     */
    public static final LockAction lockedAction = new LockAction(LockStates.lockedState);

    public static final LockAction unlockedAction = new LockAction(LockStates.unlockedState);


    public static final Mutex newLockState(boolean locked) {
        return new MutexImpl(locked);
    }

    // default-argument variant: bit 0 of the mask selects the default value false
    public static Mutex newLockStateDefault(boolean locked, int mask, Object obj) {
        // Example: mask 1 forces locked to false whatever was passed, mask 0 keeps the passed
        // value; obj is never read.
        if ((mask & 1) != 0) {
            locked = false;
        }
        return newLockState(locked);
    }

    public static final LockAction getLockedAction() {
        return lockedAction;
    }

    public static final LockAction getUnlockedAction() {
        return unlockedAction;
    }

    public static final Symbol getLockedState() {
        return lockedState;
    }

    public static final Symbol getUnlockedState() {
        return unlockedState;
    }

    public static final Symbol getUnlockFailState() {
        return unlockFailState;
    }
}
