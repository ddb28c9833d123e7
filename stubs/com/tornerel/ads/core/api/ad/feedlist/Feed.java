// Stand-in for the tornerel mediation core's feed (native list) ad; only named as a type by the app's listener.
package com.tornerel.ads.core.api.ad.feedlist;

public class Feed {
}
