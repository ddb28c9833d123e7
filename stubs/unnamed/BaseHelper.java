// Stand-in for the ad mediation core's helper base (shrunk into unnamed): the log tag its helpers set.
package unnamed;

public abstract class BaseHelper {
    public String tag = getClass().getSimpleName();
}
