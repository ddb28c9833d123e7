package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the cash-double withdraw screen. The only argument is "withdrawCoin", a required non-null string.
 */
public class CashDoubleWithDrawFragmentArgs implements NavArgs {
    @NonNull
    private final String withdrawCoin;

    private CashDoubleWithDrawFragmentArgs(@NonNull String withdrawCoin) {
        this.withdrawCoin = withdrawCoin;
    }

    @NonNull
    public static CashDoubleWithDrawFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CashDoubleWithDrawFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("withdrawCoin")) {
            throw new IllegalArgumentException("Required argument \"withdrawCoin\" is missing and does not have an android:defaultValue");
        }
        String withdrawCoin = bundle.getString("withdrawCoin");
        if (withdrawCoin == null) {
            throw new IllegalArgumentException("Argument \"withdrawCoin\" is marked as non-null but was passed a null value.");
        }
        return new CashDoubleWithDrawFragmentArgs(withdrawCoin);
    }

    @NonNull
    public String getWithdrawCoin() {
        return withdrawCoin;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("withdrawCoin", withdrawCoin);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof CashDoubleWithDrawFragmentArgs && withdrawCoin.equals(((CashDoubleWithDrawFragmentArgs) object).withdrawCoin);
    }

    @Override
    public int hashCode() {
        return withdrawCoin.hashCode();
    }

    @Override
    public String toString() {
        return "CashDoubleWithDrawFragmentArgs{withdrawCoin=" + withdrawCoin + "}";
    }

    public static class Builder {
        @NonNull
        private final String withdrawCoin;

        public Builder(@NonNull String withdrawCoin) {
            this.withdrawCoin = withdrawCoin;
        }

        @NonNull
        public CashDoubleWithDrawFragmentArgs build() {
            return new CashDoubleWithDrawFragmentArgs(withdrawCoin);
        }
    }
}
