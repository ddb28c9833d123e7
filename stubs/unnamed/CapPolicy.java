// Stand-in for the ad mediation core's frequency-cap policy (shrunk into unnamed), as MinuteCapChecker
// implements it.
package unnamed;

import android.text.format.Time;

public interface CapPolicy {
    boolean canShow(AdInfo ad);

    String formatTime(Time timeObj);
}
