// Stand-in for the ZEGO KTV chorus RTC layer over ZEGO Express (im.zego.ktv.chorus.rtc): not the real SDK; no RTC engine runs here, so no engine feature is supported.
package im.zego.ktv.chorus.rtc;

import im.zego.zegoexpress.constants.ZegoFeatureType;

public class RTCSDKManager {
    private static final RTCSDKManager INSTANCE = new RTCSDKManager();

    public static RTCSDKManager getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureSupported(ZegoFeatureType type) {
        return false;
    }
}
