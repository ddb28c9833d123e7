// Stand-in for RichOX's assets bean: the user's asset stocks and withdraw records.
package com.richox.strategy.normal.bean;

import com.richox.strategy.base.bean.StrategyWithdrawRecord;

import java.util.List;

public class NormalAssetsInfo {
    private final List<NormalAssetStock> assetStockList;
    private final List<StrategyWithdrawRecord> withdrawRecords;

    public NormalAssetsInfo(List<NormalAssetStock> assetStockList, List<StrategyWithdrawRecord> withdrawRecords) {
        this.assetStockList = assetStockList;
        this.withdrawRecords = withdrawRecords;
    }

    public List<NormalAssetStock> getAssetStockList() { return assetStockList; }

    public List<StrategyWithdrawRecord> getWithdrawRecords() { return withdrawRecords; }
}
