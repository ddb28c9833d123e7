// Stand-in for the zaltaro platform's update-details record (not served): holds what the downloader sends it.
package com.zaltaro.tny;

public class OTAdadateDetailsts {
    public final String type, url, version, size, md5;
    public final boolean force;

    public OTAdadateDetailsts(String type, boolean force, String url, String version, String size, String md5) {
        this.type = type;
        this.force = force;
        this.url = url;
        this.version = version;
        this.size = size;
        this.md5 = md5;
    }
}
