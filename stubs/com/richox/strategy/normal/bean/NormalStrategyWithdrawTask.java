// Stand-in for RichOX's normal-strategy withdraw task: what it costs (costAssets of the asset costAssetName;
// the strategy's first asset when not named).
package com.richox.strategy.normal.bean;

import com.richox.strategy.base.bean.StrategyWithdrawTask;

public class NormalStrategyWithdrawTask extends StrategyWithdrawTask {
    private double costAssets;
    private String costAssetName;

    public double getCostAssets() { return costAssets; }

    public String getCostAssetName() { return costAssetName; }
}
