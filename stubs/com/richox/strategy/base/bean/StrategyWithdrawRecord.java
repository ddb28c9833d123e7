// Stand-in for RichOX's withdraw record bean: the task, cash amount, request day (yyyy-MM-dd) and status
// (1 = under review, 100 = paid).
package com.richox.strategy.base.bean;

public class StrategyWithdrawRecord {
    private final String taskId;
    private final double cashAmount;
    private final String requestDay;
    private final int status;

    public StrategyWithdrawRecord(String taskId, double cashAmount, String requestDay, int status) {
        this.taskId = taskId;
        this.cashAmount = cashAmount;
        this.requestDay = requestDay;
        this.status = status;
    }

    public String getTaskId() { return taskId; }

    public double getCashAmount() { return cashAmount; }

    public String getRequestDay() { return requestDay; }

    public int getStatus() { return status; }
}
