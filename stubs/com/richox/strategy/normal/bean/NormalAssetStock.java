// Stand-in for RichOX's asset stock bean: an asset's name and the user's amount of it.
package com.richox.strategy.normal.bean;

public class NormalAssetStock {
    private final String assetName;
    private final double assetAmount;

    public NormalAssetStock(String assetName, double assetAmount) {
        this.assetName = assetName;
        this.assetAmount = assetAmount;
    }

    public String getAssetName() { return assetName; }

    public double getAssetAmount() { return assetAmount; }
}
