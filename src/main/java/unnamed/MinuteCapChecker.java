package unnamed;

import android.text.format.Time;

import com.tornerel.ads.core.api.utils.LogUtil;

public class MinuteCapChecker implements CapPolicy {
    @Override
    public boolean canShow(AdInfo ad) {
        long lastImpTime = ImpressionStore.getInstance().getLastImpressionTime(ad);
        return !isSameMinute(lastImpTime);
    }

    public final boolean isSameMinute(long lastImpTime) {
        Time lastImpTimeObj = new Time();
        lastImpTimeObj.set(lastImpTime);
        int year = lastImpTimeObj.year;
        int month = lastImpTimeObj.month;
        int monthDay = lastImpTimeObj.monthDay;
        int hour = lastImpTimeObj.hour;
        int minute = lastImpTimeObj.minute;
        LogUtil.d("MinuteCap", "LastImpTime: " + formatTime(lastImpTimeObj));
        lastImpTimeObj.set(System.currentTimeMillis());
        LogUtil.d("MinuteCap", "CurrentTime: " + formatTime(lastImpTimeObj));
        return year == lastImpTimeObj.year
                && month == lastImpTimeObj.month
                && monthDay == lastImpTimeObj.monthDay
                && hour == lastImpTimeObj.hour
                && minute == lastImpTimeObj.minute;
    }

    @Override
    public String formatTime(Time timeObj) {
        return timeObj.year + "-" + timeObj.month + "-" + timeObj.monthDay + " " + timeObj.hour + "h:" + timeObj.minute + "m";
    }
}
