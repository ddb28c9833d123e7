// Stand-in for RichOX's missions progress bean: per mission, how often it was done in its period, its
// limit and period type (1 = per day) and when it was last done.
package com.richox.strategy.normal.bean;

import java.util.List;

public class NormalMissionsProgress {
    private final List<MissionProgress> missionList;

    public NormalMissionsProgress(List<MissionProgress> missionList) {
        this.missionList = missionList;
    }

    public List<MissionProgress> getMissionList() { return missionList; }

    public static class MissionProgress {
        private final String id;
        private final int timesDone;
        private final int frequency;
        private final int frequencyType;
        private final long timeStamp;

        public MissionProgress(String id, int timesDone, int frequency, int frequencyType, long timeStamp) {
            this.id = id;
            this.timesDone = timesDone;
            this.frequency = frequency;
            this.frequencyType = frequencyType;
            this.timeStamp = timeStamp;
        }

        public String getId() { return id; }

        public int getTimesDone() { return timesDone; }

        public int getFrequency() { return frequency; }

        public int getFrequencyType() { return frequencyType; }

        public long getTimeStamp() { return timeStamp; }
    }
}
