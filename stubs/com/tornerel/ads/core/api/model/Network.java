// Stand-in for the ad mediation core's network enum (com.tornerel.ads.core.api.model.Network): the networks the app names.
package com.tornerel.ads.core.api.model;

public enum Network {
    TOUTIAO, GDT, KUAISHOU, BAIDU, MINTEGRAL, YKY, SIGMOB, UNKNOWN
}
