// Stand-in for the ad mediation core's ad unit (shrunk into unnamed); only named as a type by the tracker.
package unnamed;

public class AdUnit {
}
