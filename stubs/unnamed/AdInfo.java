// Stand-in for the ad mediation core's line item info (shrunk into unnamed); only named as a type by the tracker.
package unnamed;

public class AdInfo {
}
