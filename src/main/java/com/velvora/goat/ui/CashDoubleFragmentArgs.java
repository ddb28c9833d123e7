package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the cash-double screen. The only argument is "from", a required non-null string.
 */
public class CashDoubleFragmentArgs implements NavArgs {
    @NonNull
    private final String from;

    private CashDoubleFragmentArgs(@NonNull String from) {
        this.from = from;
    }

    @NonNull
    public static CashDoubleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CashDoubleFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("from")) {
            throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
        }
        String from = bundle.getString("from");
        if (from == null) {
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }
        return new CashDoubleFragmentArgs(from);
    }

    @NonNull
    public String getFrom() {
        return from;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("from", from);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof CashDoubleFragmentArgs && from.equals(((CashDoubleFragmentArgs) object).from);
    }

    @Override
    public int hashCode() {
        return from.hashCode();
    }

    @Override
    public String toString() {
        return "CashDoubleFragmentArgs{from=" + from + "}";
    }

    public static class Builder {
        @NonNull
        private final String from;

        public Builder(@NonNull String from) {
            this.from = from;
        }

        @NonNull
        public CashDoubleFragmentArgs build() {
            return new CashDoubleFragmentArgs(from);
        }
    }
}
