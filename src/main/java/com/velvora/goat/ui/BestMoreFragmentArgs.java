package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the "best more" list: "type" is 1 (精品专区) or 2 (淘金专享), default 1.
 */
public class BestMoreFragmentArgs implements NavArgs {
    private final int type;

    private BestMoreFragmentArgs(int type) {
        this.type = type;
    }

    @NonNull
    public static BestMoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(BestMoreFragmentArgs.class.getClassLoader());
        return new BestMoreFragmentArgs(bundle.getInt("type", 1));
    }

    public int getType() {
        return type;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt("type", type);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof BestMoreFragmentArgs && ((BestMoreFragmentArgs) object).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }

    public static class Builder {
        private int type = 1;

        @NonNull
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public BestMoreFragmentArgs build() {
            return new BestMoreFragmentArgs(type);
        }
    }
}
