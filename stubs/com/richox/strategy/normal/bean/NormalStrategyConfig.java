// Stand-in for RichOX's normal-strategy config: the assets (with exchange rates), the missions (how often
// each may be done, which asset it credits, and the amount of a rules-decided mission) and the withdraw tasks.
package com.richox.strategy.normal.bean;

import com.richox.strategy.base.bean.StrategyAsset;

import java.util.List;

public class NormalStrategyConfig {
    private MissionTaskInfo missionTaskInfo;
    private List<NormalStrategyWithdrawTask> withdrawTaskList;

    public MissionTaskInfo getMissionTaskInfo() { return missionTaskInfo; }

    public List<NormalStrategyWithdrawTask> getWithdrawTaskList() { return withdrawTaskList; }

    public static class MissionTaskInfo {
        private List<StrategyAsset> strategyAssetList;
        private List<Mission> missionList;

        public List<StrategyAsset> getStrategyAssetList() { return strategyAssetList; }

        public List<Mission> getMissionList() { return missionList; }
    }

    public static class Mission {
        private String id;
        private int frequency;
        private int frequencyType;
        private String assetName;
        private double amount;

        public String getId() { return id; }

        public int getFrequency() { return frequency; }

        public int getFrequencyType() { return frequencyType; }

        public String getAssetName() { return assetName; }

        public double getAmount() { return amount; }
    }
}
