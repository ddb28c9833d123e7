// Stand-in for the ad mediation core's secondary (bidding) line item; only named as a type.
package com.tornerel.ads.core.api.model;

public class SecondaryLineItem {
}
