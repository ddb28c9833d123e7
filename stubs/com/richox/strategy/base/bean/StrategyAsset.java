// Stand-in for RichOX's strategy asset bean: an asset's name and its exchange rate to cash.
package com.richox.strategy.base.bean;

public class StrategyAsset {
    private String assetName;
    private double exchangeRate;

    public String getAssetName() { return assetName; }

    public double getExchangeRate() { return exchangeRate; }
}
