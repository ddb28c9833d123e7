// Stand-in for RichOX's withdraw task bean: id, cash reward and how often it may be used
// (frequency per period; frequency type 1 = per day, otherwise in total).
package com.richox.strategy.base.bean;

import com.google.gson.annotations.SerializedName;

public class StrategyWithdrawTask {
    private String id;
    private double rewardAmount;
    private int frequency;
    @SerializedName("frequencyType")
    public int mFrequencyType;

    public String getId() { return id; }

    public double getRewardAmount() { return rewardAmount; }

    public int getFrequency() { return frequency; }
}
