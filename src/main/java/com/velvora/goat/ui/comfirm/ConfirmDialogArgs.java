/*
 * Carries the one required navigation argument "action", a ConfirmStrategy, in a map under that
 * key. fromBundle rebuilds it from a Bundle, and toBundle writes it back as Parcelable or
 * Serializable, depending on what ConfirmStrategy implements. Builder creates it in code from a
 * non-null action. Equality and hash use the action alone.
 */
package com.velvora.goat.ui.comfirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvora.goat.ui.comfirm.actions.ConfirmStrategy;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmDialogArgs implements NavArgs {
    /**
     * Map keyed by argument name; the code here only writes "action".
     */
    public final HashMap arguments = new HashMap();

    private ConfirmDialogArgs() {
    }

    public ConfirmDialogArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later changes to the passed map,
        // such as a reused Builder's, do not affect it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ConfirmDialogArgs fromBundle(@NonNull Bundle bundle) {
        ConfirmDialogArgs __result = new ConfirmDialogArgs();
        // Set before reading so the ConfirmStrategy class can be resolved when the value is read.
        bundle.setClassLoader(ConfirmDialogArgs.class.getClassLoader());
        if (bundle.containsKey("action")) {
            // Throws if ConfirmStrategy can be stored neither way; the check depends only on the
            // type, so every call gives the same result.
            if (!Parcelable.class.isAssignableFrom(ConfirmStrategy.class) && !Serializable.class.isAssignableFrom(ConfirmStrategy.class)) {
                throw new UnsupportedOperationException(ConfirmStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ConfirmStrategy action;
            action = (ConfirmStrategy) bundle.get("action");
            // A key that is present but null is rejected like an absent one, with a different
            // message.
            if (action == null)
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            __result.arguments.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConfirmStrategy getAction() {
        return (ConfirmStrategy) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Without an action the Bundle comes back empty.
        if (arguments.containsKey("action")) {
            ConfirmStrategy action = (ConfirmStrategy) arguments.get("action");
            // A null action takes the Parcelable branch and is stored as a null entry.
            if (Parcelable.class.isAssignableFrom(ConfirmStrategy.class) || action == null) {
                __result.putParcelable("action", Parcelable.class.cast(action));
            } else if (Serializable.class.isAssignableFrom(ConfirmStrategy.class)) {
                __result.putSerializable("action", Serializable.class.cast(action));
            } else {
                throw new UnsupportedOperationException(ConfirmStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConfirmDialogArgs that = (ConfirmDialogArgs) object;
        // Key presence must match first, so an instance without "action" differs from one holding
        // null, although getAction returns null for both.
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        return getAction() != null ? getAction().equals(that.getAction()) : that.getAction() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the action; instances that differ only in key presence hash alike, which
        // equals still allows.
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfirmDialogArgs{"
                + "action=" + getAction()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ConfirmStrategy action) {
            // Checked at run time because the annotation alone does not stop Java callers passing
            // null.
            if (action == null)
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            this.arguments.put("action", action);
        }

        @NonNull
        public ConfirmDialogArgs build() {
            // The args copy the builder's map, so building twice gives independent instances.
            ConfirmDialogArgs result = new ConfirmDialogArgs(arguments);
            return result;
        }
    }
}
