// Stand-in for ShareSDK's entry point, with the one platform this app signs in with, "Wechat".
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform[] getPlatformList() {
        return new Platform[]{new Platform("Wechat")};
    }

    public static void setEnableAuthTag(boolean enable) {
    }
}
