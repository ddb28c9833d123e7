// Stand-in for RichOX's init parameters (com.richox.base.CommonBuilder): app id, device id and channel.
package com.richox.base;

public final class CommonBuilder {
    private final String appId;
    private final String deviceId;
    private final String channel;

    private CommonBuilder(Builder builder) {
        appId = builder.appId;
        deviceId = builder.deviceId;
        channel = builder.channel;
    }

    public String getAppId() { return appId; }

    public String getDeviceId() { return deviceId; }

    public String getChannel() { return channel; }

    public static final class Builder {
        private String appId;
        private String deviceId;
        private String channel;

        public Builder setAppId(String appId) { this.appId = appId; return this; }

        public Builder setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }

        public Builder setChannel(String channel) { this.channel = channel; return this; }

        public CommonBuilder build() { return new CommonBuilder(this); }
    }
}
