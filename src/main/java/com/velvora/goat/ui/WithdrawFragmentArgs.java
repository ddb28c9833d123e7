/*
 * Holds the single "from" navigation argument of the withdraw screen in a raw map and converts it
 * to and from a Bundle. fromBundle requires the key, the Builder always sets it, and equals,
 * hashCode and toString all read it through getFrom. The welfare guide dialog builds it with the
 * Builder and sends it through toBundle.
 */
package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WithdrawFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    /**
     * Only fromBundle uses this, and it fills the map itself.
     */
    @SuppressWarnings("unchecked")
    private WithdrawFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public WithdrawFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so changes to the Builder's map after build do not reach this
        // object.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static WithdrawFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WithdrawFragmentArgs __result = new WithdrawFragmentArgs();
        bundle.setClassLoader(WithdrawFragmentArgs.class.getClassLoader());
        // A present key mapped to null is accepted and stored, so getFrom may return null.
        if (bundle.containsKey("from")) {
            String from;
            from = bundle.getString("from");
            __result.arguments.put("from", from);
        } else {
            // Thrown before any object is returned, so a caller never receives args without
            // "from".
            throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFrom() {
        return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Skipped only when the map lacks "from". Neither the Builder nor fromBundle allows that,
        // but the HashMap constructor can.
        if (arguments.containsKey("from")) {
            String from = (String) arguments.get("from");
            __result.putString("from", from);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WithdrawFragmentArgs that = (WithdrawFragmentArgs) object;
        // An object without the key differs from one holding null, though getFrom returns null for
        // both.
        if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a from of "新手任务" gives 31 plus that string's hash, and a null from gives 31.
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WithdrawFragmentArgs{"
                + "from=" + getFrom()
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@Nullable String from) {
            // The key is stored even for null, so the built args always contain it.
            this.arguments.put("from", from);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public WithdrawFragmentArgs build() {
            WithdrawFragmentArgs result = new WithdrawFragmentArgs(arguments);
            return result;
        }
    }
}
