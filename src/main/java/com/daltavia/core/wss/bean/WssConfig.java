package com.daltavia.core.wss.bean;

import java.util.List;

/** How the wss client connects: address (and fallbacks), the member's auth and ids, and the remote switches. */
public class WssConfig {
    public String wssUrl;
    public List<String> wssUrls;
    public String auth;
    public String uid;
    public String memberId;
    public int bk;
    public String codeTag;
    public String deviceId;
    public String apiKey;
    public WssRecordConfig ab_wss_record;
    /** Extra query parameters sent when the socket connects. */
    public final WssParams params = new WssParams();
    public boolean enableSensor;
    public boolean enableNewQueue;
    public boolean enableMsgReceiver;
    public boolean enableWssStateShow;
    public boolean enableStartService;
    public boolean enableWssRoomIdCheck;
    public boolean enableWssRoomOpRetry;

    public boolean isEnableSensor() { return enableSensor; }
    public void setEnableSensor(boolean v) { enableSensor = v; }
    public boolean isEnableNewQueue() { return enableNewQueue; }
    public void setEnableNewQueue(boolean v) { enableNewQueue = v; }
    public boolean isEnableMsgReceiver() { return enableMsgReceiver; }
    public void setEnableMsgReceiver(boolean v) { enableMsgReceiver = v; }
    public boolean isEnableWssStateShow() { return enableWssStateShow; }
    public void setEnableWssStateShow(boolean v) { enableWssStateShow = v; }
    public boolean isEnableStartService() { return enableStartService; }
    public void setEnableStartService(boolean v) { enableStartService = v; }
    public boolean isEnableWssRoomIdCheck() { return enableWssRoomIdCheck; }
    public void setEnableWssRoomIdCheck(boolean v) { enableWssRoomIdCheck = v; }
    public boolean isEnableWssRoomOpRetry() { return enableWssRoomOpRetry; }
    public void setEnableWssRoomOpRetry(boolean v) { enableWssRoomOpRetry = v; }
}
