package unnamed;

/**
 * Utility methods for lock, lock states and lock actions
 */

public final class LockStates {

    public static final LockResult unlockFailState = new LockResult("UNLOCK_FAIL");

    public static final LockResult lockedState = new LockResult("LOCKED");

    public static final LockResult unlockedState = new LockResult("UNLOCKED");

    /**
     * Static fields initialise in text order, so these must stay below the state constants.
     * Otherwise they would be built with null.
     */
    public static final LockAction lockedAction = new LockAction(LockStates.lockedState);

    public static final LockAction unlockedAction = new LockAction(LockStates.unlockedState);


    public static final LockState newLockState(boolean z) {
        return new ValueLockState(z);
    }

    // default-argument variant: bit 0 of the mask selects the default value false
    public static LockState newLockStateDefault(boolean z, int mask, Object obj) {
        if ((mask & 1) != 0) {
            z = false;
        }
        return newLockState(z);
    }

    /**
     * These getters return the same shared instance on every call.
     */
    public static final LockAction getLockedAction() {
        return lockedAction;
    }

    public static final LockAction getUnlockedAction() {
        return unlockedAction;
    }

    public static final LockResult getLockedState() {
        return lockedState;
    }

    public static final LockResult getUnlockedState() {
        return unlockedState;
    }

    public static final LockResult getUnlockFailState() {
        return unlockFailState;
    }
}
