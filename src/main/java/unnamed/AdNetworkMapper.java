package unnamed;

/**
 * Labels for the mediation's numeric network ids and ad types in event params. The code names no table of
 * ids, so a label carries the number.
 */
public final class AdNetworkMapper {
    private AdNetworkMapper() {}

    public static String networkName(String networkId) {
        return "network_" + networkId;
    }

    public static String adTypeName(String adType) {
        return "ad_type_" + adType;
    }
}
