// Stand-in for RichOX's mission result bean: the asset credited and by how much.
package com.richox.strategy.normal.bean;

public class NormalMissionResult {
    private final String assetName;
    private final double deltaAmount;

    public NormalMissionResult(String assetName, double deltaAmount) {
        this.assetName = assetName;
        this.deltaAmount = deltaAmount;
    }

    public String getAssetName() { return assetName; }

    public double getDeltaAmount() { return deltaAmount; }
}
