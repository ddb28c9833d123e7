// Stand-in for RichOX's user bean (com.richox.base.bean.user.ROXUserInfo): id, name, avatar and the
// WeChat binding.
package com.richox.base.bean.user;

public class ROXUserInfo {
    private final String id;
    private final String name;
    private final String avatar;
    private final WechatInfo wechatInfo;

    public ROXUserInfo(String id, String name, String avatar, WechatInfo wechatInfo) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.wechatInfo = wechatInfo;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getAvatar() { return avatar; }

    /** The device id the SDK was set up with. */
    public String getDeviceId() {
        com.richox.base.CommonBuilder params = com.richox.base.RichOX.getParams();
        return params != null ? params.getDeviceId() : null;
    }

    /** Null for a visitor. */
    public WechatInfo getWechatInfo() { return wechatInfo; }

    public static class WechatInfo {
        private final String openId;

        public WechatInfo(String openId) { this.openId = openId; }

        public String getOpenId() { return openId; }
    }
}
